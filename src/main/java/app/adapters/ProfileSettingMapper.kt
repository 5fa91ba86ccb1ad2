package app.adapters

import com.dalravia.lib.common.comentity.ProfileSettingBean
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import functions.ValueFunction

class ProfileSettingMapper(
    val kind: Int,
    val mapper: (Any?) -> Any?
) : ValueFunction {
    /**
     * Kind 0 casts the mapper's result, and any other kind delegates to UploadImageImpl.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> mapper(value) as ProfileSettingBean?
        else -> UploadImageImpl.mapToString(value, mapper)
    }
}
