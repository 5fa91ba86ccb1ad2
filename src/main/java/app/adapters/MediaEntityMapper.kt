package app.adapters

import com.dalravia.lib.common.comentity.FbMediaEntity

/**
 * Adapts a lambda that produces a nullable FbMediaEntity to ChatCallbacks.ValueFunction.
 */
class MediaEntityMapper(
    val block: (Any?) -> FbMediaEntity?,
) : ChatCallbacks.ValueFunction {
    override fun apply(value: Any?): FbMediaEntity? = block.invoke(value)
}
