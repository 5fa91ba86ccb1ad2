package runnables

/** Runs a runnable after a delay, or drops it before then (DelayedTokenScheduler). */
interface DelayedRunnableScheduler {
    fun postDelayed(runnable: Runnable, delayMillis: Long)

    fun removeCallbacks(runnable: Runnable)
}
