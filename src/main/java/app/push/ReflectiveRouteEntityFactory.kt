/*
 * Serves as a playback event that forwards to PlaybackListener.handleUpdate. Its static helpers
 * read one unsigned byte through a transform and reflectively construct a route parameter,
 * attaching it to a RouteActionEntity.
 */
package app.push

import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Intrinsics
import mediadata.PlaybackData
import mediautil.Listeners

class ReflectiveRouteEntityFactory(info: PlaybackListener.Info?, data: PlaybackData?) :
    Listeners.Event<PlaybackListener> {

    override fun invoke(listener: PlaybackListener) {
        listener.handleUpdate()
    }

    companion object {
        @OptIn(ExperimentalUnsignedTypes::class)
        @JvmStatic
        fun applyToByte(bytes: UByteArray, index: Int, transform: (UByte) -> Any?): Any? {
            // An index outside the array throws before transform runs.
            return transform(bytes[index])
        }

        @JvmStatic
        fun createParam(
            constructor: Constructor<*>,
            args: Array<Any?>,
            message: String,
            entity: RouteActionEntity
        ): Any {
            // Exceptions from the constructor propagate, and the instance is null-checked with the
            // given message before it is stored as the entity's param and returned.
            val targetParam = constructor.newInstance(*args)
            Intrinsics.checkNotNull(targetParam, message)
            // 设置实体参数
            entity.param = targetParam
            return targetParam
        }
    }
}
