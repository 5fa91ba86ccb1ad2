package app.view.util

/** The volume the media players play at, shared by every card and preview (0 muted, 1 full). */
object AudioVolume {
    @JvmField
    var volume = 0f
}
