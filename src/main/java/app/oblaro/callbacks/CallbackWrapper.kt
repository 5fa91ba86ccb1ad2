package app.oblaro.callbacks

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comrepository.CommonRepository
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize

/**
 * Adapter over one captured value: a function for [accept] and [apply],
 * a video size handed to a player listener for [invoke] (ExoPlayer's ListenerSet event, named here as
 * the library names it).
 */
class CallbackWrapper(private val target: Any) :
    Consumer<Any?>,
    Function<Any?, Any?>,
    ListenerSet.Event<Any> {

    /**
     * Each method casts target differently, so one instance suits only one use; a wrong type
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) = (target as (Any?) -> Unit)(value)

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = CommonRepository.applyUpdatePushToken(input, target as (Any?) -> Unit)

    /**
     * Here target must be a VideoSize.
     */
    override fun invoke(listener: Any) = (listener as Player.Listener).onVideoSizeChanged(target as VideoSize)
}
