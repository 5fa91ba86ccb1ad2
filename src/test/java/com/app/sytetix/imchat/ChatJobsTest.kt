package com.app.sytetix.imchat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.app.sytetix.appbeans.FbImChatIntent
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import org.robolectric.shadows.ShadowDialog
import io.rong.imkit.widget.TitleBar
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.appshoppay.ShopLoadingFbDialog
import org.robolectric.shadows.ShadowToast
import app.res.getUser
import app.res.logout
import app.ui.binding.MainContentBinding
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.main.MainActivity
import com.app.sytetix.main.recentchat.ConversationFbFragment
import com.dalravia.lib.common.AppConfigManager
import com.app.sytetix.imchat.chatpicview.FbImageActivity
import io.rong.imlib.model.Conversation
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.main.me.FbVisitorGenActivity
import com.app.sytetix.main.me.OtherPageFbActivity
import com.dalravia.base.core.baseview.recyclerview.PullRecyclerView
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.reactivex.disposables.CompositeDisposable
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** Chat jobs from the app's start against the server stand-in; the test plays the other account (Ava; Mia, the first user, is the server's service account) over HTTP. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()

        fun post(path: String, vararg form: Pair<String, String>): Any? = Screens.post(null, path, *form)

        /** Signs an account in over HTTP, as its own app would: its profile with user_id and im_token. */
        fun account(email: String) = post("auth/emaillogin", "email" to email, "pwd" to "seed") as JSONObject

        /** Logs in by e-mail through the app's own screens; the app routes to the main screen. */
        fun loginAs(email: String): MainActivity {
            // A user an earlier test left logged in had its token renewed at this start: let the answer come first.
            Screens.passTime(1000)
            return Screens.login(email)
        }

        /** Route 3 opens the chat with this user. */
        fun openChat(main: MainActivity, userId: String): ChatActivity {
            AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(3, FbImChatIntent().apply { user_id = userId }))
            return Screens.follow(5000) as ChatActivity
        }

        fun sendAs(token: String, to: String, uid: String, text: String) = post("im/send", "token" to token, "type" to "PRIVATE",
            "target" to to, "object_name" to "RC:TxtMsg", "content" to JSONObject().put("content", text).toString(), "uid" to uid,
            "sent_time" to System.currentTimeMillis().toString())

        fun sendPrivatePhoto(token: String, to: String, uid: String, sentTime: Long, type: Int = 0) {
            val album = JSONObject().put("id", 5).put("type", type).put("url", System.getProperty("fb.api.url") + "/files/res_1").put("original_msgid", "o1")
            post("im/send", "token" to token, "type" to "PRIVATE", "target" to to, "object_name" to "connectfriends:privacy",
                "content" to JSONObject().put("content", album.toString()).toString(), "uid" to uid, "sent_time" to sentTime.toString())
        }

        /** The system account (the server's first user, Mia) sends this IM system push (SysActionFbMsg) to a user. */
        fun systemPush(to: String, uid: String, push: JSONObject) = post("im/send", "token" to account("mia@seed.example").getString("im_token"),
            "type" to "SYSTEM", "target" to to, "object_name" to "connectfriends:sys_action",
            "content" to JSONObject().put("content", push.toString()).toString(), "uid" to uid, "sent_time" to System.currentTimeMillis().toString())

        /** Picks an option of the long-press menu shown last. */
        fun pick(which: Int) {
            val dialog = ShadowDialog.getLatestDialog()
            fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
            val lv = list(dialog.window!!.decorView)!!
            lv.performItemClick(lv.adapter.getView(which, null, lv), which, which.toLong())
            Screens.passTime(1000)
        }

        /** Taps the shown view with this text (or its clickable parent). */
        fun tap(root: View, text: String) {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var v = find(root)!!
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
            Screens.passTime(500)
        }

        /**
         * Each test is a new start of the app, but Robolectric keeps the process: its onTerminate of the last test
         * disposed the IM core's disposables (FlinGoApplication.onTerminate), which a real process never outlives.
         * After the test, user lookups still batching (IMFbCore waits 800 ms) are answered and the user logs out.
         */
        fun appStart(): TestRule = object : ExternalResource() {
            override fun before() {
                IMFbCore::class.java.getDeclaredField("disposables").apply { isAccessible = true }.set(IMFbCore.getInstance(), CompositeDisposable())
            }

            override fun after() {
                Screens.passTime(1500)
                logout()
            }
        }

        fun layout(v: View) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 1920)
        }
    }

    @get:Rule
    val session = appStart()

    /** The messages tab's row of the conversation whose last message is this text, once it has come in. */
    private fun rowOf(main: MainActivity, text: String): View {
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        val list = main.findViewById<PullRecyclerView>(R.id.coversationList).mRecyclerView
        val end = System.currentTimeMillis() + 12_000
        var row: View?
        do {
            Screens.passTime(500)
            layout(list)
            row = (0 until list.layoutManager!!.childCount).map { list.layoutManager!!.getChildAt(it)!! }.firstOrNull { text in Screens.texts(it) }
        } while (row == null && System.currentTimeMillis() < end)
        return row!!
    }

    /**
     * Login connects the IM with the server's token; Ava's text reaches
     * the messages tab under her name; the tap opens the chat screen, whose text goes to Ava and whose list shows her
     * answer; logout closes the IM session.
     */
    @Test
    fun textsTravelBetweenAccountsThroughTheListAndTheChatScreen() {
        val main = loginAs("noah@seed.example")
        Screens.passTime(1500)
        assertEquals(ConnectionStatus.CONNECTED, RongIMClient.getInstance().currentConnectionStatus)
        val noah = getUser().userId

        val ava = account("ava@seed.example").getString("im_token")
        sendAs(ava, noah, "a1", "hi noah")
        val row = rowOf(main, "hi noah")
        assertTrue(Screens.texts(row).contains("Ava"))

        row.performClick()
        val chat = Screens.follow(5000) as ChatActivity
        Screens.passTime(500)
        layout(chat.window.decorView)
        assertTrue(Screens.texts(chat.window.decorView).containsAll(listOf("Ava,", "hi noah")))

        val bar = chat.findViewById<RongExtension>(R.id.rc_extension).getChildAt(0) as ViewGroup
        (bar.getChildAt(1) as EditText).setText("hi ava")
        bar.getChildAt(2).performClick()
        Screens.passTime(1000)
        val got = post("im/fetch", "token" to ava) as org.json.JSONArray
        val text = (0 until got.length()).map { got.getJSONObject(it) }.single { it.getString("object_name") == "RC:TxtMsg" }
        assertEquals("hi ava", JSONObject(text.getString("content")).getString("content"))
        assertEquals(noah, text.getString("sender"))

        sendAs(ava, noah, "a2", "how are you")
        Screens.passTime(2500)
        layout(chat.window.decorView)
        assertTrue(Screens.texts(chat.window.decorView).containsAll(listOf("hi ava", "how are you")))

        logout()
        assertEquals(ConnectionStatus.UNCONNECTED, RongIMClient.getInstance().currentConnectionStatus)
    }

    /** A long press on a conversation pins it; again, delete and confirm (FbDialogHelper) removes it from the list. */
    @Test
    fun longPressPinsAndDeletesAConversation() {
        val main = loginAs("leo@seed.example")
        val zoe = account("zoe@seed.example")
        sendAs(zoe.getString("im_token"), getUser().userId, "z1", "hey leo")
        rowOf(main, "hey leo").performLongClick()
        pick(0)
        assertEquals(main.getString(R.string.conversation_fbls_list_dialog_set_top), ShadowToast.getTextOfLatestToast())
        assertTrue(RongIMClient.getInstance().conversationList.single { it.targetId == zoe.getString("user_id") }.isTop)
        rowOf(main, "hey leo").performLongClick()
        pick(1)
        (main.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name) as CommonAlertDialog).builder.confirmCallback!!.invoke()
        Screens.passTime(500)
        assertTrue(RongIMClient.getInstance().conversationList.none { it.targetId == zoe.getString("user_id") })
        val list = main.findViewById<PullRecyclerView>(R.id.coversationList).mRecyclerView
        layout(list)
        assertFalse(Screens.texts(list).contains("hey leo"))
    }

    /** Route 3 opens the chat with this user. */
    /** The chat's IM-lock gate: a rights sync from the system account (im_lock_type 1, no VIP) opens the pay page over the chat. */
    @Test
    fun aRightsSyncLocksTheOpenChat() {
        val main = loginAs("ava@seed.example")
        val chat = openChat(main, account("leo@seed.example").getString("user_id"))
        val sync = JSONObject().put("event", "right").put("data", JSONObject().put("vip", 0).put("im_lock_type", 1).toString())
        post("im/send", "token" to account("mia@seed.example").getString("im_token"), "type" to "SYSTEM", "target" to getUser().userId,
            "object_name" to "connectfriends:data_syn", "content" to JSONObject().put("content", sync.toString()).toString(), "uid" to "s1",
            "sent_time" to System.currentTimeMillis().toString())
        Screens.passTime(2500)
        assertTrue(chat.supportFragmentManager.fragments.any { it is PayFbDialog || it is ShopLoadingFbDialog })
    }

    /** The chat menu's delete, confirmed (FbDialogHelper), removes the conversation and closes the chat. */
    @Test
    fun theChatMenuDeletesTheConversation() {
        val main = loginAs("noah@seed.example")
        val leo = account("leo@seed.example").getString("user_id")
        val chat = openChat(main, leo)
        val bar = chat.findViewById<RongExtension>(R.id.rc_extension).getChildAt(0) as ViewGroup
        (bar.getChildAt(1) as EditText).setText("hello leo")
        bar.getChildAt(2).performClick()
        Screens.passTime(500)
        assertTrue(RongIMClient.getInstance().conversationList.any { it.targetId == leo })
        fun titleBar(v: View): TitleBar? = v as? TitleBar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { titleBar(g.getChildAt(it)) } }
        titleBar(chat.window.decorView)!!.rightView.performClick()
        Screens.passTime(500)
        tap(chat.supportFragmentManager.findFragmentByTag(ActionSheetDialog::class.java.name)!!.requireView(), chat.getString(R.string.action_fbls_del))
        (chat.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name) as CommonAlertDialog).builder.confirmCallback!!.invoke()
        Screens.passTime(500)
        assertTrue(RongIMClient.getInstance().conversationList.none { it.targetId == leo })
        assertTrue(chat.isFinishing)
    }

    /** Route 3 opens the chat; a long press on a sent text recalls it (app/chat/undo), and the recall reaches the other side. */
    @Test
    fun aSentTextIsRecalled() {
        val main = loginAs("zoe@seed.example")
        val noah = account("noah@seed.example")
        val chat = openChat(main, noah.getString("user_id"))
        val bar = chat.findViewById<RongExtension>(R.id.rc_extension).getChildAt(0) as ViewGroup
        (bar.getChildAt(1) as EditText).setText("oops")
        bar.getChildAt(2).performClick()
        Screens.passTime(500)
        layout(chat.window.decorView)
        fun bubble(v: View): View? = if (v is TextView && v.text.toString() == "oops") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bubble(g.getChildAt(it)) } }
        var v: View = bubble(chat.findViewById(R.id.rc_message_list))!!
        while (!v.isLongClickable) v = v.parent as View
        v.performLongClick()
        pick(0)
        val got = post("im/fetch", "token" to noah.getString("im_token")) as JSONArray
        val names = (0 until got.length()).map { got.getJSONObject(it) }.filter { it.getString("sender") == getUser().userId }.map { it.getString("object_name") }
        assertEquals(listOf("RC:TxtMsg", "RC:RcNtf"), names.filter { it != "RC:TypSts" })
    }

    /** The input bar's photo plugin picks a picture; it is uploaded and reaches the other account as an image it can load. */
    @Test
    fun aPickedPhotoReachesTheOtherAccount() {
        val main = loginAs("ava@seed.example")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val zoe = account("zoe@seed.example")
        val chat = openChat(main, zoe.getString("user_id"))
        val ext = chat.findViewById<RongExtension>(R.id.rc_extension)
        (ext.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        Screens.passTime(300)
        (ext.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val picker = Screens.nextStarted()!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        val picked = File(chat.cacheDir, "beach.png").apply { writeBytes("a picture".toByteArray()) }
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        Screens.passTime(2500)
        val got = post("im/fetch", "token" to zoe.getString("im_token")) as JSONArray
        val image = (0 until got.length()).map { got.getJSONObject(it) }.single { it.getString("object_name") == "RC:ImgMsg" }
        val url = JSONObject(image.getString("content")).getString("imageUri")
        assertEquals("a picture", URL(url).readText())
    }

    /** A tap on a conversation's portrait opens that user's profile (route 8). */
    @Test
    fun aPortraitOpensTheProfile() {
        val main = loginAs("zoe@seed.example")
        sendAs(account("leo@seed.example").getString("im_token"), getUser().userId, "l1", "hi zoe")
        rowOf(main, "hi zoe").findViewById<View>(R.id.rc_conversation_portrait).performClick()
        Screens.passTime(300)
        assertEquals(OtherPageFbActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }

    /** The notification tip's "Turn on" asks for the notification permission; its close icon hides the tip. */
    @Test
    fun theNotificationTipAsksAndCloses() {
        val main = loginAs("leo@seed.example")
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        Screens.passTime(500)
        main.findViewById<View>(R.id.tvNotifyMe).performClick()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        main.findViewById<View>(R.id.icCloseNotice).performClick()
        assertTrue(main.findViewById<View>(R.id.clNotifyTips).visibility != View.VISIBLE)
    }

    /** The visitors shortcut over the list opens the visitors screen (route 18). */
    @Test
    fun theVisitorsShortcutOpensVisitors() {
        val main = loginAs("ava@seed.example")
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        Screens.passTime(500)
        main.findViewById<View>(R.id.clChatVisitor).performClick()
        Screens.passTime(300)
        assertEquals(FbVisitorGenActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }

    /**
     * A tap on received private media asks the server to open it (privacy/preview); opened, a tap shows it full
     * screen. Noah (unpaid) has a private photo to open but no private video: the video is refused with the server's reason.
     */
    @Test
    fun privateMediaOpensOnATap() {
        val main = loginAs("noah@seed.example")
        val ava = account("ava@seed.example")
        sendPrivatePhoto(ava.getString("im_token"), getUser().userId, "v1", System.currentTimeMillis(), type = 1)
        sendPrivatePhoto(ava.getString("im_token"), getUser().userId, "p1", System.currentTimeMillis())
        val chat = openChat(main, ava.getString("user_id"))
        Screens.passTime(2000)
        val list = chat.findViewById<RecyclerView>(R.id.rc_message_list)
        fun tapMedia(fromEnd: Int) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            layout(chat.window.decorView)
            fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
            val row = list.layoutManager!!.getChildAt(list.layoutManager!!.childCount - fromEnd) as ViewGroup
            (0 until row.childCount).firstNotNullOf { clickable(row.getChildAt(it)) }.performClick()
            Screens.passTime(2000)
        }
        fun status() = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, ava.getString("user_id")).map { it.expansion?.get("status") }
        tapMedia(2)
        assertEquals(listOf(null, null) to "no privacyvideo left", status().takeLast(2) to ShadowToast.getTextOfLatestToast())
        tapMedia(1)
        assertEquals(listOf(null, "1"), status().takeLast(2))
        tapMedia(1)
        assertEquals(FbImageActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
    }

    /**
     * Locked private media ten messages back and older than five minutes raises the unlock bar "Check (1/1)";
     * its tap scrolls the chat to it, and opening the media takes the bar away.
     */
    @Test
    fun theUnlockBarLeadsToLockedMedia() {
        val main = loginAs("leo@seed.example")
        val ava = account("ava@seed.example")
        sendPrivatePhoto(ava.getString("im_token"), getUser().userId, "u0", System.currentTimeMillis() - 600_000)
        for (i in 1..10) sendAs(ava.getString("im_token"), getUser().userId, "u$i", "line $i")
        Screens.passTime(2000)
        val chat = openChat(main, ava.getString("user_id"))
        Screens.passTime(2000)
        val bar = chat.findViewById<View>(R.id.fasUnlockLayout)
        assertTrue(Screens.texts(bar).contains("Check (1/1)"))
        val list = chat.findViewById<RecyclerView>(R.id.rc_message_list)
        layout(chat.window.decorView)
        bar.performClick()
        Screens.passTime(500)
        layout(chat.window.decorView)
        val media = list.layoutManager!!.getChildAt(0) as ViewGroup
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (0 until media.childCount).firstNotNullOf { clickable(media.getChildAt(it)) }.performClick()
        Screens.passTime(2000)
        assertTrue(bar.visibility != View.VISIBLE)
    }

    /** The messages tab's title icons open the online-support chat (route 23) and the system-notice chat. */
    @Test
    fun titleIconsOpenSupportAndNotices() {
        val main = loginAs("zoe@seed.example")
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        Screens.passTime(500)
        val tab = main.supportFragmentManager.fragments.single { it is ConversationFbFragment }.requireView()
        tab.findViewById<View>(R.id.titleBarRightIcon).performClick()
        Screens.passTime(300)
        assertEquals(OnlineSupportFbActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        tab.findViewById<View>(R.id.titleBarRightIconTwo).performClick()
        val notices = Screens.follow(3000) as ChatActivity
        assertEquals("system", notices.intent.getStringExtra("ConversationType"))
        assertEquals(AppConfigManager.getNoticeAccount(), notices.targetId)
    }

    /** Route 23 opens the online-support chat; a text goes to the support account (Mia), whose answer shows and opens its action; media goes too. */
    @Test
    fun theSupportChatSendsAndShowsTheAnswer() {
        val main = loginAs("leo@seed.example")
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(23))
        val support = Screens.follow(5000) as OnlineSupportFbActivity
        val b = support.binding as app.ui.binding.OnlineSupportBinding
        b.editText.setText("where is my order")
        assertTrue(b.sendButton.isEnabled)
        b.sendButton.performClick()
        Screens.passTime(1000)
        val mia = account("mia@seed.example")
        val got = post("im/fetch", "token" to mia.getString("im_token")) as JSONArray
        val text = (0 until got.length()).map { got.getJSONObject(it) }.single { it.getString("object_name") == "RC:TxtMsg" }
        assertEquals("where is my order", JSONObject(text.getString("content")).getString("content"))
        // typing told the support account first
        assertTrue((0 until got.length()).any { got.getJSONObject(it).getString("object_name") == "RC:TypSts" })
        // the answer carries an action (expansion "data"): the chat opens its route, here the visitors (18)
        post("im/send", "token" to mia.getString("im_token"), "type" to "PRIVATE", "target" to getUser().userId, "object_name" to "RC:TxtMsg",
            "content" to JSONObject().put("content", "it ships today").toString(), "uid" to "m1", "sent_time" to System.currentTimeMillis().toString(),
            "expansion" to JSONObject().put("data", JSONObject().put("action", JSONObject().put("id", 18)).toString()).toString())
        Screens.passTime(2500)
        assertEquals(FbVisitorGenActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        layout(support.window.decorView)
        assertTrue(Screens.texts(b.supportRecyclerView).containsAll(listOf("where is my order", "it ships today")))

        // the media button sends a picked picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        b.inputOpenMedia.performClick()
        val picker = Screens.nextStarted()!!
        val picked = File(support.cacheDir, "receipt.png").apply { writeBytes("a receipt".toByteArray()) }
        shadowOf(support).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        Screens.passTime(2500)
        val more = post("im/fetch", "token" to mia.getString("im_token")) as JSONArray
        assertTrue((0 until more.length()).any { more.getJSONObject(it).getString("object_name") == "RC:ImgMsg" })
    }

    /** While the other account types, the chat title shows the typing text in place of the name. */
    @Test
    fun theTitleShowsWhenThePeerTypes() {
        val main = loginAs("zoe@seed.example")
        val ava = account("ava@seed.example")
        val chat = openChat(main, ava.getString("user_id"))
        post("im/send", "token" to ava.getString("im_token"), "type" to "PRIVATE", "target" to getUser().userId, "object_name" to "RC:TypSts",
            "content" to JSONObject().put("typingContentType", "RC:TxtMsg").toString(), "uid" to "t1", "sent_time" to System.currentTimeMillis().toString())
        Screens.passTime(2500)
        fun titleBar(v: View): TitleBar? = v as? TitleBar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { titleBar(g.getChildAt(it)) } }
        val bar = titleBar(chat.window.decorView)!!
        assertEquals(View.VISIBLE, bar.typingView.visibility)
        assertEquals(chat.getString(R.string.conversation_fbls_remote_side_is_typing), bar.typingView.text.toString())
        assertTrue(bar.middleView.visibility != View.VISIBLE)
    }

    /** A match made on the server reaches Noah by IM; the messages tab shows Leo in the new-match strip, and a tap opens their chat. */
    @Test
    fun aNewMatchShowsAboveTheListAndOpensTheChat() {
        val main = loginAs("noah@seed.example")
        val leo = account("leo@seed.example")
        Screens.post(leo.getString("auth_token"), "account/selectuser", "user_id" to getUser().userId, "type" to "1")
        Screens.post(account("noah@seed.example").getString("auth_token"), "account/selectuser", "user_id" to leo.getString("user_id"), "type" to "1")
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        val strip = main.findViewById<RecyclerView>(R.id.rvNewMatch)
        val end = System.currentTimeMillis() + 12_000
        var item: View?
        do {
            Screens.passTime(500)
            layout(main.window.decorView)
            item = (0 until strip.childCount).map { strip.getChildAt(it) }.firstOrNull { "Leo," in Screens.texts(it) }
        } while (item == null && System.currentTimeMillis() < end)
        assertTrue(main.findViewById<View>(R.id.clNewMatch).isShown)
        item!!.performClick()
        assertEquals(leo.getString("user_id"), (Screens.follow(5000) as ChatActivity).targetId)
    }

    /** The list's pull-down reloads the conversations and its header refresh completes (spinner gone, pull icon back). */
    @Test
    fun aPullDownReloadsTheListAndEnds() {
        val main = loginAs("noah@seed.example")
        (main.binding as MainContentBinding).mainTabhost.getTabAt(2)!!.view.performClick()
        Screens.passTime(500)
        val tab = main.supportFragmentManager.fragments.single { it is ConversationFbFragment } as ConversationFbFragment
        val before = tab.conversationListViewModel!!.conversationListLiveData.value
        val pull = tab.requireView().findViewById<PullRecyclerView>(R.id.coversationList)
        // the stand-in reloads at once; a refresh left running would spin its header forever
        pull.startHeaderRefresh()
        assertTrue(before !== tab.conversationListViewModel!!.conversationListLiveData.value)
        assertEquals(View.VISIBLE, pull.findViewById<View>(R.id.refreshImageView).visibility)
        assertEquals(View.GONE, pull.findViewById<View>(R.id.rotateImageView).visibility)
    }
}
