package app.adapters

import com.app.sytetix.appshoppay.ShopOrderResult
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import functions.ValueConsumer
import functions.ValueFunction

class ShopOrderMapper(
    val mapper: (Any?) -> Any?
) : ValueFunction, ValueConsumer {
    /**
     * Null passes the cast, but a non-null result of another type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = mapper(value) as ShopOrderResult?

    override fun accept(value: Any?) {
        UploadImageImpl.acceptValue(value, mapper)
    }
}
