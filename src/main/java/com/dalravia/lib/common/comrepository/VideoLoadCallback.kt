/*
 * Routes each consumed value by type, either to the repository's user-info error handler or
 * straight to target, and as a PlayBack callback passes a session's state to a listener.
 */
package com.dalravia.lib.common.comrepository

import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2
import io.reactivex.functions.Consumer
import listeners.Callbacks
import session.SessionData

class VideoLoadCallback(@JvmField val target: Any?, @JvmField val type: Int) : Consumer<Any?>, Callbacks.PlayBack<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> CommonRepository.acceptUserInfoError(t, target as (Any?) -> Unit)
            else -> (target as (Any?) -> Unit).invoke(t)
        }
    }

    override fun invoke(context: Any?) {
        // Here target must be a SessionData, not the function that accept expects, so a mismatch
        // throws on the cast.
        val session = target as SessionData
        val listener = context as GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
        listener.SkUJGvsyATixHoKGQqUhHDTsXoAHEYK(session.state)
    }
}
