package listeners

/** Callback holder: a PlayBack runs one call on the listener it is handed (ReleaseConsumer, VideoLoadCallback). */
interface Callbacks {
    interface PlayBack<T> {
        fun invoke(callback: T)
    }
}
