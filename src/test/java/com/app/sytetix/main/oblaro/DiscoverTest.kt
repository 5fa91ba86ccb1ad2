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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.json.JSONArray
import app.res.getUser
import eventfrom.FbEventFrom
import com.app.sytetix.widgets.fbdialog.FbSendFlashDialog

/**
 * The discover tab from the app's start: a seeded user logs in by e-mail; tab 0 shows the
 * swipe cards the server stand-in answers on v2/swipe/userswipe; the card's like, pass, profile, report,
 * media, greeting and chat actions go the ways the code routes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1080dp-h1920dp")
class DiscoverTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private fun login(user: String = "noah@seed.example") = Screens.login(user)

    /** The cards come from the server; the top card shows its user. */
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

    /** Lets the answer to the card request the app has out come in (a busy machine may take a while). */
    private fun settle(page: OblaRoFragment) {
        repeat(10) { if (page.requestState == ExploreRequestState.LOADING) relayout(page) }
    }

    /** A person's pause, then a tap on the top card's pass button: the app drops taps within 500 ms of the last pass (and 600 ms on one button). */
    private fun tapPass(page: OblaRoFragment) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        card(page).btnPass.performClick()
        relayout(page)
    }

    @Test
    fun cardsLikePassProfileReportAndNoMorePeople() {
        val main = login()
        val page = discover(main)
        val first = page.exploreAdapter.userList[0].userId

        // pass: the card's pass button removes the top card.
        tapPass(page)
        assertTrue(page.exploreAdapter.userList.none { it.userId == first })

        // a right swipe likes the card: Noah has likes left, so the swipe is allowed.
        val second = page.exploreAdapter.userList[0].userId
        val swipe = page.swipeTouchHelper.callback as SwipeTouchCallback
        assertTrue(swipe.canSwipeDirection(ItemTouchHelper.RIGHT))
        swipe.onSwiped(page.binding!!.exploreListView.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        relayout(page)
        assertTrue(page.exploreAdapter.userList.none { it.userId == second })

        // a tap on the card's user opens the profile (route 8).
        while (Screens.nextStarted() != null) Unit
        val third = page.exploreAdapter.userList[0].userId
        card(page).clUser.performClick()
        val profile = Screens.nextStarted()!!
        assertEquals("com.app.sytetix.main.me.OtherPageFbActivity", profile.component!!.className)
        assertTrue(profile.getStringExtra("intentJsonParam")!!.contains(third))

        // report (route 1005).
        page.binding!!.exploreUserReport.performClick()
        Screens.passTime(300)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name))

        // the like button: Noah is not VIP, so it routes to pay (1006) and the card stays.
        card(page).btnLike.performClick()
        Screens.passTime(300)
        assertTrue(main.supportFragmentManager.fragments.any { it is PayFbDialog || it is ShopLoadingFbDialog })
        assertEquals(third, page.exploreAdapter.userList[0].userId)

        // passing the last card leaves the "no more people" page. The emptied list asks the server for more
        // cards while the pass is on its way: when that request is answered first, the card comes back once.
        tapPass(page)
        settle(page)
        if (page.exploreAdapter.userList.isNotEmpty()) {
            assertEquals(listOf(third), page.exploreAdapter.userList.map { it.userId })
            tapPass(page)
            settle(page)
        }
        assertTrue(page.exploreAdapter.userList.isEmpty())
        assertTrue(page.noMoreUsers)
        assertTrue(Screens.texts(page.exploreBlockExceptionView).contains(main.getString(R.string.page_fbls_no_people)))
    }

    /** A person's tap on the right (or left) edge of the top card's media; the detector confirms it after the double-tap wait. */
    private fun tapMedia(page: OblaRoFragment, right: Boolean) {
        val r = Rect().also { card(page).exploreUserMedias.getGlobalVisibleRect(it) }
        val x = if (right) r.right - 10f else r.left + 10f
        val list = page.binding!!.exploreListView
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, r.exactCenterY(), 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, r.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Mia's top card is Ava's: a tap on its right half flips her photo to her video, which plays muted until the volume icon; the next photo takes the player off. */
    @Test
    fun cardMediaFlipAndVideoMute() {
        val page = discover(login("mia@seed.example"))
        val medias = card(page).exploreUserMedias
        val video = page.exploreAdapter.userList[0].mediaList[1]
        assertEquals(listOf(0, 1, 0), page.exploreAdapter.userList[0].mediaList.map { it.type })
        tapMedia(page, true)
        assertEquals(1, medias.getCurrentItemPosition())
        val player = page.suMediaPlayer.player!!
        assertSame(medias.getCurrentView()!!.findViewById<View>(R.id.medias_video_container), page.suMediaPlayer.container.parent)
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith(Uri.encode(video.url)))
        assertTrue(player.playWhenReady)
        assertEquals(0f, player.volume)
        assertEquals(R.mipmap.ic_fbls_player_mute, shadowOf(medias.binding.mediaVideoVolume.drawable).createdFromResId)
        medias.binding.mediaVideoVolume.performClick()
        Screens.passTime(300)
        assertEquals(1f, player.volume)
        assertEquals(R.mipmap.ic_fbls_player_unmute, shadowOf(medias.binding.mediaVideoVolume.drawable).createdFromResId)
        tapMedia(page, true)
        assertEquals(2, medias.getCurrentItemPosition())
        assertNull(page.suMediaPlayer.container.parent)
        // back on the video (left half) it loads again, muted
        tapMedia(page, false)
        assertEquals(1, medias.getCurrentItemPosition())
        assertEquals(0f, page.suMediaPlayer.player!!.volume)
    }

    /** Leo's cards: Mia's ice-breaker card sends a greeting emoji and goes to chat; Noah's match card goes to chat; Ava's plain card sends a flash chat. */
    @Test
    fun greetAndGoToChatFromCards() {
        val main = login("leo@seed.example")
        val page = discover(main)
        val mia = page.exploreAdapter.userList[0]
        assertEquals(2, mia.cardType)
        assertEquals(View.VISIBLE, card(page).exploreEmojiRoot.visibility)
        assertEquals(View.GONE, card(page).llBottom.visibility)
        card(page).exploreEmoji1.performClick()
        Screens.passTime(1000)
        assertEquals(main.getString(R.string.sent_fbls_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(1, mia.hasLiked)
        while (Screens.nextStarted() != null) Unit
        card(page).goToChat.performClick()
        assertEquals(mia.userId, Screens.nextStarted()!!.getStringExtra("targetId"))

        // a left swipe passes Mia; Noah's match card offers the chat too
        val swipe = page.swipeTouchHelper.callback as SwipeTouchCallback
        swipe.onSwiped(page.binding!!.exploreListView.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        relayout(page)
        val noah = page.exploreAdapter.userList[0]
        assertEquals(1, noah.cardType)
        assertEquals(View.VISIBLE, card(page).goToChat.visibility)
        card(page).goToChat.performClick()
        val chat = Screens.nextStarted()!!
        assertEquals("com.app.sytetix.imchat.ChatActivity", chat.component!!.className)
        assertEquals(noah.userId, chat.getStringExtra("targetId"))

        // Ava's plain card: its chat button opens the flash-chat dialog; an emoji goes to account/instantchat from the match page
        swipe.onSwiped(page.binding!!.exploreListView.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        relayout(page)
        val ava = page.exploreAdapter.userList[0]
        assertEquals(0, ava.cardType)
        card(page).btnChat.performClick()
        Screens.passTime(300)
        val flash = page.childFragmentManager.fragments.filterIsInstance<FbSendFlashDialog>().single()
        flash.binding!!.flashEmoji3.performClick()
        Screens.passTime(1500)
        assertFalse(flash.isAdded)
        val sent = Screens.post(getUser().auth_token, "standin/events") as JSONArray
        val events = (0 until sent.length()).map { sent.getJSONObject(it) }
        assertTrue(events.any { it.getString("path") == "account/sendgreeting" && it.getString("user_id") == mia.userId })
        assertTrue(events.any { it.getString("path") == "account/instantchat" && it.getString("user_id") == ava.userId
            && it.getString("from") == FbEventFrom.MATCH_PAGE.toString() })
    }

    /** Zoe has no likes left: no cards, the no-right panel shows the people's pictures and its button goes to pay (1006). */
    @Test
    fun noRightPanelRoutesToPay() {
        val main = login("zoe@seed.example")
        Screens.passTime(2000)
        val page = main.pagerAdapter.fragments[0] as OblaRoFragment
        val panel = page.binding!!.exploreBlockNoright
        assertTrue(page.exploreAdapter.userList.isEmpty())
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(4, panel.adapter!!.itemCount)
        panel.findViewById<View>(R.id.retryActionBtn).performClick()
        Screens.passTime(300)
        assertTrue(main.supportFragmentManager.fragments.any { it is PayFbDialog || it is ShopLoadingFbDialog })
    }
}
