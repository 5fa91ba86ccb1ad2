package com.app.sytetix.main.likes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionSheetBinding
import app.ui.binding.LikesFragmentBinding
import app.ui.binding.LikeUserItemBinding
import app.ui.binding.MainContentBinding
import app.ui.binding.WlmLikeUserBinding
import com.app.sytetix.Screens
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.imchat.ChatJobsTest
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.sytetix.appshoppay.ShopLoadingFbDialog
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.app.sytetix.widgets.fbdialog.FbNewMatchMsgDialog
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.app.sytetix.widgets.fbdialog.WlmFbRemindDialog
import com.dalravia.lib.common.AppFbContext
import org.json.JSONObject
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The likes tab from the app's start: Noah, matched with Mia in the server stand-in's
 * seed, logs in by e-mail; the likes tab lists its sub-tabs from the server's config and each list
 * from its url; a row's buttons pass, report and open the profile (a flash-chatted or reported row leaves); the banner opens the pay route.
 */
@RunWith(RobolectricTestRunner::class)
class LikesTabTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private fun rows(page: LikeFragment): RecyclerView =
        (page.recyclerSupport.recyclerView.view as RecyclerView).also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }

    /** Noah logs in by e-mail from the launcher; the app routes to the main screen. */
    private fun login() = Screens.login("noah@seed.example")

    @Test
    fun likesListsFromTheServerAndTheirRowActions() {
        val main = login()
        val tabs = (main.binding as MainContentBinding).mainTabhost
        tabs.getTabAt(1)!!.view.performClick()
        Screens.passTime(1500)
        val likes = main.pagerAdapter.fragments[1] as LikedModelFragment
        val sub = (likes.binding as LikesFragmentBinding).tabLayout
        assertEquals(listOf("Likes me", "I like", "Matches"), (0 until sub.tabCount).map { sub.getTabAt(it)!!.text.toString() })

        // 1001: Mia likes Noah; her row shows her and its pass button reaches the server.
        val likeMe = likes.pagerAdapter!!.getCachedFragment(0) as LikeFragment
        val mia = likeMe.recyclerSupport.infos[0].data as LikesUserEntity
        assertEquals("Mia", mia.nickname)
        val wlm = WlmLikeUserBinding.bind(rows(likeMe).getChildAt(0))
        assertEquals(View.VISIBLE, wlm.likeUserPass.visibility)
        wlm.likeUserPass.performClick()
        Screens.passTime(1000)
        assertEquals(1, mia.isPassed)
        // Noah is not VIP: the banner over who likes him opens the pay route.
        likeMe.seeWhoLikesText!!.performClick()
        Screens.passTime(300)
        assertTrue(main.supportFragmentManager.fragments.any { it is PayFbDialog || it is ShopLoadingFbDialog })

        // 1003: the match row opens Mia's profile (route 8); the report sheet opens from 1001's more icon.
        likes.binding!!.viewPager.setCurrentItem(2, false)
        Screens.passTime(1500)
        val matches = likes.pagerAdapter!!.getCachedFragment(2) as LikeFragment
        assertTrue(Screens.texts(rows(matches)).any { it.startsWith("Mia") })
        while (Screens.nextStarted() != null) Unit
        rows(matches).getChildAt(0).performClick()
        val profile = Screens.nextStarted()!!
        assertEquals("com.app.sytetix.main.me.OtherPageFbActivity", profile.component!!.className)
        assertTrue(profile.getStringExtra("intentJsonParam")!!.contains(mia.userId))
        likeMe.onReportUser(mia)
        Screens.passTime(300)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name))
    }

    /**
     * The flash-chat icon of a match row opens the send-flash dialog; a random greeting goes to account/instantchat,
     * closes it and takes the row out; a report sent from the list takes the reported user's row out too.
     * An online poll redraws the rows' online dots. Ava and Leo match Noah first, so the list keeps rows (an emptied list reloads from the server).
     */
    @Test
    fun flashChatFromTheMatchesList() {
        val noah = ChatJobsTest.account("noah@seed.example")
        val others = listOf("ava@seed.example", "leo@seed.example").map { ChatJobsTest.account(it) }
        for (other in others) {
            Screens.post(other.getString("auth_token"), "account/selectuser", "user_id" to noah.getString("user_id"), "type" to "1")
            val like = Screens.post(noah.getString("auth_token"), "account/selectuser", "user_id" to other.getString("user_id"), "type" to "1")
            assertEquals(1, (like as JSONObject).getInt("is_match"))
        }
        val main = login()
        (main.binding as MainContentBinding).mainTabhost.getTabAt(1)!!.view.performClick()
        Screens.passTime(1500)
        val likes = main.pagerAdapter.fragments[1] as LikedModelFragment
        likes.binding!!.viewPager.setCurrentItem(2, false)
        Screens.passTime(1500)
        val matches = likes.pagerAdapter!!.getCachedFragment(2) as LikeFragment
        fun names() = matches.recyclerSupport.infos.mapNotNull { (it.data as? LikesUserEntity)?.nickname }
        // a busy machine may answer the list later
        val end = System.currentTimeMillis() + 10_000
        while (names().size < 3 && System.currentTimeMillis() < end) Screens.passTime(300)
        assertEquals(listOf("Mia", "Ava", "Leo"), names())
        // an online poll that learns Mia is online (the app had not known it) redraws her row's dot
        UserOnlineFbHelper.onlineUsers.remove("1001")
        matches.recyclerSupport.adapter!!.notifyItemChanged(0)
        assertEquals(View.GONE, LikeUserItemBinding.bind(rows(matches).getChildAt(0)).useronline.visibility)
        UserOnlineFbHelper.refreshPolling(true)
        Screens.passTime(1500)
        assertEquals(View.VISIBLE, LikeUserItemBinding.bind(rows(matches).getChildAt(0)).useronline.visibility)
        LikeUserItemBinding.bind(rows(matches).getChildAt(0)).likeFlashChat.performClick()
        Screens.passTime(300)
        val dialog = matches.childFragmentManager.fragments.filterIsInstance<FbSendFlashDialog>().single()
        // the dice puts one of the server's greetings (global/settings) in the field
        dialog.binding!!.inputPanelRandomBtn.performClick()
        val greeting = dialog.binding!!.editBtn.text.toString()
        assertTrue(greeting in listOf("Hi there!", "How is your day?"))
        dialog.binding!!.inputPanelSendBtn.performClick()
        Screens.passTime(1500)
        assertFalse(dialog.isAdded)
        val sent = Screens.post(app.res.getUser().auth_token, "standin/events") as org.json.JSONArray
        assertTrue((0 until sent.length()).map { sent.getJSONObject(it) }
            .any { it.getString("path") == "account/instantchat" && it.getString("msg") == greeting && it.getString("user_id") == "1001" })
        assertEquals(listOf("Ava", "Leo"), names())

        matches.onReportUser(matches.recyclerSupport.infos[0].data as LikesUserEntity)
        Screens.passTime(300)
        val sheet = main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name) as CommonReportDialog
        val reasons = (sheet.binding as ActionSheetBinding).actionSheetList
        reasons.measure(0, 0); reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screens.passTime(1500)
        assertEquals(listOf("Leo"), names())
    }

    /** Route 1016: the who-likes-me reminder shows once, and "see who" opens the likes tab; the new-match pop-up. */
    @Test
    fun reminderAndNewMatchPopups() {
        val main = login()
        val remind = mapOf("new_num" to 3, "total_num" to 3,
            "list" to listOf(1001, 1003, 1004).map { mapOf("user_id" to it, "nick_name" to "u$it") })
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1016, remind))
        Screens.passTime(300)
        val dialog = main.supportFragmentManager.findFragmentByTag(WlmFbRemindDialog::class.java.name) as WlmFbRemindDialog
        assertTrue(Screens.texts(dialog.requireView()).contains("3 people like you. See who they are!"))
        dialog.binding!!.seeWhoYouText.performClick()
        Screens.passTime(300)
        assertEquals(1, (main.binding as MainContentBinding).mainViewpager.currentItem)
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1016, remind))
        Screens.passTime(300)
        assertNull(main.supportFragmentManager.findFragmentByTag(WlmFbRemindDialog::class.java.name))

        FbNewMatchMsgDialog.MatchDialogLauncher.showDialog(SysPushFbEntity().apply { userId = "1001"; nickname = "Mia"; autoMsg = "Hi Noah" })
        Screens.passTime(300)
        val match = main.supportFragmentManager.findFragmentByTag(FbNewMatchMsgDialog::class.java.name) as FbNewMatchMsgDialog
        assertTrue(Screens.texts(match.requireView()).containsAll(listOf("Mia", "Hi Noah")))
    }

    /** An online poll's refresh keeps the who-likes-me reminder at its two avatars. */
    @Test
    fun reminderKeepsTwoAvatarsOnOnlineRefresh() {
        val main = login()
        val remind = mapOf("new_num" to 3, "total_num" to 3, "from" to 1,
            "list" to listOf(1001, 1003, 1004).map { mapOf("user_id" to it, "nick_name" to "u$it") })
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(1016, remind))
        Screens.passTime(300)
        val dialog = main.supportFragmentManager.findFragmentByTag(WlmFbRemindDialog::class.java.name) as WlmFbRemindDialog
        // the avatars the dialog's list draws
        fun avatars() = dialog.binding!!.recyclerView.adapter!!.itemCount
        assertEquals(2, avatars())
        // the online poll answers (Mia is online again) and posts its refresh
        UserOnlineFbHelper.onlineUsers.clear()
        UserOnlineFbHelper.refreshPolling(true)
        val end = System.currentTimeMillis() + 10_000
        while (!UserOnlineFbHelper.isOnline("1001") && System.currentTimeMillis() < end) Screens.passTime(100)
        Screens.passTime(300)
        assertEquals(2, avatars())
    }
}
