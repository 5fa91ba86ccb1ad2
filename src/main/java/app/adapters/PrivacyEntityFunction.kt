/*
 * Wraps one callback for RxJava; apply casts its result to PrivacyLookFbEntity, and accept ignores
 * the result.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.app.sytetix.appbeans.PrivacyLookFbEntity

class PrivacyEntityFunction(val callback: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(o: Any?) { callback(o) }
    override fun apply(o: Any?): Any? = callback(o) as PrivacyLookFbEntity?
}
