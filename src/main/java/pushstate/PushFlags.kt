package pushstate

/** Push switches; the GeTui fallback is not part of this app, so it stays off. */
object PushFlags {
    @JvmStatic
    var geTuiTurnedOn: Boolean = false
}
