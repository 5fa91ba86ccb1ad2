package com.app.sytetix.media

import android.Manifest
import app.dialog.ActionSheetBinding
import app.dialog.CommonAlertBinding
import com.app.sytetix.Screens
import com.app.sytetix.main.MainActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIEventReportCallback
import com.dalravia.lib.common.comentity.AlertBtnFbEntity
import com.dalravia.lib.common.comentity.AlertComEntity
import com.dalravia.lib.common.comentity.AppFbEvaluateEntity
import com.app.sytetix.widgets.fbdialog.FbEvaluateDialog
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comentity.ReportIntent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.dalravia.lib.common.views.comdialog.CommonReportDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shared dialogs a route opens, from the main screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DialogJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    private lateinit var me: AuthUserEntity

    /**
     * Signs in before launching, so the launch is expected to end on MainActivity; the cast fails
     * if Screens.follow returns any other activity.
     */
    private fun signedIn(): MainActivity {
        me = Screens.signIn("ava@seed.example", "seed")
        Screens.launch()
        return Screens.follow(15_000) as MainActivity
    }

    private fun route(main: MainActivity, id: Int, param: Any? = null) {
        // A null param picks the one-argument constructor, as route 1009 uses.
        AppFbContext.getRouteParser()!!.parserRouteAction(main, if (param == null) RouteActionEntity(id) else RouteActionEntity(id, param))
        // Gives the route 300 of passed time to show its dialog before the caller looks it up by
        // tag.
        Screens.passTime(300)
    }

    /** Report sheet (items from global/settings) reaches account/reportuser; the alert's button runs its route (a toast) and closes; route 1009 asks for notifications. */
    @Test
    fun reportAlertToastAndNotificationDialogs() {
        val main = signedIn()
        var reported: String? = null
        // Subscribed before the route runs, so the callback is not missed; reported stays null
        // until the event arrives.
        SimpleFbRxBus.observe(UIEventReportCallback::class) { reported = it.userId }
        route(main, 1005, ReportIntent().apply { toUserId = "1001"; from = 2 })
        val sheet = main.supportFragmentManager.findFragmentByTag(CommonReportDialog::class.java.name) as CommonReportDialog
        val list = (sheet.binding as ActionSheetBinding).actionSheetList
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screens.passTime(1500)
        // Polls in steps of 100 for up to 10 seconds of wall-clock time, because the report
        // callback arrives asynchronously.
        val end = System.currentTimeMillis() + 10_000
        while (reported == null && System.currentTimeMillis() < end) Screens.passTime(100)
        assertEquals("1001", reported)

        // The confirm button's action is route 1004, whose map param carries the toast text.
        val open = AlertBtnFbEntity().apply { title = "Open"; action = RouteActionEntity(1004, mapOf("toast" to "Opened")) }
        // The first button in btn_list becomes the cancel button and the second the confirm
        // button, as the next assertion checks.
        route(main, 1002, AlertComEntity().apply { title = "Heads up"; content = "Something new"; btn_list = arrayListOf(AlertBtnFbEntity().apply { title = "Later" }, open) })
        val alert = main.supportFragmentManager.findFragmentByTag(CommonAlertDialog::class.java.name) as CommonAlertDialog
        val view = alert.binding as CommonAlertBinding
        assertEquals(listOf("Heads up", "Later", "Open"), listOf(view.titleView.text, view.cancelButton.text, view.confirmButton.text).map { it.toString() })
        view.confirmButton.performClick()
        Screens.passTime(300)
        assertEquals("Opened", ShadowToast.getTextOfLatestToast())
        assertTrue(!alert.isAdded)

        // Route 1009 takes no param and should request only the notification permission.
        route(main, 1009)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    /** Route 1012 asks for a rating once; confirming runs Play's in-app review, which without the Play Store here fails and closes the prompt. */
    @Test
    fun ratingPromptRunsTheInAppReview() {
        val main = signedIn()
        route(main, 1012, AppFbEvaluateEntity().apply { title = "Enjoying the app?"; content = "Rate us" })
        val prompt = main.supportFragmentManager.findFragmentByTag(FbEvaluateDialog::class.java.name) as FbEvaluateDialog
        assertEquals("Enjoying the app?", prompt.binding!!.alertDialogTitle.text.toString())
        prompt.binding!!.alertDialogConfirm.performClick()
        // Gives the in-app review time to fail and close the prompt.
        Screens.passTime(3000)
        assertTrue(!prompt.isAdded)
        // asked once only
        route(main, 1012, AppFbEvaluateEntity())
        // The prompt is shown once only, so this second request adds no dialog.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(FbEvaluateDialog::class.java.name))
    }
}
