package constants

/** The account's is_hide value while incognito mode is on (ProfileFragment shows isHide == 1 as on). */
object HideMode {
    const val HIDDEN = 1
}
