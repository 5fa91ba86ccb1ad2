/*
 * Function whose index picks the mapping: 0 casts the lambda's result to UserEntity? and throws
 * ClassCastException on other types, and any other index defers to Downloader.mapToDownTask.
 */
package app.adapters

import io.reactivex.functions.Function
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.fileload.down.Downloader

class UserEntityMapper(
    val index: Int,
    val block: (Any?) -> Any?,
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return when (index) {
            0 -> {
                block.invoke(value) as UserEntity?
            }
            else -> {
                Downloader.mapToDownTask(value, block)
            }
        }
    }
}
