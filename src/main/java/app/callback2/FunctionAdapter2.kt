package app.callback2

import io.reactivex.functions.Function
import apicall.Result
import callbacks.ValueUtil
import chatcallbacks.ValueMapper
import sampling.Config
import sampling.Transform

/**
 * Adapter that exposes Kotlin functions as value mappers and converts a time
 * in microseconds to a sample position.
 */
    class FunctionAdapter2(val delegate: Any) : ValueMapper, Function<Any?, Any?>,
        Transform.Op {
        override fun apply(t: Any?): Any? {
            val function = delegate as Function1<Any?, Any?>
            // A non-null result that is not a Result throws ClassCastException here.
            return function.invoke(t) as Result?
        }

        override fun transform(timeUs: Long): Long {
            val config = delegate as Config
            // Multiply before dividing to keep precision, then clamp to [0, sampleCount - 1]; e.g.
            // 500000 µs at 44100 Hz gives sample 22050.
            return ValueUtil.constrain(timeUs * config.sampleRate / 1000_000L, 0L, config.sampleCount - 1L)
        }

        override fun apply(t: Any?, u: Any?): Pair<*, *>? {
            val function = delegate as Function2<Any?, Any?, Pair<*, *>?>
            return function.invoke(t, u)
        }
    }
