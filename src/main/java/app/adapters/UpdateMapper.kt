package app.adapters

import com.dalravia.lib.common.fileload.UpdateManager
import functions.ValueFunction

class UpdateMapper(
    val kind: Int,
    val mapper: (Any?) -> Any?
) : ValueFunction {
    override fun apply(value: Any?): Any? = when (kind) {
        // Kind 0 returns the mapper's result as is, with no cast.
        0 -> mapper(value)
        else -> UpdateManager.mapToName(value, mapper)
    }
}
