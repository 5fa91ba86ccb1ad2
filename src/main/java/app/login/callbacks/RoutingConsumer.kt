/*
 * Forwards each received value to func; both branches of the type switch make the same call, so
 * type never changes the outcome.
 */
package app.login.callbacks

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class RoutingConsumer(
    @JvmField val type: Int,
    @JvmField val func: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(data: Any?) {
        when (type) {
            0 -> {
                func.invoke(data)
            }
            else -> {
                func.invoke(data)
            }
        }
    }
}
