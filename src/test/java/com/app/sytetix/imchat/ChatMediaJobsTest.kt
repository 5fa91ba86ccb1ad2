package com.app.sytetix.imchat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlashChatContentBinding
import app.ui.binding.MultipleSendBinding
import app.ui.binding.PrivacyListBinding
import app.codes.FbImMsgTxEntity
import app.res.getUser
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.imchat.ChatJobsTest.Companion.account
import com.app.sytetix.imchat.ChatJobsTest.Companion.appStart
import com.app.sytetix.imchat.ChatJobsTest.Companion.loginAs
import com.app.sytetix.imchat.ChatJobsTest.Companion.openChat
import com.app.sytetix.imchat.ChatJobsTest.Companion.layout
import com.app.sytetix.imchat.ChatJobsTest.Companion.post
import com.app.sytetix.imchat.ChatJobsTest.Companion.systemPush
import com.app.sytetix.main.privacy.PrivacyFirstDialog
import com.app.sytetix.main.recentchat.GDMatchedActivity
import com.app.sytetix.main.recentchat.GdFlashChatedActivity
import com.app.sytetix.main.privacy.UserPrivacyListActivity
import io.rong.imkit.conversation.extension.RongExtension
import org.json.JSONArray
import org.json.JSONObject
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's media and private-album jobs from the app's start against the server stand-in (the test plays the other account). */
@RunWith(RobolectricTestRunner::class)
class ChatMediaJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    @get:Rule
    val session = appStart()

    /** POSTs a form as a signed-in account (its auth token). */
    private fun postAs(auth: String, path: String, vararg form: Pair<String, String>): Any? = Screens.post(auth, path, *form)

    /** The input bar's private-album plugin opens the user's private list; n of its media are ticked and sent. */
    private fun sendFromPrivateList(chat: ChatActivity, n: Int): UserPrivacyListActivity {
        val ext = chat.findViewById<RongExtension>(R.id.rc_extension)
        (ext.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        Screens.passTime(600)
        (ext.getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        val list = Screens.follow(5000) as UserPrivacyListActivity
        Screens.passTime(500)
        layout(list.window.decorView)
        fun ticks(v: View): List<View> = if (v.id == R.id.ivCheck && v.isShown) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { ticks(g.getChildAt(it)) } } ?: emptyList()
        ticks(list.window.decorView).take(n).forEach { it.performClick() }
        (list.binding as PrivacyListBinding).sendButton.performClick()
        return list
    }

    /** A media picked in the private list (opened by the input bar's plugin) reaches the other account as a private-album message. */
    @Test
    fun privateAlbumMediaIsSent() {
        val main = loginAs("mia@seed.example")
        val me = account("mia@seed.example")
        val uploaded = postAs(me.getString("auth_token"), "privacy/uploadmedia", "url" to System.getProperty("fb.api.url") + "/files/p1", "type" to "0") as JSONObject
        val leo = account("leo@seed.example")
        val chat = openChat(main, leo.getString("user_id"))
        val list = sendFromPrivateList(chat, 1)
        assertTrue(list.isFinishing)
        shadowOf(chat).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        Screens.passTime(2500)
        val got = post("im/fetch", "token" to leo.getString("im_token")) as JSONArray
        val sent = (0 until got.length()).map { got.getJSONObject(it) }.single { it.getString("object_name") == "connectfriends:privacy" }
        val album = JSONObject(JSONObject(sent.getString("content")).getString("content"))
        assertEquals(uploaded.getLong("id"), album.getLong("id"))
    }

    /** A tap on the matched card in a chat opens the privacy dialog (route 1007) for a user without VIP. */
    @Test
    fun theMatchedCardOpensThePrivacyDialog() {
        val main = loginAs("mia@seed.example")
        val ava = account("ava@seed.example")
        val card = JSONObject().put("headimg", ava.getString("headimg")).put("name", "Ava").put("desires", JSONArray().put("travel"))
        post("im/send", "token" to ava.getString("im_token"), "type" to "PRIVATE", "target" to app.res.getUser().userId,
            "object_name" to "connectfriends:connect", "content" to JSONObject().put("content", card.toString()).toString(),
            "uid" to "c1", "sent_time" to System.currentTimeMillis().toString())
        val chat = openChat(main, ava.getString("user_id"))
        Screens.passTime(2000)
        layout(chat.window.decorView)
        val list = chat.findViewById<RecyclerView>(R.id.rc_message_list)
        val row = list.layoutManager!!.getChildAt(list.layoutManager!!.childCount - 1)!!
        assertTrue(Screens.texts(row).contains("Ava"))
        var tap = row.findViewById<View>(R.id.ivHead)
        while (!tap.hasOnClickListeners()) tap = tap.parent as View
        tap.performClick()
        Screens.passTime(1000)
        assertTrue(chat.supportFragmentManager.fragments.any { it is PrivacyFirstDialog })
    }

    /**
     * Two media ticked in the private list open route 22, which lists them ("n photos selected"); a tap takes a media
     * out of the selection and another puts it back, and the title counts along; confirm has the list send them.
     */
    @Test
    fun multipleSendConfirmsThePickedMedia() {
        val main = loginAs("noah@seed.example")
        val auth = account("noah@seed.example").getString("auth_token")
        for (f in listOf("p2", "p3")) postAs(auth, "privacy/uploadmedia", "url" to System.getProperty("fb.api.url") + "/files/" + f, "type" to "0")
        val list = sendFromPrivateList(openChat(main, account("zoe@seed.example").getString("user_id")), 2)
        val screen = Screens.follow(5000) as MultipleSendFbActivity
        Screens.passTime(500)
        layout(screen.window.decorView)
        assertTrue(Screens.texts(screen.window.decorView).contains("2 photos selected"))
        for (count in listOf(1, 2)) {
            screen.findViewById<RecyclerView>(R.id.rvMedia).getChildAt(0).performClick()
            Screens.passTime(100)
            layout(screen.window.decorView)
            assertTrue(Screens.texts(screen.window.decorView).contains("$count photos selected"))
        }
        (screen.binding as MultipleSendBinding).confirmButton.performClick()
        Screens.passTime(300)
        assertTrue(screen.isFinishing && list.isFinishing)
    }

    /** The system account's flash-chat push opens its screen (route 24) with the sender's message; its chat button opens the chat with her and closes. */
    @Test
    fun theFlashChatScreenGoesToTheChat() {
        loginAs("noah@seed.example")
        Screens.passTime(1500)
        val ava = account("ava@seed.example")
        systemPush(getUser().userId, "f1", JSONObject().put("push_type", FbImMsgTxEntity.msg_wlm_item_vlvc)
            .put("user_id", ava.getString("user_id")).put("nick_name", "Ava").put("age", 22).put("msg", "Fancy a chat?"))
        val screen = Screens.follow(5000) as GdFlashChatedActivity
        Screens.passTime(500)
        val b = screen.binding as FlashChatContentBinding
        assertEquals("Fancy a chat?", b.tvFlashChatContent.text.toString())
        b.goToChat.performClick()
        assertEquals(ava.getString("user_id"), (Screens.follow(5000) as ChatActivity).intent.getStringExtra("targetId"))
        assertTrue(screen.isFinishing)
    }

    /** The system account's match push (action route 9) opens the new-match screen; an emoji greets him (account/sendgreeting) and closes. */
    @Test
    fun theNewMatchScreenSendsAGreeting() {
        loginAs("leo@seed.example")
        Screens.passTime(1500)
        val noah = account("noah@seed.example")
        val match = JSONObject().put("user_id", noah.getString("user_id")).put("nick_name", "Noah").put("age", 27)
        systemPush(getUser().userId, "m1", JSONObject().put("push_type", FbImMsgTxEntity.msg_flag).put("user_id", noah.getString("user_id"))
            .put("nick_name", "Noah").put("action", JSONObject().put("id", 9).put("param", match)))
        val screen = Screens.follow(5000) as GDMatchedActivity
        Screens.passTime(500)
        assertEquals("Noah,", screen.binding.userNicknameAge.text.toString())
        screen.binding.greetingEmoji1.performClick()
        Screens.passTime(1500)
        val sent = postAs(account("leo@seed.example").getString("auth_token"), "standin/events") as JSONArray
        val greeting = (0 until sent.length()).map { sent.getJSONObject(it) }.single { it.getString("path") == "account/sendgreeting" }
        assertEquals(noah.getString("user_id") to "\ud83e\udd70", greeting.getString("user_id") to greeting.getString("msg"))
        assertTrue(screen.isFinishing)
    }
}
