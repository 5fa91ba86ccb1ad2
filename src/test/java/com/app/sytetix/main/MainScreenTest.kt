package com.app.sytetix.main

import com.app.sytetix.imchat.ChatJobsTest
import com.app.sytetix.imchat.UserOnlineFbHelper
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import app.main.tabs.MainPagerAdapter
import app.res.getUser
import app.res.userScopedKey
import app.ui.binding.MainContentBinding
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.events.UIEventFbPermission
import com.app.sytetix.fbapproute.ActionParser
import com.app.sytetix.main.me.ProfileFragment
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import io.rong.imlib.RongIMClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The main screen from the app's start: a returning user logs in by e-mail against the server
 * stand-in (stubs/server), the app routes to 2 and MainActivity comes up with its four tabs.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    @get:Rule
    val session = ChatJobsTest.appStart()

    private lateinit var main: MainActivity
    private val tabs get() = (main.binding as MainContentBinding).mainTabhost
    private val pager get() = (main.binding as MainContentBinding).mainViewpager

    /** A seeded (set-up) user logs in by e-mail; the app routes to 2. */
    @Before
    fun openMain() {
        main = Screens.login("noah@seed.example")
        Screens.passTime(300)
    }

    private fun route(id: Int, param: Any = Any()) {
        AppFbContext.getRouteParser()!!.parserRouteAction(main, RouteActionEntity(id, param))
        Screens.passTime(300)
    }

    /** D0: four tabs; a tap switches the page and moves the dot; the chats badge counts another account's unread texts; reselect reloads. */
    @Test
    fun tabsSwitchPagesAndBadges() {
        assertEquals(4, tabs.tabCount)
        tabs.getTabAt(2)!!.view.performClick()
        Screens.passTime(100)
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, tabs.getTabAt(2)!!.view.findViewById<View>(R.id.bottomRound).visibility)
        assertEquals(View.INVISIBLE, tabs.getTabAt(0)!!.view.findViewById<View>(R.id.bottomRound).visibility)
        // Zoe's two texts show 2 on the chats badge; opening her chat reads them and hides it
        val badge = tabs.getTabAt(2)!!.view.findViewById<View>(R.id.unreadView)
        // Screens that earlier tests in this JVM left started (Robolectric keeps them) are stopped, as covered screens
        // are, and the chats and matches those tests left to Noah are deleted first, so the count starts at 0.
        val system = InstrumentationRegistry.getInstrumentation()
        AppFbContext.taskStack.activities.filter { it !== main && (it as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true }
            .forEach { system.callActivityOnPause(it); system.callActivityOnStop(it) }
        val im = RongIMClient.getInstance()
        im.conversationList.forEach { im.removeConversation(it.conversationType, it.targetId, null) }
        Screens.passTime(500)
        assertEquals(emptyList<String>(), Screens.texts(badge))
        val zoe = ChatJobsTest.account("zoe@seed.example")
        for (uid in listOf("z1", "z2")) ChatJobsTest.sendAs(zoe.getString("im_token"), getUser().userId, uid, "hi noah")
        val end = System.currentTimeMillis() + 10_000
        while (Screens.texts(badge) != listOf("2") && System.currentTimeMillis() < end) Screens.passTime(200)
        assertEquals(listOf("2"), Screens.texts(badge))
        ChatJobsTest.openChat(main, zoe.getString("user_id"))
        Screens.passTime(500)
        assertEquals(emptyList<String>(), Screens.texts(badge))
        // Reselecting the me tab reloads the profile (a fresh mineProfile from account/myprofile).
        tabs.getTabAt(3)!!.view.performClick()
        Screens.passTime(1500)
        val me = (pager.adapter as MainPagerAdapter).fragments[3] as ProfileFragment
        val shown = me.viewModel!!.mineProfile.value
        tabs.getTabAt(3)!!.view.performClick()
        Screens.passTime(1500)
        assertTrue(shown != null && me.viewModel!!.mineProfile.value !== shown)
    }

    /** D0, C1: a push the main screen is opened with runs its action once; route 10 switches to likes. */
    @Test
    fun routeIntentAndLikesTab() {
        val push = """{"action":"{\"id\":1004,\"param\":{\"toast\":\"from push\"}}"}"""
        val again = Robolectric.buildActivity(MainActivity::class.java,
            Intent(main, MainActivity::class.java).putExtra("intentJsonParam", push)).setup().get()
        Screens.passTime(300)
        assertEquals("from push", ShadowToast.getTextOfLatestToast())
        assertEquals(null, again.intent.getStringExtra("intentJsonParam"))
        route(10, mapOf("tab" to 2))
        assertEquals(1, pager.currentItem)
    }

    /** D0, D1: the permission dialog's events ask for location (103) and, granted, report it; type 2 asks for notifications. */
    @Test
    fun permissionRequestsAndLocationReport() {
        SimpleFbRxBus.post(UIEventFbPermission(1))
        Screens.passTime(200)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(103, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The app asks the application's LocationManager (each context has its own shadow).
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5; longitude = 13.4
        })
        main.onRequestPermissionsResult(103, asked.requestedPermissions, intArrayOf(0, 0))
        Screens.passTime(2000)
        assertTrue(UserSessionManager.isStarted)
        assertTrue(UserSessionManager.tag.isNotEmpty())
        SimpleFbRxBus.post(UIEventFbPermission(2))
        Screens.passTime(200)
        assertEquals(102, shadowOf(main).lastRequestedPermission.requestCode)
    }

    /** C1: server-given alert (1002) and report sheet (1005) open from the main screen; other screens by id. */
    @Test
    fun routeParserOpensDialogsAndScreens() {
        route(1002, mapOf("title" to "Notice", "content" to "text", "btn_list" to listOf(mapOf("title" to "OK"))))
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name))
        route(1005, mapOf("toUserId" to "1001", "from" to 1))
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name))
        route(8, mapOf("userId" to "1001"))
        assertEquals("com.app.sytetix.main.me.OtherPageFbActivity", Screens.nextStarted()?.component?.className)
    }

    /** The main screen starts the online-status polling; the server's online users fill the cache. */
    @Test
    fun onlineStatusPolling() {
        Screens.passTime(1500)
        assertTrue(UserOnlineFbHelper.onlineUsers.isNotEmpty())
    }

    /** Started again within the poll interval (the last run's query time stored), the main screen polls on once it is over. */
    @Test
    fun onlinePollingAfterRestartWithinInterval() {
        // the last run polled 50 s ago (of the 60 s interval), then its process ended: its poll stopped
        UserOnlineFbHelper.stopPolling()
        Screens.passTime(300)
        val time = userScopedKey("keyOnlineQueryTime")
        val last = System.currentTimeMillis() - 50_000
        SPUtils.put(main, time, last)
        // the app starts again from the launcher; its main screen comes up and its poll asks the server when the interval is over
        Screens.launch()
        assertTrue(Screens.follow(15_000) is MainActivity)
        val end = System.currentTimeMillis() + 20_000
        while (SPUtils.getLong(main, time) == last && System.currentTimeMillis() < end) Screens.passTime(200)
        assertTrue(SPUtils.getLong(main, time) > last)
    }

    /** C2: one main-page pop-up at a time; the queued one is routed when the first goes. */
    @Test
    fun mainPagePopupQueue() {
        val parser = ActionParser.instance
        // The slot is static: a main-page dialog an earlier test left open (never detached) holds it.
        parser.visibleMainPagePopDialogTag = null
        assertTrue(parser.showMainPagePopDialogSoon("first", null))
        assertFalse(parser.showMainPagePopDialogSoon("second", RouteActionEntity(1004, mapOf("toast" to "queued"))))
        parser.showNextMainPagePopDialogAction()
        Screens.passTime(300)
        assertEquals("queued", ShadowToast.getTextOfLatestToast())
    }
}
