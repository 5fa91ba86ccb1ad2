/*
 * Serves three interfaces over one untyped target. As a Consumer the target is a lambda, and as a
 * Function it is the callback passed to CommonRepository.applyMatchRead. As an observer it is a
 * player. Each role casts the target at call time.
 */
package app.chat.rx

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comrepository.CommonRepository
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2

class ChatConsumerAdapter(val target: Any?) : Consumer<Any?>, Function<Any?, Any?>,
    Callbacks.Action.Observer {
    override fun accept(t: Any?) {
        (target as ((Any?) -> Unit)).invoke(t)
    }

    /**
     * The cast is nullable, so a null target reaches applyMatchRead as null instead of throwing.
     */
    override fun apply(value: Any?): Any? =
        CommonRepository.applyMatchRead(value, target as ((Any) -> Unit)?)

    // Wraps the lifecycle owner and passes it to the given player listener.
    override fun observe(value: Any?, owner: Callbacks.ViewLifecycleOwner?) {
        // A target or value of the wrong type throws ClassCastException here.
        val player = target as YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2
        val listener = value as GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
        val inner = player.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs
        listener.oDSCqhHabvrNyntHSlppdKsnBGobyORvPE(GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2(owner))
    }
}
