/*
 * Drives a ComRouteParser whose main-page answer the test switches through a field. AppFbContext
 * is wired to the Robolectric application, and an activity is started. Each queued action is type
 * 1004 with a toast argument, so the latest toast after the looper runs shows which queued action
 * has been routed.
 */
package com.dalravia.lib.common.routebase

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.app.sytetix.Screens
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.regex.Pattern

/**
 * The main-page pop-up queue of the route parser (C2): on the main page one pop-up at a time, the
 * others wait and are routed in turn when the shown one goes; away from the main page nothing is
 * claimed or queued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPopupQueueTest {

    /**
     * Read by the parser's isInMainPage(); set to false in the test to stand for being away from
     * the main page.
     */
    private var inMainPage = true

    /**
     * Only the hooks the test needs are overridden, and action tracing does nothing.
     */
    private val parser = object : ComRouteParser() {
        override fun isInMainPage() = inMainPage
        override fun handleActionTrace(entity: RouteActionEntity?) {}
        override fun getSchemePatternInfo(): Pattern = Pattern.compile("")
    }

    @Test
    fun onePopupAtATimeThenTheQueued() {
        // AppFbContext gets the application, its lifecycle callbacks and this parser before the
        // activity is built, so it hears that activity's lifecycle.
        val app = RuntimeEnvironment.getApplication()
        AppFbContext.context = app
        app.registerActivityLifecycleCallbacks(AppFbContext)
        AppFbContext.routeParser = parser
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // The first request on the main page claims the slot and returns true; it carries no
        // action.
        assertTrue(parser.showMainPagePopDialogSoon("rate", null))
        // With the slot taken, this request returns false and its action waits.
        // addAppPopDialogAction then queues a second action behind it.
        assertFalse(parser.showMainPagePopDialogSoon("remind", RouteActionEntity(1004, mapOf("toast" to "first queued"))))
        parser.addAppPopDialogAction(arrayListOf(RouteActionEntity(1004, mapOf("toast" to "second queued"))))
        Screens.passTime(0)
        // No toast yet: neither queued action has run while the first pop-up is still shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // Each call stands for the shown pop-up going away, and the queued actions come out one
        // per call in the order they were added.
        parser.showNextMainPagePopDialogAction()
        Screens.passTime(0)
        assertEquals("first queued", ShadowToast.getTextOfLatestToast())
        parser.showNextMainPagePopDialogAction()
        Screens.passTime(0)
        assertEquals("second queued", ShadowToast.getTextOfLatestToast())

        inMainPage = false
        // Off the main page the request is refused. The check after checkMainPopDialogShow shows
        // it was not queued either.
        assertFalse(parser.showMainPagePopDialogSoon("away", RouteActionEntity(1004, mapOf("toast" to "never"))))
        inMainPage = true
        parser.checkMainPopDialogShow()
        Screens.passTime(0)
        // The latest toast is still "second queued", so the queue was empty and the refused action
        // was never stored.
        assertEquals("second queued", ShadowToast.getTextOfLatestToast())
    }
}
