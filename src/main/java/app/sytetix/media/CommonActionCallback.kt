package app.sytetix.media

/** What a list's error row (BlockExceptionView) asks of the screen that lists it. */
interface CommonActionCallback {
    fun reloadList()

    /** The error row's retry button: loads the list again. */
    fun onRetry() = reloadList()
}
