/*
 * Uses one function as a Function whose result must be a ShopOrderResult or null, and as a
 * Consumer that passes the value and function to UploadImageImpl.acceptValue.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.app.sytetix.appshoppay.ShopOrderResult
import com.dalravia.lib.common.fileload.upload.UploadImageImpl

class ShopOrderMapper(
    val mapper: (Any?) -> Any?
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(value: Any?): Any? = mapper(value) as ShopOrderResult?

    override fun accept(value: Any?) {
        UploadImageImpl.acceptValue(value, mapper)
    }
}
