/*
 * Maps values with the wrapped function: kind 0 applies it directly and requires a MixDataEntity
 * or null, while other kinds delegate to UpdateManager.mapToSingle.
 */
package app.adapters

import io.reactivex.functions.Function
import com.app.sytetix.appbeans.MixDataEntity
import com.dalravia.lib.common.fileload.UpdateManager

class MixDataMapper(
    val kind: Int,
    val mapper: (Any?) -> Any?
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> mapper(value) as MixDataEntity?
        else -> UpdateManager.mapToSingle(value, mapper)
    }
}
