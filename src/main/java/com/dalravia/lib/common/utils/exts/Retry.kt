/*
 * Builds a handler that turns a Flowable of errors into a Flowable of retry signals. Each error is
 * paired with its attempt number, and each of the first three attempts is answered by a two-second
 * timer.
 */
package com.dalravia.lib.common.utils.exts

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

object Retry {
    private const val RETRY_COUNT = 3
    private const val RETRY_DELAY = 2L

    fun withPeriodDelay(): (Flowable<Throwable>) -> Flowable<Long> {
        return withPeriodDelay(RETRY_COUNT, RETRY_DELAY, TimeUnit.SECONDS)
    }

    private fun withPeriodDelay(
        maxRetryCount: Int, initialDelay: Long, unit: TimeUnit
    ): (Flowable<Throwable>) -> Flowable<Long> {
        return { errors ->
            errors.zipWith(
                Flowable.range(1, maxRetryCount + 1),
                BiFunction { t1: Throwable, t2: Int ->
                    Pair(t1, t2)
                }).flatMap {
                val (t, count) = it
                // Attempt four, where count is maxRetryCount + 1, or any UnknownHostException
                // rethrows the error instead of emitting a timer.
                if (count <= maxRetryCount && t !is UnknownHostException) {
                    Flowable.timer(initialDelay, unit)
                } else throw t
            }
        }
    }
}
