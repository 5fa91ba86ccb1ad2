package constants

/**
 * Switch type of the incognito dialog's "turn on" row (FbIncognitoSwitchView.updateSwitch); the
 * "turn off" row passes 0. It equals the account's is_hide value for hidden (HideMode.HIDDEN).
 */
object VisibilityStatus {
    const val VISIBLE = 1
}
