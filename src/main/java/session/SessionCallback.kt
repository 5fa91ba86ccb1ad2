package session

/** The user session's hooks (UserSessionManager): sign-out of the IM and Firebase sessions, and start. */
interface SessionCallback {
    fun logout2()
    fun onStart()
}
