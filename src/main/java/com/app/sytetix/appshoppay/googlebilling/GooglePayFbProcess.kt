package com.app.sytetix.appshoppay.googlebilling

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

import app.billing.BillingSetupCallback
import billingclient.PlayBillingClient

import com.android.billingclient.api.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2
import com.android.billingclient.api.PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2
import com.android.billingclient.api.RUWEGhSRLvufGkDwIWELzdZsqCVmJOKhB_2
import com.android.billingclient.api.YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2
import com.android.billingclient.api.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2

import com.app.sytetix.appshoppay.ShopOrderResult
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import com.google.android.gms.internal.play_billing.zzb

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePayFbProcess(
) : BasePayProcess() {
    var billingClient: PlayBillingClient? = null
    var purchaseUpdateListener: PurchaseUpdateListener? = null

    private fun ensureConnected(): Flow<Unit> = flow {
        connect()
        emit(Unit)
    }.catch { e ->
        onEnsureConnectedError(e)
    }

    private suspend fun connect() {
        // Exceptions thrown in this block, such as a missing context or listener, leave connect()
        // and are swallowed by the catch in ensureConnected, so no Unit is emitted.
        suspendCancellableCoroutine<Unit> { cont ->
            Log.i("GooglePayProcess", "connect")
            if (billingClient == null && isGooglePayEnabled()) {
                billingClient = yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2(
                    AppFbContext.getContext() ?: throw IllegalArgumentException("Please provide a valid Context."),
                    purchaseUpdateListener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."),
                )
            }
            // 已连接直接恢复；否则发起连接并等待确认
            if (billingClient != null && billingClient!!.isReady) {
                // A cancelled continuation must not be resumed, so the ready path checks first.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            } else {
                // Dropping the client on cancellation makes the next connect() build a fresh
                // instance.
                cont.invokeOnCancellation {
                    billingClient = null
                }
                val callback = BillingSetupCallback(cont, this@GooglePayFbProcess)
                // Copying to a local lets the mutable property be smart-cast and keeps it from
                // changing mid-check.
                val client = billingClient
                if (client != null) {
                    val impl = client as yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2
                    if (impl.isReady) {
                        zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.")
                        // Even an already-ready client reports through the callback, so the
                        // waiting coroutine resumes on every non-binding path.
                        impl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(
                            PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(6)
                        )
                        callback.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw)
                    } else if (impl.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb == 1) {
                        zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.")
                        val result = YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy
                        impl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(
                            PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(37, 6, result)
                        )
                        callback.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(result)
                    } else if (impl.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb == 3) {
                        zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                        val result = YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU
                        impl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(
                            PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(38, 6, result)
                        )
                        callback.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(result)
                    } else {
                        // Set to 1 before binding so an overlapping call takes the "connecting"
                        // branch, and reset to 0 if binding fails.
                        impl.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb = 1
                        val broadcastManager = impl.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy
                        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                        val receiver = broadcastManager.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk
                        val receiverContext = broadcastManager.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb
                        // 购买更新广播只注册一次
                        if (!receiver.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo) {
                            // API 33 and above register through a separate helper; older levels
                            // use the two-argument registerReceiver.
                            if (Build.VERSION.SDK_INT >= 33) {
                                RUWEGhSRLvufGkDwIWELzdZsqCVmJOKhB_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(
                                    receiverContext,
                                    receiver.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk,
                                    filter
                                )
                            } else {
                                receiverContext.registerReceiver(
                                    receiver.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk,
                                    filter
                                )
                            }
                            // Set only after registering, so the receiver is registered at most
                            // once per client.
                            receiver.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo = true
                        }
                        zzb.zzi("BillingClient", "Starting in-app billing setup.")
                        // The callback is stored here. When the bind succeeds, the coroutine stays
                        // suspended until something holding this object invokes it.
                        impl.umsexkgEFYzsDoULAsuxFgXgnXJolr = GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2(impl, callback)
                        // 绑定 Play 商店结算服务
                        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                        // Restricting the package keeps other apps from answering the bind action.
                        intent.setPackage("com.android.vending")
                        val services: List<ResolveInfo>? = impl.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX.packageManager
                            .queryIntentServices(intent, 0)
                        // 绑定失败时上报的原因码
                        var reason = 1
                        if (services != null && services.isNotEmpty()) {
                            // Only the first resolved service is tried.
                            val serviceInfo: ServiceInfo? = services[0].serviceInfo
                            if (serviceInfo != null) {
                                val packageName = serviceInfo.packageName
                                val name = serviceInfo.name
                                // The resolved package is checked again, because resolution alone
                                // does not ensure it.
                                if ("com.android.vending" == packageName && name != null) {
                                    val component = ComponentName(packageName, name)
                                    // The bind uses a copy so the query intent is left unchanged.
                                    val bindIntent = Intent(intent)
                                    bindIntent.component = component
                                    bindIntent.putExtra("playBillingLibraryVersion", impl.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk)
                                    // Flag 1 is Context.BIND_AUTO_CREATE.
                                    if (impl.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX.bindService(
                                            bindIntent, impl.umsexkgEFYzsDoULAsuxFgXgnXJolr, 1
                                        )
                                    ) {
                                        zzb.zzi("BillingClient", "Service was bonded successfully.")
                                        // This returns without resuming; completion is left to the
                                        // stored connection object.
                                        return@suspendCancellableCoroutine
                                    }
                                    zzb.zzj("BillingClient", "Connection to Billing service is blocked.")
                                    reason = 39
                                } else {
                                    zzb.zzj("BillingClient", "The device doesn't have valid Play Store.")
                                    reason = 40
                                }
                            }
                        } else {
                            reason = 41
                        }
                        // Returning to 0 lets a later call attempt a fresh bind.
                        impl.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb = 0
                        zzb.zzi("BillingClient", "Billing service unavailable on device.")
                        val unavailable = YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo
                        impl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(
                            PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(reason, 6, unavailable)
                        )
                        callback.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(unavailable)
                    }
                }
            }
        }
    }

    /**
     * The error is only logged; collectors see the flow complete with no value.
     */
    private suspend fun onEnsureConnectedError(e: Throwable) {
        Log.i("GooglePayProcess","ensureConnected catch")
    }

    suspend fun handlePurchaseUpdate(){
        refreshConnection(true)
    }

    private inner class OrderResultHandler() : (ShopOrderResult) -> Unit {
        override fun invoke(result: ShopOrderResult) {
            val productId = result.prod_id
            val orderId = result.order_id

            launchPurchase(productId, orderId)
        }
    }
    private inner class OrderErrorHandler() : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // Order creation failures end the flow as unsuccessful, with the message from
            // ErrorCodeCheckUtil.
            finishWithResult(false, 1004, ErrorCodeCheckUtil.getError(e))
        }
    }

    /**
     * Both results are ignored, for callers that need no outcome.
     */
    class NoOpPayCallback : PayCallback{
        override fun onError(errorCode: Int, errorMsg: String) {

        }

        override fun onSuccess() {

        }

    }
}
