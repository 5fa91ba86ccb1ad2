package listener

import wrapper.LambdaListener

/** Holds the app-wide listener that AppConfigManager.initApp installs. */
object ListenerHolder {
    var listener: LambdaListener? = null
}
