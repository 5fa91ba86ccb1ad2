/*
 * Lets one Lambda act as an RxJava Function or Consumer; each method casts block to a one-argument
 * function, so a lambda with any other arity throws ClassCastException.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.app.sytetix.appbeans.MixDataEntity
import kotlin.jvm.internal.Lambda

class MixDataAdapter(
    val block: Lambda<*>,
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun apply(value: Any?): MixDataEntity? {
        @Suppress("UNCHECKED_CAST")
        return (block as (Any?) -> MixDataEntity?).invoke(value)
    }

    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (block as (Any?) -> Unit).invoke(value)
    }
}
