/*
 * Kind 0 applies the wrapped function and requires a ProfileSettingBean or null; any other kind
 * passes the value and function to UploadImageImpl.mapToString instead.
 */
package app.adapters

import io.reactivex.functions.Function
import com.dalravia.lib.common.comentity.ProfileSettingBean
import com.dalravia.lib.common.fileload.upload.UploadImageImpl

class ProfileSettingMapper(
    val kind: Int,
    val mapper: (Any?) -> Any?
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> mapper(value) as ProfileSettingBean?
        else -> UploadImageImpl.mapToString(value, mapper)
    }
}
