package com.app.sytetix.main.me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.getUser
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIEventPassUserCallback
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import java.time.Duration
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Another user's profile from the app's start: Noah logs in by e-mail, route 8 opens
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

    /** Noah logs in by e-mail from the launcher; route 8 opens the page of [userId]. */
    private fun openPage(userId: String): OtherPageFbActivity {
        val main = Screens.login("noah@seed.example")
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(8, mapOf("user_id" to userId)))
        val page = Screens.follow(5_000) as OtherPageFbActivity
        Screens.passTime(1500)
        return page
    }

    /** Like: Noah (likes left) likes Ava; the recommendations reload without her and the page turns to flash chat. */
    @Test
    fun likeFromTheProfilePage() {
        val page = openPage("1003")
        page.binding.otherProfileLike.performClick()
        Screens.passTime(1500)
        assertTrue(page.viewModel.recommendData.value!!.match_list!!.none { it.userId == "1003" })
        assertEquals(View.GONE, page.binding.otherProfileLike.visibility)
        assertEquals(View.VISIBLE, page.binding.otherProfileFlash.visibility)
    }

    /**
     * From the profile page: the flash button opens the dialog; an emoji goes to account/instantchat as from the
     * other page. That was Noah's one flash chat (unpaid): a second is refused and the app shows the server's reason.
     */
    @Test
    fun flashChatEmojiFromTheProfilePage() {
        val page = openPage("1003")
        fun sendHeart(): FbSendFlashDialog {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            page.binding.otherProfileFlash.performClick()
            Screens.passTime(300)
            val dialog = page.supportFragmentManager.fragments.filterIsInstance<FbSendFlashDialog>().single()
            dialog.binding!!.flashEmoji3.performClick()
            Screens.passTime(1500)
            return dialog
        }
        assertFalse(sendHeart().isAdded)
        fun sent() = (Screens.post(getUser().auth_token, "standin/events") as JSONArray).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .filter { it.getString("path") == "account/instantchat" }
        assertTrue(sent().single().let { it.getString("msg") == "\ud83d\udc9e" && it.getString("from") == "8" })
        assertFalse(sendHeart().isAdded)
        assertEquals("no flashchat left" to 1, ShadowToast.getTextOfLatestToast() to sent().size)
    }

    /** Video: on Ava's video page the page's player moves into the shown page's video container and loads. */
    @Test
    fun profilePagePlaysTheUsersVideo() {
        val page = openPage("1003")
        page.binding.otherProfileMedias.showNextMedia()
        Screens.passTime(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, page.currentMedia!!.type)
        val shown = page.binding.otherProfileMedias.getCurrentView()!!
        assertSame(shown.findViewById<View>(R.id.medias_video_container), page.mediaPlayer.container.parent)
        assertNotNull(page.mediaPlayer.player)
    }

    @Test
    fun profilePageShowsTheUserAndItsMenuAndPassWork() {
        val page = openPage("1001")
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
