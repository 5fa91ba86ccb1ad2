/*
 * Runs when the billing connection fails: if the process holds a client, it ends that client's
 * connection by hand, and in every case it then clears the process's client reference. The
 * teardown runs inside a try, so an exception is logged rather than thrown. The finally block sets
 * the client's field to 3 whether or not the teardown finished.
 */
package com.app.sytetix.appshoppay.googlebilling

import com.android.billingclient.api.PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2
import com.android.billingclient.api.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2
import com.google.android.gms.internal.play_billing.zzb

class GooglePayFbProcessConnectCallback(
    private val process: GooglePayFbProcess
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val client = process.invoker
        if (client != null) {
            //结束 billing 连接
            val impl = client as yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2
            impl.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(
                PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(12)
            )
            try {
                impl.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb()
                if (impl.umsexkgEFYzsDoULAsuxFgXgnXJolr != null) {
                    val connection = impl.umsexkgEFYzsDoULAsuxFgXgnXJolr
                    // Both writes happen while holding the connection's own lock object.
                    synchronized(connection.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb) {
                        connection.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo = null
                        connection.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk = true
                    }
                }
                // Unbinding needs both fields set, and clearing the connection afterwards stops it
                // from being unbound twice.
                if (impl.umsexkgEFYzsDoULAsuxFgXgnXJolr != null && impl.YdOXLNpXwmYagsRZNaTbUCPmvKjymJU != null) {
                    zzb.zzi("BillingClient", "Unbinding from service.")
                    impl.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX.unbindService(impl.umsexkgEFYzsDoULAsuxFgXgnXJolr)
                    impl.umsexkgEFYzsDoULAsuxFgXgnXJolr = null
                }
                impl.YdOXLNpXwmYagsRZNaTbUCPmvKjymJU = null
                val service = impl.AngzVolLVoyXoGpPruFDLFDjNDHfFDp
                if (service != null) {
                    // The executor is shut down and then dropped, so it cannot take new work.
                    service.shutdownNow()
                    impl.AngzVolLVoyXoGpPruFDLFDjNDHfFDp = null
                }
            } catch (e: Exception) {
                zzb.zzk("BillingClient", "There was an exception while ending connection!", e)
            } finally {
                impl.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb = 3
            }
        }
        process.invoker = null
    }
}
