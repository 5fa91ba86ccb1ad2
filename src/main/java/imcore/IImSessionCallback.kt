package imcore

/** Told when the app user logs in or out, so the IM session can follow (AppConfigManager.imCoreCallBack). */
interface IImSessionCallback {
    fun onLogin()
    fun onLogout()
}
