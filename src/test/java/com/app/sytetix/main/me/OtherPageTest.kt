package com.app.sytetix.main.me

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.Screens
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Another user's profile (B-J36) from the app's start: Noah logs in by e-mail, route 8 opens
 * Mia's page with her id only; the page shows the server's profile, its menu reports and blocks,
 * and the pass button passes her and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class OtherPageTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    /** Taps the row of the shown action sheet whose text is [text]. */
    private fun tapMenu(page: OtherPageFbActivity, text: String) {
        val sheet = page.supportFragmentManager.findFragmentByTag(ActionSheetDialog::class.java.name) as ActionSheetDialog
        val list = findList(sheet.requireView())!!
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.texts(it).contains(text) }.performClick()
        Screens.passTime(1000)
    }

    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun profilePageShowsTheUserAndItsMenuAndPassWork() {
        val main = Screens.login("noah@seed.example")
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(8, mapOf("user_id" to "1001")))
        val page = Screens.follow(5_000) as OtherPageFbActivity
        Screens.passTime(1500)
        assertEquals("Mia", page.binding.otherProfileNickname.text.toString())
        assertEquals("Hi, I am Mia", page.binding.otherProfileSignValue.text.toString())

        page.binding.userPageMore.performClick()
        Screens.passTime(300)
        tapMenu(page, "Block")
        assertEquals(1, page.userEntity!!.block)
        page.binding.userPageMore.performClick()
        Screens.passTime(300)
        tapMenu(page, "Report")
        assertNotNull(page.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name))

        var passed: String? = null
        SimpleFbRxBus.observe(UIEventPassUserCallback::class) { passed = it.userId }
        page.binding.otherProfileDelete.performClick()
        Screens.passTime(1000)
        assertEquals("1001", passed)
        assertTrue(page.isFinishing)
    }
}
