/*
 * Wraps an untyped target so it can act as an RxJava Consumer, by invoking the target as a
 * one-argument function, or as a refresh listener that forwards to
 * UiRefreshLayout.notifyHeaderRefresh.
 */
package app.billing

import io.reactivex.functions.Consumer
import com.dalravia.base.core.baseview.recyclerview.UiRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CallbackAdapter(
    private val target: Any,
    private val kind: Int
) : Consumer<Any?>, RefreshCallbacks.RefreshListener {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as Function1<Any?, Unit>).invoke(t)
            else -> (target as Function1<Any?, Unit>).invoke(t)
        }
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        UiRefreshLayout.notifyHeaderRefresh(target as UiRefreshLayout.OnRefreshListener, layout)
    }
}
