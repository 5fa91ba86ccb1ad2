package app.adapters

import io.reactivex.functions.Function
import com.dalravia.lib.common.comentity.FbMediaEntity

/**
 * Adapts a lambda that produces a nullable FbMediaEntity to Function.
 */
class MediaEntityMapper(
    val block: (Any?) -> FbMediaEntity?,
) : Function<Any?, Any?> {
    override fun apply(value: Any?): FbMediaEntity? = block.invoke(value)
}
