/*
 * Kind 0 returns the wrapped function's result as is; other kinds pass the value and function to
 * UpdateManager.mapToName.
 */
package app.adapters

import io.reactivex.functions.Function
import com.dalravia.lib.common.fileload.UpdateManager

class UpdateMapper(
    val kind: Int,
    val mapper: (Any?) -> Any?
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> mapper(value)
        else -> UpdateManager.mapToName(value, mapper)
    }
}
