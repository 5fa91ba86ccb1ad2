/*
 * Wraps one lambda as an RxJava Function that calls it directly, and as a Consumer that passes
 * each value with it to UploadImageImpl.acceptAction.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.fileload.upload.UploadImageImpl

class DialogClickListener(
    val block: (Any?) -> Any?,
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(value: Any?) {
        UploadImageImpl.acceptAction(value, block)
    }

    override fun apply(value: Any?): Any? {
        return block.invoke(value)
    }
}
