package app.status

/**
 * Values of the account status sent to account/accountstatus.
 */
object OnLineStatus {
    const val ONLINE = 1
}
