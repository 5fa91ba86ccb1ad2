/*
 * apply invokes the untyped source as a function returning String; action casts the same source to
 * StaticConfigManager and passes it on.
 */
package app.adapters

import io.reactivex.functions.Function
import io.rong.imlib.thread.IAction
import io.rong.imlib.url.StaticConfigManager

class StringFunctionAction(val source: Any?) : Function<Any?, Any?>, IAction {
    override fun apply(o: Any?): Any? = (source as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(o) as String?
    override fun action() = StaticConfigManager.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(source as StaticConfigManager)
}
