/*
 * Runs Google Play subscription purchases through one shared instance. It opens the Play billing
 * connection on demand, queries product details, launches the purchase sheet, acknowledges the
 * purchases Play returns and has the server check them, then reports the outcome to the waiting
 * screen. Connecting is wrapped in a flow that suspends until Play's setup callback, and any
 * failure there is caught, so callers only see that nothing was emitted. Two pieces of state are
 * shared: billingClient, which is dropped on disconnect or cancellation and rebuilt on the next
 * connect, and paramMap, which must hold a product's PayParam before launchPurchase runs.
 */
package com.app.sytetix.appshoppay.googlebilling

import android.util.Log

import billingclient.PlayBillingClient

import app.billing.PurchaseReporter
import app.billing.PurchaseResultHandler
import app.billing.purchase.PurchaseSaveTask
import app.view.util.PurchaseUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import com.app.cryptosignal.R
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appshoppay.PayParam
import com.app.sytetix.appshoppay.ShopOrderResult
import com.app.sytetix.appshoppay.googlebilling.billingutils.BillingFbException
import com.app.sytetix.appshoppay.googlebilling.paydb.PayFbDbHelper
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePayFbProcess(
) : BasePayProcess() {
    /**
     * Created lazily by connect and set back to null on disconnect or when a pending connect is
     * cancelled, so every use null-checks it and the next connect builds a fresh client.
     */
    var billingClient: PlayBillingClient? = null
    /**
     * Receives every purchase update from Play through the listener that connect passes into
     * PlayBillingClient.
     */
    var purchaseUpdateListener: PurchaseUpdateListener? = PurchaseUpdateListener(this)

    /** the screen waiting for the outcome of a purchase */
    var payCallback: PayCallback? = null
    /**
     * Read by finishWithResult only when its coroutine runs, so the screen set at delivery time is
     * the one notified.
     */
    val callback: PayCallback? get() = payCallback
    /**
     * Fallback when no screen is waiting, so results are dropped without null checks.
     */
    val defaultCallback: PayCallback = NoOpPayCallback()

    /** pay parameters by product id, kept from Play's details query until the server has checked it */
    val paramMap = HashMap<String, PayParam>()
    val payParams: HashMap<String, PayParam>? get() = paramMap

    /**
     * Billing is set up only once an application context exists; connect checks this before it
     * creates a client.
     */
    fun isGooglePayEnabled(): Boolean = AppFbContext.getContext() != null

    /** Starts the purchase of [info]'s product: Play's details go to ProductDetailsHandler, which creates the order. */
    fun startPurchase(info: app.billing.ProductInfo) {
        MainScope().launch {
            var connected = false
            // connected stays false when ensureConnected swallowed a failure, because the flow
            // then completes without emitting and this lambda never runs.
            ensureConnected().collect { connected = true }
            val client = billingClient
            // With no connection or no client, the waiting screen gets a BILLING_UNAVAILABLE error
            // instead of a details query.
            if (!connected || client == null) return@launch notifyResult(false, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
            client.queryProductDetailsAsync(listOf(info.productId), info.productType, ProductDetailsHandler(this@GooglePayFbProcess, info))
        }
    }

    /** Play's details of the subscription products [productIds], handed to [onResult] (null when Play can't be reached). */
    fun queryShopProducts(productIds: List<String>, onResult: (List<com.android.billingclient.api.ProductDetails>?) -> Unit) {
        MainScope().launch {
            var connected = false
            ensureConnected().collect { connected = true }
            val client = billingClient
            // onResult receives null both when Play can't be reached and, below, when the query
            // answers with any code other than OK.
            if (!connected || client == null) return@launch onResult(null)
            client.queryProductDetailsAsync(productIds, BillingClient.ProductType.SUBS) { result, details ->
                onResult(if (result.responseCode == BillingClient.BillingResponseCode.OK) details else null)
            }
        }
    }

    /** Opens the Play purchase sheet for [productId], whose details ProductDetailsHandler kept, tagged with the server's [orderId]. */
    fun launchPurchase(productId: String, orderId: String) {
        // Fails with code -1006 when no details were kept for this product, for example after
        // removeProductInfo dropped them.
        val param = paramMap[productId] ?: return notifyResult(false, -1006)
        param.orderId = orderId
        val activity = AppFbContext.currentActivity
        val client = billingClient
        if (activity == null || client == null) return notifyResult(false, BillingClient.BillingResponseCode.ERROR)
        // Requires the kept param to carry its product details; the server's order id is handed to
        // Play along with them.
        val launch = client.launchBillingFlow(activity, param.detail!!, orderId)
        // Only a failed launch is reported here; the outcome of a launched sheet arrives later
        // through purchaseUpdateListener.
        if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
            reportPurchaseResult(false, launch.responseCode, getPurchaseMessage(launch.responseCode))
        }
    }

    /**
     * A purchase came back from Play: a paid one is acknowledged, and PurchaseReporter then has it checked with
     * the server (payment/orderstatus), which alone grants the rights. Pending ones wait.
     */
    fun handlePurchase(purchase: Purchase, itemType: String, isRestore: Boolean) {
        // Pending purchases return without being acknowledged; queryPurchases picks them up once
        // Play reports them as purchased.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // A purchase without an account id is passed on with an empty order id.
        val orderId = PurchaseUtils.run { purchase.accountId } ?: ""
        // With no client the acknowledge call is skipped, and nothing is reported to the screen.
        billingClient?.acknowledgePurchase(purchase.purchaseToken) {
            PurchaseReporter(this, purchase, orderId, itemType, isRestore).onPurchaseResult(it, orderId)
        }
    }

    /** Keeps the acknowledged purchase in the local store (fb_google_pay_data). */
    fun reportPurchase(purchase: Purchase, productId: String, orderId: String?, productType: String) {
        PurchaseSaveTask(PayFbDbHelper.instance.value, purchase.purchaseToken, productType, purchase, orderId).run()
    }

    /** Acknowledges a purchase that Play still holds unacknowledged, then has it checked with the server. */
    fun acknowledgePurchase(purchase: Purchase, orderId: String?, productId: String, silent: Boolean) {
        // Only an OK acknowledgement goes on to the server check; any other code goes to
        // handleFailure, which tells the screen only when the call is not silent.
        billingClient?.acknowledgePurchase(purchase.purchaseToken) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) processPurchase(purchase, orderId, productId, silent)
            else handleFailure(silent, result.responseCode, errorMessage(result.responseCode), purchase)
        }
    }

    /** The server checks the purchase (payment/orderstatus); its answer grants the rights. */
    fun processPurchase(purchase: Purchase, orderId: String?, productId: String, silent: Boolean) {
        // A non-null server answer goes to GooglePayFbProcessCheckOrder1, and a null one is
        // ignored; an error goes to GooglePayFbProcessCheckOrder2 together with the purchase.
        val observer = ConsumerSingleObserver<com.app.sytetix.appshoppay.FbPayCallbackResult?>(
            { it?.let(GooglePayFbProcessCheckOrder1(productId, this, silent)) },
            { GooglePayFbProcessCheckOrder2(productId, this, silent, purchase).invoke(it) }
        )
        // A missing order id is sent as an empty string, and the item type falls back to SUBS when
        // no param is kept for the product.
        FbAppRepository.payCallback(1, orderId ?: "", purchase.purchaseToken, purchase.originalJson, paramMap[productId]?.item_type ?: BillingClient.ProductType.SUBS).subscribe(observer)
        // Tracked so the pending request can be disposed together with the others; if disposables
        // is null, the observer is not tracked.
        disposables?.add(observer)
    }

    /**
     * Derives the message from the code and passes the order id along as the extra info.
     */
    fun handleError(silent: Boolean, code: Int, orderId: String, purchase: Purchase) {
        handleResult(silent, code, errorMessage(code), purchase, orderId)
    }

    fun handleFailure(silent: Boolean, code: Int, message: String, purchase: Purchase) {
        handleResult(silent, code, message, purchase, null)
    }

    /** Processes the purchases Play still holds (paid but not yet checked with the server). */
    suspend fun queryPurchases(silent: Boolean) {
        // The query runs only if the connection emitted, so a failed connect leaves held purchases
        // untouched until the next call.
        ensureConnected().collect {
            billingClient?.queryPurchasesAsync(BillingClient.ProductType.SUBS) { result, purchases ->
                purchases.filter { !it.isAcknowledged && it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
                    PurchaseResultHandler(this, it, PurchaseUtils.run { it.accountId }, BillingClient.ProductType.SUBS, silent).handleBillingResult(result)
                }
            }
        }
    }

    /**
     * Simply reruns the held-purchase query with the given silent flag.
     */
    suspend fun refreshConnection(silent: Boolean) {
        queryPurchases(silent)
    }

    fun removeProductInfo(prodId: String) {
        paramMap.remove(prodId)
    }

    /**
     * The message comes from the code: USER_CANCELED gives the localized cancel text, and any
     * other code gives the generic billing error.
     */
    fun notifyResult(success: Boolean, code: Int) {
        finishWithResult(success, code, errorMessage(code))
    }

    fun reportPurchaseResult(success: Boolean, code: Int, message: String) {
        finishWithResult(success, code, message)
    }

    /** A failed check: a silent one (restore, or code 1015) tells nobody. */
    fun handleResult(silent: Boolean, code: Int, message: String, purchase: Purchase?, info: String?) {
        // A silent failure is dropped here, so the screen hears nothing about it.
        if (!silent) finishWithResult(false, code, message)
    }

    fun finishWithResult(success: Boolean, code: Int, message: String) {
        // Delivered on the main scope so the callback can touch the UI.
        MainScope().launch {
            val cl = callback ?: defaultCallback
            if (success) cl.onSuccess() else cl.onError(code, message)
        }
    }

    interface PayCallback {
        fun onSuccess()
        fun onError(errorCode: Int, errorMsg: String?)
    }

    object ProcessHolder {
        /**
         * For example, message "Billing failed" with code 6 gives "Billing failed (6)".
         */
        fun buildErrorContent(code: Int, message: String): String = "$message ($code)"
    }

    companion object {
        /**
         * A lazily created singleton; the JvmName exposes the getter to Java as instance().
         */
        @get:JvmName("instance")
        val instance: GooglePayFbProcess by lazy { GooglePayFbProcess() }

        @JvmStatic
        fun getInstance(): GooglePayFbProcess = instance

        @JvmStatic
        fun current(): GooglePayFbProcess = instance

        /**
         * False before the first connect and after a disconnect, when billingClient is null.
         */
        @JvmStatic
        fun isReady(): Boolean = instance.billingClient?.isReady == true

        /**
         * Only USER_CANCELED gets its own text; every other code, including OK, maps to the same
         * generic message.
         */
        fun errorMessage(code: Int): String =
            if (code == BillingClient.BillingResponseCode.USER_CANCELED) AppFbContext.getString2(R.string.error_fbls_code_user_cancel)
            else "Google Play billing error"

        fun getPurchaseMessage(code: Int): String = errorMessage(code)
    }

    /**
     * Emits once after connect returns; a setup failure, a missing context or disabled billing
     * makes it complete without emitting, so collectors' lambdas don't run.
     */
    private fun ensureConnected(): Flow<Unit> = flow {
        connect()
        emit(Unit)
    }.catch { e ->
        onEnsureConnectedError(e)
    }

    private suspend fun connect() {
        suspendCancellableCoroutine<Unit> { cont ->
            Log.i("GooglePayProcess", "connect")
            // A client is built only when none exists and a context is available, so repeated
            // connects reuse the same client.
            if (billingClient == null && isGooglePayEnabled()) {
                billingClient = PlayBillingClient(
                    AppFbContext.getContext() ?: throw IllegalArgumentException("Please provide a valid Context."),
                    PurchasesUpdatedListener { result, purchases -> purchaseUpdateListener?.onPurchasesUpdated(result, purchases) },
                )
            }
            // 已连接直接恢复；否则发起连接并等待确认
            if (billingClient != null && billingClient!!.isReady) {
                // The isActive check keeps a cancelled continuation from being resumed.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            } else {
                // Dropping the client on cancellation makes the next connect build and connect a
                // new one.
                cont.invokeOnCancellation {
                    billingClient = null
                }
                // Reached with a null client only when isGooglePayEnabled was false; the exception
                // ends up in ensureConnected's catch.
                val client = billingClient ?: throw IllegalStateException("Google Play billing is not enabled.")
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        // Setup may finish after the caller was cancelled; the result is ignored
                        // then.
                        if (!cont.isActive) return
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) cont.resume(Unit)
                        else cont.resumeWith(Result.failure(BillingFbException(errorMessage(result.responseCode))))
                    }

                    override fun onBillingServiceDisconnected() {
                        // After a disconnect, the next ensureConnected creates and connects a new
                        // client instead of reusing this one.
                        billingClient = null
                    }
                })
            }
        }
    }

    /**
     * The failure is only logged, so the caller learns of it only because nothing was emitted.
     */
    private suspend fun onEnsureConnectedError(e: Throwable) {
        Log.i("GooglePayProcess","ensureConnected catch")
    }

    suspend fun handlePurchaseUpdate(){
        // Runs as silent, so failures while reprocessing held purchases reach no screen.
        refreshConnection(true)
    }

    /**
     * Turns the server's created order into the Play purchase sheet, using the order's product and
     * order ids.
     */
    private inner class OrderResultHandler() : (ShopOrderResult) -> Unit {
        override fun invoke(result: ShopOrderResult) {
            val productId = result.prod_id
            val orderId = result.order_id

            launchPurchase(productId, orderId)
        }
    }
    private inner class OrderErrorHandler() : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // Order creation failures reach the screen with code 1004 and the message that
            // ErrorCodeCheckUtil derives from the exception.
            finishWithResult(false, 1004, ErrorCodeCheckUtil.getError(e))
        }
    }

    class NoOpPayCallback : PayCallback{
        override fun onError(errorCode: Int, errorMsg: String?) {

        }

        override fun onSuccess() {

        }

    }
}
