package com.app.sytetix.appshoppay

import androidx.fragment.app.FragmentActivity
import app.res.isVip
import app.res.login
import app.res.getUser
import app.res.isLoginValid
import com.app.cryptosignal.R
import billingclient.PlayBillingClient
import com.app.sytetix.Screens
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.FbPayIntent
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Shop from the route parser against the server stand-in: route 1006 opens the pay dialog with the
 * catalog, continue buys through the billing stand-in (unpaid unless the test completes it), and
 * rights come only from payment/orderstatus.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    companion object {
        @ClassRule
        @JvmField
        val server = Screens.server()
    }

    /** Records the events the app hands Adjust, whose SDK refuses the first commit's placeholder tokens here. */
    @Implements(Adjust::class)
    class AdjustEvents {
        companion object {
            val tracked = ArrayList<AdjustEvent>()
            @JvmStatic @Implementation fun trackEvent(event: AdjustEvent) { tracked.add(event) }
        }
    }

    /** The shop, with its close and the continue on a subscribed plan. */
    @Test
    @Config(shadows = [AdjustEvents::class])
    fun shopOpensBuysUnpaidThenPaidWithRightsFromTheServer() {
        Screens.passTime(1000)
        Screens.signIn("buyer@shop.example", "pw")
        assertFalse(isVip())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppFbContext.getRouteParser()!!.parserRouteAction(activity, RouteActionEntity(1006, FbPayIntent().apply { type = 1 }))
        Screens.passTime(2000)
        val dialog = activity.supportFragmentManager.findFragmentByTag(PayFbDialog::class.java.name) as PayFbDialog
        val root = dialog.binding!!.root
        assertTrue(Screens.texts(root).containsAll(listOf("$9.99", "$24.99", "$59.99")))
        // the page's default plan (the first) is selected
        assertEquals("vip_1m", dialog.shopItem!!.prod_id)

        // the first close of a non-VIP user offers the "don't leave" dialog and keeps the shop open
        dialog.binding!!.closeIcon.performClick()
        Screens.passTime(300)
        assertNotNull(dialog.childFragmentManager.findFragmentByTag(PayCancelBuyDialog::class.java.name))
        assertTrue(dialog.isAdded)

        // unpaid: the sheet ends as a cancel, the dialog stays and no right is granted
        dialog.binding!!.payContinueButton.performClick()
        Screens.passTime(2500)
        assertTrue(dialog.orderId.isNotEmpty())
        assertTrue(dialog.isAdded)
        assertFalse(isVip())

        // only the test's own call completes the next purchase; the server's answer grants VIP
        PlayBillingClient.completeNextPurchase()
        dialog.binding!!.payContinueButton.performClick()
        Screens.passTime(3000)
        assertTrue(isVip())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PayDatesSuccessDialog::class.java.name))
        // the revenue event carries the product's price and currency that Play's details query cached ("prodInfo_vip_1m")
        assertTrue(AdjustEvents.tracked.any { it.productId == "vip_1m" && it.currency == "USD" && it.revenue == 0.0 })

        // continue on the plan now subscribed explains how to unsubscribe in Google Play
        AppFbContext.getRouteParser()!!.parserRouteAction(activity, RouteActionEntity(1006, FbPayIntent().apply { type = 1 }))
        Screens.passTime(2000)
        val again = activity.supportFragmentManager.fragments.filterIsInstance<PayFbDialog>().last()
        again.binding!!.payContinueButton.performClick()
        Screens.passTime(300)
        val tip = again.childFragmentManager.findFragmentByTag(com.dalravia.lib.common.views.comdialog.CommonAlertDialog::class.java.name)!!
        assertTrue(Screens.texts(tip.requireView()).any { it.startsWith("You can cancel subscription in Google Play") })
    }

    private fun find(v: android.view.View, text: String): android.view.View? =
        if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the clickable view that shows the text. */
    private fun tap(root: android.view.View, text: String) {
        var v: android.view.View? = find(root, text)
        while (v != null && !v.isClickable) v = v.parent as? android.view.View
        v!!.performClick()
        Screens.passTime(300)
    }

    /**
     * Route 20 (first entry) opens the renewal page with the catalog's plans, the hot one chosen,
     * and reports the page view (payment/trackorder); back can't leave it; the buy and the unsubscribe hint from its Continue; its
     * close icon opens the account menu, whose logout ends the session and opens the login.
     */
    @Test
    fun renewalPageShowsPlansAndItsAccountMenuLogsOut() {
        Screens.passTime(1000)
        val user = Screens.signIn("renew@shop.example", "pw")
        var page: FbVIPPageData? = null
        FbAppRepository.getShopList(1, 0).subscribe({ page = it }, { throw it })
        Screens.passTime(1500)
        val front = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppFbContext.getRouteParser()!!.parserRouteAction(front, RouteActionEntity(20, page!!))
        val renewal = Screens.follow(2000) as FbRenewalStrategyActivity
        Screens.passTime(1500)
        val root = renewal.window.decorView
        assertTrue(Screens.texts(root).containsAll(listOf("$9.99", "$24.99", "$59.99")))
        assertEquals("vip_3m", renewal.selectedShop!!.prod_id)
        // the page view went to payment/trackorder with the page's type (44, first entry)
        val sent = { (java.net.URL(System.getProperty("fb.api.url") + "/standin/events").openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("Authorization", user.auth_token); setRequestProperty("UserId", user.userId) }
            .inputStream.bufferedReader().readText() }
        val traced = { id: String, param: String -> org.json.JSONObject(sent()).getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .any { it.getString("path") == "payment/trackorder" && it.getString("event_id") == id && it.getString("event_from") == "44" && it.getString("event_param") == param } }
        assertTrue(traced("2", "0"))
        renewal.onBackPressed()
        assertFalse(renewal.isFinishing)

        // from the page: Continue buys the chosen plan (event 3, a subscription) through the billing stand-in;
        // the Play sheet cancelled, the cancel-buy dialog opens, and once it is closed Continue is offered again
        assertTrue(renewal.binding.renewalPayContinue.isEnabled)
        renewal.binding.renewalPayContinue.performClick()
        Screens.passTime(2500)
        val cancelled = renewal.supportFragmentManager.findFragmentByTag(PayCancelBuyDialog::class.java.name)!!
        Screens.tap(cancelled.requireView().findViewById(R.id.payCancelClose))
        Screens.passTime(300)
        assertFalse(cancelled.isAdded)
        assertTrue(renewal.binding.renewalPayContinue.isEnabled && !isVip())
        PlayBillingClient.completeNextPurchase()
        renewal.binding.renewalPayContinue.performClick()
        Screens.passTime(3000)
        assertTrue(isVip() && traced("3", "2"))
        // opened again, the page chooses the plan now subscribed, and Continue explains how to unsubscribe
        FbAppRepository.getShopList(1, 0).subscribe({ page = it }, { throw it })
        Screens.passTime(1500)
        AppFbContext.getRouteParser()!!.parserRouteAction(front, RouteActionEntity(20, page!!))
        val again = Screens.follow(2000) as FbRenewalStrategyActivity
        Screens.passTime(1500)
        assertTrue(again.binding.renewalPayContinue.isEnabled)
        again.binding.renewalPayContinue.performClick()
        Screens.passTime(300)
        val tip = again.supportFragmentManager.findFragmentByTag(com.dalravia.lib.common.views.comdialog.CommonAlertDialog::class.java.name)!!
        assertTrue(Screens.texts(tip.requireView()).any { it.startsWith("You can cancel subscription in Google Play") } && traced("3", "1"))

        renewal.binding.ivCloseRenewal.performClick()
        Screens.passTime(300)
        val sheet = renewal.supportFragmentManager.findFragmentByTag(com.dalravia.lib.common.views.comdialog.ActionSheetDialog::class.java.name)!!
        tap(sheet.requireView(), renewal.getString(R.string.account_fbls_logout))
        val alert = renewal.supportFragmentManager.findFragmentByTag(com.dalravia.lib.common.views.comdialog.CommonAlertDialog::class.java.name)!!
        tap(alert.requireView(), renewal.getString(R.string.btn_fbls_sure))
        assertFalse(isLoginValid(getUser()))
        assertTrue(renewal.isFinishing)
        assertNotNull(Screens.nextStarted())
    }

    private fun signIn(email: String): AuthUserEntity {
        var user: AuthUserEntity? = null
        FbAppRepository.emailLogin(email, "pw").subscribe({ user = it }, { throw it })
        Screens.passTime(1500)
        return user!!
    }

    /**
     * With the server's web pay (app_pay 1, read by the app's config load at its start) route 1006 shows the
     * not-cancelable check dialog, which asks payment/shopaction and closes on its answer. Route 1015 names
     * the account that owns the purchase; "log in now" switches to it and restarts at the splash.
     */
    @Test
    fun webPayCheckAndPurchaseOwnedByAnotherAccount() {
        Screens.passTime(1000)
        val owner = signIn("owner@shop.example")
        login(signIn("other@shop.example"))
        Screens.post(null, "dev/apppay", "app_pay" to "1")
        org.robolectric.RuntimeEnvironment.getApplication().onCreate()
        repeat(150) { if (com.dalravia.lib.common.AppConfigManager.isFreeAppPayType()) Screens.passTime(100) }
        Screens.post(null, "dev/apppay", "app_pay" to "0")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var check: ShopLoadingFbDialog? = null
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) { if (f is ShopLoadingFbDialog) check = f }
        }, false)
        AppFbContext.getRouteParser()!!.parserRouteAction(activity, RouteActionEntity(1006, FbPayIntent().apply { type = 1 }))
        Screens.passTime(1500)
        assertFalse(check!!.isCancelable)
        assertFalse(check!!.isAdded)

        val intent = com.app.sytetix.appbeans.PayExceptionIntent().apply { exist_user_email = "owner@shop.example"; exist_user = owner }
        AppFbContext.getRouteParser()!!.parserRouteAction(activity, RouteActionEntity(1015, intent))
        Screens.passTime(300)
        val dialog = activity.supportFragmentManager.findFragmentByTag(PayExceptionFbDialog::class.java.name)!!
        assertTrue(Screens.texts(dialog.requireView()).any { it.contains("owner@shop.example") })
        ((dialog as PayExceptionFbDialog).binding as app.ui.binding.PayExceptionDialogBinding).payLoginNow.performClick()
        assertEquals(owner.userId, getUser().userId)
        assertEquals(com.app.sytetix.FbSplashActivity::class.java.name, Screens.nextStarted()?.component?.className)
    }

    /**
     * A purchase Play leaves pending grants nothing; once Play has it paid, the next resumed screen has it
     * processed: acknowledged, verified by payment/orderstatus, VIP granted.
     */
    @Test
    fun pendingPurchaseIsProcessedOnResumeOncePaid() {
        Screens.passTime(1000)
        login(signIn("pending@shop.example"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppFbContext.getRouteParser()!!.parserRouteAction(activity, RouteActionEntity(1006, FbPayIntent().apply { type = 1 }))
        Screens.passTime(2000)
        val dialog = activity.supportFragmentManager.findFragmentByTag(PayFbDialog::class.java.name) as PayFbDialog
        PlayBillingClient.completeNextPurchase(pending = true)
        dialog.binding!!.payContinueButton.performClick()
        Screens.passTime(2500)
        assertFalse(isVip())

        PlayBillingClient.settlePendingPurchases()
        com.app.sytetix.appshoppay.googlebilling.FbGoogleBilling.attemptCount = 0 // earlier resumes in this process used tries
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        Screens.passTime(3000)
        assertTrue(isVip())
    }

    /** Renewal rules: the "about to expire" page (type 2) opens once a day per user, and its close icon leaves it. */
    @Test
    fun expiringRenewalPageOpensOnceADayAndCloses() {
        Screens.passTime(1000)
        login(signIn("expiring@shop.example"))
        var page: FbVIPPageData? = null
        FbAppRepository.getShopList(2, 0).subscribe({ page = it }, { throw it })
        Screens.passTime(1500)
        val front = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppFbContext.getRouteParser()!!.parserRouteAction(front, RouteActionEntity(20, page!!))
        val renewal = Screens.follow(2000) as FbRenewalStrategyActivity
        AppFbContext.getRouteParser()!!.parserRouteAction(front, RouteActionEntity(20, page!!))
        assertEquals(null, Screens.nextStarted())
        renewal.binding.ivCloseRenewal.performClick()
        assertTrue(renewal.isFinishing)
    }
}
