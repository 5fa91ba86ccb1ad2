package com.app.sytetix.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.app.sytetix.FbSplashActivity
import com.app.sytetix.Screens
import com.app.sytetix.main.MainActivity
import com.app.sytetix.main.me.FbVisitorGenActivity
import com.dalravia.lib.thirdparty.fcm.FbFcmMessagingService
import com.dalravia.lib.thirdparty.fcm.FbFcmPushRouteActivity
import com.dalravia.lib.thirdparty.fcm.FcmPushControl
import com.google.firebase.messaging.RemoteMessage
import com.app.cryptosignal.R
import app.codes.FbImMsgTxEntity
import com.app.sytetix.imchat.ChatJobsTest
import com.dalravia.lib.common.AppFbContext
import app.res.getUser
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push jobs from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    @get:Rule
    val session = ChatJobsTest.appStart()

    /** An FCM message shows its notification; the tap opens the app, whose main screen opens the route. */
    @Test
    fun fcmMessageNotifiesAndItsTapOpensTheRoute() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupService(FbFcmMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "New visitor")
                .addData("content", "Mia viewed you").addData("action", "{\"id\":18,\"trace_id\":7}").build()
        )
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("New visitor", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Mia viewed you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(FbFcmPushRouteActivity::class.java.name, tap.component?.className)
        val trampoline = Robolectric.buildActivity(FbFcmPushRouteActivity::class.java, tap).setup().get()
        assertTrue(trampoline.isFinishing)
        val launch = Screens.nextStarted()
        assertEquals(FbSplashActivity::class.java.name, launch.component?.className)
        assertEquals("{\"id\":18,\"trace_id\":7}", FcmPushControl.getPushMessage(launch)?.action)

        Screens.signIn("ava@seed.example", "seed")
        Robolectric.buildActivity(FbSplashActivity::class.java, launch).setup()
        Screens.passTime(3000)
        val main = Screens.follow(2000)
        assertTrue(main is MainActivity)
        Screens.passTime(500)
        assertEquals(FbVisitorGenActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }

    /** A picture push (type 2) shows the image, loaded from its URL, as large icon and big picture. */
    @Test
    fun picturePushShowsItsImage() {
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        val url = System.getProperty("fb.api.url") + "/upload/pic.png"
        (java.net.URL(url).openConnection() as java.net.HttpURLConnection).apply {
            requestMethod = "PUT"; doOutput = true; outputStream.use { it.write(png) }; responseCode
        }
        Robolectric.setupService(FbFcmMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Mia sent a photo").addData("content", "Look")
                .addData("image", url.replace("/upload/", "/files/")).addData("type", "2").build()
        )
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (i in 1..50) if (shadowOf(nm).allNotifications.isEmpty()) Screens.passTime(200)
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("Mia sent a photo", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(shown.getLargeIcon() != null && shown.extras.containsKey(Notification.EXTRA_PICTURE))
    }

    /** The banner over the screen in front, once it has come in. */
    private fun banner(front: android.app.Activity): android.view.View? {
        for (i in 1..50) if (front.window.decorView.findViewById<android.view.View>(R.id.msgContent) == null) Screens.passTime(200)
        return front.window.decorView.findViewById<android.view.View>(R.id.msgContent)?.parent as android.view.View?
    }

    private fun visitor(from: JSONObject) = JSONObject().put("push_type", FbImMsgTxEntity.msg_lion)
        .put("user_id", from.getString("user_id")).put("nick_name", from.getString("nick_name"))

    /** Ava's IM message while the app is in front shows the in-app banner over the main screen. */
    @Test
    fun privateMessageInFrontShowsTheBanner() {
        val main = ChatJobsTest.loginAs("noah@seed.example")
        Screens.passTime(1500)
        ChatJobsTest.sendAs(ChatJobsTest.account("ava@seed.example").getString("im_token"), getUser().userId, "p1", "hello there")
        assertEquals(listOf("Ava", "hello there"), Screens.texts(banner(main)!!).take(2))
    }

    /** In front, a banner opens its route (a system push) or the chat (a message) on a tap, and goes when swiped up. */
    @Test
    fun bannerTapOpensItsRouteAndASwipeDismissesIt() {
        val main = ChatJobsTest.loginAs("leo@seed.example")
        Screens.passTime(1500)
        val me = getUser().userId
        val ava = ChatJobsTest.account("ava@seed.example")
        ChatJobsTest.systemPush(me, "s1", visitor(ava))
        assertEquals("Ava", Screens.texts(banner(main)!!).first())
        banner(main)!!.performClick()
        assertEquals(FbVisitorGenActivity::class.java.name, Screens.nextStarted()?.component?.className)
        assertEquals(null, main.window.decorView.findViewById<android.view.View>(R.id.msgContent))

        ChatJobsTest.sendAs(ava.getString("im_token"), me, "b1", "hi")
        banner(main)!!.performClick()
        assertEquals(com.app.sytetix.imchat.ChatActivity::class.java.name, Screens.nextStarted()?.component?.className)
        Screens.passTime(700)
        ChatJobsTest.sendAs(ava.getString("im_token"), me, "b2", "hi again")
        val b = banner(main)!!
        for ((action, y) in listOf(0 to 500f, 2 to 0f, 1 to 0f))
            b.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 0f, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(null, main.window.decorView.findViewById<android.view.View>(R.id.msgContent))
    }

    /** An IM system push while the app is in the background notifies; the tap opens MainActivity, which routes. */
    @Test
    fun imSystemPushInTheBackgroundNotifiesAndItsTapOpensTheRoute() {
        val app = RuntimeEnvironment.getApplication()
        ChatJobsTest.loginAs("zoe@seed.example")
        Screens.passTime(1500)
        // the user leaves the app: the system stops its started screens (under Robolectric, covered and finished ones stay started)
        val system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        AppFbContext.taskStack.activities.filter { (it as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false }
            .forEach { system.callActivityOnPause(it); system.callActivityOnStop(it) }
        ChatJobsTest.systemPush(getUser().userId, "s2", visitor(ChatJobsTest.account("ava@seed.example")))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (i in 1..50) if (shadowOf(nm).allNotifications.isEmpty()) Screens.passTime(200)
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals(app.getString(R.string.push_fbls_msg_visitor), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        Screens.passTime(500)
        assertEquals(FbVisitorGenActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }

    /**
     * The start runs RegisterFcmPushWorker; Play services here are present but unusable, so the worker takes its
     * own path: it says so and schedules its retry (10 s, then 20 s, needs network) or, retries spent, gives up.
     * A token the FCM host hands the messaging service goes to account/registerpushtoken.
     */
    @Test
    fun startRunsThePushRegistrationAndATokenReachesTheServer() {
        fun said() = org.robolectric.shadows.ShadowLog.getLogsForTag("PushControl").map { it.msg }
        // the retry count lives in the process (static), so a later start in the same process gives up sooner
        for (i in 1..50) if (said().none { it.startsWith("connectionResult") }) Screens.passTime(200)
        Screens.passTime(500)
        assertTrue(said().any { it.endsWith("isGPAvailable='false'") })
        assertTrue("scheduleRetryForRegisterPushProvider()" in said() || said().any { it.startsWith("register with GeTui") })

        Screens.signIn("push@push.example", "pw")
        Robolectric.setupService(FbFcmMessagingService::class.java).onNewToken("fcm-token-1")
        for (i in 1..50) if ("push token registered" !in said()) Screens.passTime(200)
        assertTrue("push token registered" in said())
    }

}
