/*
 * Wraps one target object for two callback shapes: an Rx mapping step chosen by kind, and a
 * deferred handler that hands the target and the arriving provider to a static helper.
 */
package app.adapters

import io.reactivex.functions.Function
import com.dalravia.lib.common.fileload.down.DownTaskBean
import com.dalravia.lib.common.fileload.down.Downloader
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class DownloadResultHandler(
    val target: Any,
    val kind: Int
) : Function<Any?, Any?>, Deferred.DeferredHandler<Any?> {
    /**
     * Any kind other than 0 takes the error branch, so target must then be a DownTaskBean and
     * value a Throwable or null.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (target as (Any?) -> Any?)(value) as String?
        else -> Downloader.errorToPair(target as DownTaskBean, value as Throwable?)
    }

    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy
            .vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }
}
