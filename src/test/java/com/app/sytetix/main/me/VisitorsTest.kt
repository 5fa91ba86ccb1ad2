package com.app.sytetix.main.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainContentBinding
import app.ui.binding.ProfileVisitorContentBinding
import com.app.sytetix.Screens
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.appshoppay.ShopLoadingFbDialog
import app.main.tabs.MainPagerAdapter
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The visitors strip and screen from the app's start: Leo opens Mia's profile,
 * then Mia logs in; her me tab's strip shows Leo (a visitor, not Noah, who likes her), she taps the visitors block
 * and finds Leo in the list (route 18); she is not VIP, so the list offers the unlock and a tap on Leo opens the pay route.
 */
@RunWith(RobolectricTestRunner::class)
class VisitorsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private fun login(address: String) = Screens.login(address)

    @Test
    fun aProfileVisitShowsInTheVisitorsScreenBehindTheVipGate() {
        val leo = login("leo@seed.example")
        AppFbContext.getRouteParser()!!.parserRouteAction(leo, RouteActionEntity(8, mapOf("user_id" to "1001")))
        Screens.follow(5_000)
        Screens.passTime(1500)

        val mia = login("mia@seed.example")
        val pager = (mia.binding as MainContentBinding).mainViewpager
        pager.currentItem = 3
        Screens.passTime(1500)
        while (Screens.nextStarted() != null) Unit
        val me = (pager.adapter as MainPagerAdapter).fragments[3] as ProfileFragment
        assertEquals(listOf(System.getProperty("fb.api.url") + "/files/avatar_1004"), me.adapter!!.items)
        me.binding.visitedBlock.performClick()
        val visitors = Screens.follow(5_000) as FbVisitorGenActivity
        Screens.passTime(1500)
        val rows = visitors.recyclerSupport!!.getInfos()
        assertEquals("1004", (rows[0].data as LikesUserEntity).userId)
        val binding = visitors.binding as ProfileVisitorContentBinding
        assertEquals(View.VISIBLE, binding.visitorUnlock.visibility)

        val list = binding.visitorList.view as RecyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        Screens.passTime(500)
        val fm = visitors.supportFragmentManager
        assertTrue(fm.findFragmentByTag(PayFbDialog::class.java.name) != null || fm.findFragmentByTag(ShopLoadingFbDialog::class.java.name) != null)
    }
}
