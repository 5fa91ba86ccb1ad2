/*
 * Turns five optional integer entries of an Android Bundle into a
 * vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 instance and, as an Action.Invocable, forwards each
 * invocation to an EventListener's onStateEvent. The int condition it implements rejects every
 * input, and its companion offers a static helper that null-checks an iterable and a function
 * before iterating the iterable. No state is held, so calls can come in any order.
 */
package app.push

import android.os.Bundle
import callbacks.Action
import checks.Checks
import com.google.android.exoplayer2.audio.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
import com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2
import kotlin.jvm.internal.Intrinsics
import listeners.ErrorListener

class BundleAudioParser : Action.Invocable, ErrorListener,
    auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2<auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2>,
    Checks.IntCondition {

    constructor()

    constructor(eventTime: EventListener.EventTime, flag: Boolean)

    companion object {
        // Checks both arguments against the given parameter names before iterating
        @JvmStatic
        fun checkedIterator(
            iterable: Iterable<*>?,
            iterableParam: String,
            function: Function1<*, *>?,
            functionParam: String
        ): Iterator<*> {
            // Both checks run before any iteration, so a null argument throws at once, naming the
            // caller's parameter string rather than this method's own.
            Intrinsics.checkNotNullParameter(iterable, iterableParam)
            Intrinsics.checkNotNullParameter(function, functionParam)
            return iterable!!.iterator()
        }
    }

    override fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(bundle: Bundle): auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 {
        // Keys absent from the bundle fall back to 0, 0, 1, 1 and 0 in argument order; a bundle
        // holding only the first key with value 3 yields arguments 3, 0, 1, 1, 0.
        return vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2(
            if (bundle.containsKey(vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.tevvznUoOmwuYKYMJJXksEKfbuwufOa)) bundle.getInt(
                vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.tevvznUoOmwuYKYMJJXksEKfbuwufOa
            ) else 0,
            if (bundle.containsKey(vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.admUNoFjwmxLLXyrIYlqrxJkeYZJAT)) bundle.getInt(
                vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.admUNoFjwmxLLXyrIYlqrxJkeYZJAT
            ) else 0,
            if (bundle.containsKey(vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.wUJpczgDLlzGMAkjpzYPlNwybTUESTFeNZ)) bundle.getInt(
                vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.wUJpczgDLlzGMAkjpzYPlNwybTUESTFeNZ
            ) else 1,
            if (bundle.containsKey(vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.AngzVolLVoyXoGpPruFDLFDjNDHfFDp)) bundle.getInt(
                vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.AngzVolLVoyXoGpPruFDLFDjNDHfFDp
            ) else 1,
            if (bundle.containsKey(vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.GGPDOKfNMdaGXTvHUJJZjHrgXFVqzcmBT)) bundle.getInt(
                vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.GGPDOKfNMdaGXTvHUJJZjHrgXFVqzcmBT
            ) else 0
        )
    }

    override fun onError(e: Exception?) {

    }

    /**
     * A listener that is not an EventListener makes the cast throw ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as EventListener).onStateEvent()
    }

    override fun matches(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        fifth: Int
    ): Boolean {
        // Returns false for every combination of the five values.
        return false
    }
}
