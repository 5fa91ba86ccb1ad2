package com.app.sytetix.main.oblaro

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.swipe.SwipeTouchCallback
import app.ui.binding.ExploreBinding
import app.ui.binding.ExploreHomeItemBinding
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.appshoppay.ShopLoadingFbDialog
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The discover tab from the app's start (B-J1..J7): Noah logs in by e-mail; tab 0 shows the swipe
 * cards the server stand-in answers on v2/swipe/userswipe; the card's like, pass, profile and report
 * actions go the ways the code routes them.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private fun login() = Screens.login("noah@seed.example")

    /** B-J1 the cards come from the server; the top card shows its user. */
    private fun discover(main: MainActivity): OblaRoFragment {
        Screens.passTime(2000)
        val page = main.pagerAdapter.fragments[0] as OblaRoFragment
        val list = (page.binding as ExploreBinding).exploreListView as RecyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertTrue(page.exploreAdapter.userList.isNotEmpty())
        val top = page.exploreAdapter.userList[0]
        assertTrue(Screens.texts(page.getTopItemView()!!).contains(top.nickname + ","))
        assertEquals(top.userId, page.getTopItemView()!!.tag)
        return page
    }

    private fun relayout(page: OblaRoFragment) {
        Screens.passTime(1000)
        val list = (page.binding as ExploreBinding).exploreListView as RecyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
    }

    private fun card(page: OblaRoFragment) = ExploreHomeItemBinding.bind(page.getTopItemView()!!)

    @Test
    fun cardsLikePassProfileReportAndNoMorePeople() {
        val main = login()
        val page = discover(main)
        val first = page.exploreAdapter.userList[0].userId

        // B-J3 pass: the card's pass button removes the top card.
        card(page).btnPass.performClick()
        relayout(page)
        assertTrue(page.exploreAdapter.userList.none { it.userId == first })

        // B-J2 a right swipe likes the card: Noah has likes left, so the swipe is allowed.
        val second = page.exploreAdapter.userList[0].userId
        val swipe = page.swipeTouchHelper.callback as SwipeTouchCallback
        assertTrue(swipe.canSwipeDirection(ItemTouchHelper.RIGHT))
        swipe.onSwiped(page.binding!!.exploreListView.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        relayout(page)
        assertTrue(page.exploreAdapter.userList.none { it.userId == second })

        // B-J6 a tap on the card's user opens the profile (route 8).
        while (Screens.nextStarted() != null) Unit
        val third = page.exploreAdapter.userList[0].userId
        card(page).clUser.performClick()
        val profile = Screens.nextStarted()!!
        assertEquals("com.app.sytetix.main.me.OtherPageFbActivity", profile.component!!.className)
        assertTrue(profile.getStringExtra("intentJsonParam")!!.contains(third))

        // B-J7 report (route 1005).
        page.binding!!.exploreUserReport.performClick()
        Screens.passTime(300)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name))

        // B-J2 the like button: Noah is not VIP, so it routes to pay (1006) and the card stays.
        card(page).btnLike.performClick()
        Screens.passTime(300)
        assertTrue(main.supportFragmentManager.fragments.any { it is PayFbDialog || it is ShopLoadingFbDialog })
        assertEquals(third, page.exploreAdapter.userList[0].userId)

        // B-J8 passing the last card leaves the "no more people" page.
        card(page).btnPass.performClick()
        relayout(page)
        assertTrue(page.exploreAdapter.userList.isEmpty())
        assertTrue(page.noMoreUsers)
        assertTrue(Screens.texts(page.exploreBlockExceptionView).contains(main.getString(R.string.page_fbls_no_people)))
    }
}
