/*
 * Wraps a stored target so it can serve as an RxJava Consumer and as an Action.Invocable. In
 * accept, the target is a function: kinds 0 and 1 call it with the value, and other kinds pass
 * both the value and the target to CommonRepository.acceptChatRecallError. In invoke, the target
 * is instead read as a value holder.
 */
package app.chat.ui

import io.reactivex.functions.Consumer
import app.callbacks.Action
import com.dalravia.lib.common.comrepository.CommonRepository
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2

class CallbackAdapter(private val target: Any,
                     private val kind: Int) : Consumer<Any>, Action.Invocable {
    override fun accept(param: Any) {
        when (kind) {
            // Kinds 0 and 1 do the same thing; the unchecked cast only fails when the target is
            // actually invoked.
            0 -> (target as (Any) -> Unit).invoke(param)
            1 -> (target as (Any) -> Unit).invoke(param)
            else -> CommonRepository.acceptChatRecallError(param, target as (Any) -> Unit)
        }
    }

    // The argument is the listener; the target holds the value handed to it
    override fun invoke(p1: Any) {
        (p1 as GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2)
            .cTtYjSqyrdGJGkRBFwsEvJxMVauxsPOziT((target as YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2).syWGOnfpNwfDwvpcioFySJeZHIeiTuX)
    }
}
