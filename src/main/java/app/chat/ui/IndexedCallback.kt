/*
 * Reads target by role: a lambda for accept, a callback for
 * CommonRepository.applyReportUserToString in apply, and a PlaybackEvent in invoke.
 */
package app.chat.ui

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comrepository.CommonRepository
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2
import playback.PlaybackEvent

class IndexedCallback(val target: Any?, val kind: Int) : Consumer<Any?>,
    Function<Any?, Any?>, Callbacks.Action.Invocable {
    override fun accept(t: Any?) {
        // Both branches cast and call identically, so kind has no effect here.
        when (kind) {
            0 -> (target as ((Any?) -> Unit)).invoke(t)
            else -> (target as ((Any?) -> Unit)).invoke(t)
        }
    }

    override fun apply(value: Any?): Any? {
        // Both branches pass the same nullable callback, so apply also behaves the same for every
        // kind.
        return when (kind) {
            0 -> (target as ((Any) -> Unit)?).let { cb ->
                CommonRepository.applyReportUserToString(value, cb)
            }
            else -> CommonRepository.applyReportUserToString(value, target as ((Any) -> Unit)?)
        }
    }

    // Hands the captured event to the given player listener.
    override fun invoke(listener: Any?) {
        // The cast is nullable, so a null target is passed on as a null event.
        val event = target as PlaybackEvent?
        (listener as GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2).JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq(event)
    }
}
