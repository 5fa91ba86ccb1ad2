/*
 * Runs a deferred start-up step picked by kind: 0 installs an application-context wrapper on
 * ProxyUrlResolver, and any other kind starts the support activity's keyboard height provider.
 */
package app.login

import android.content.ContextWrapper
import cacheproxy.AppContextWrapper
import app.view.util.ProxyUrlResolver
import com.app.sytetix.FlinGoApplication
import com.app.sytetix.imchat.OnlineSupportFbActivity

class DeferredStartRunnable(val target: ContextWrapper, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind must match the target's class, because a mismatch makes this cast throw
                // ClassCastException.
                val context = target as FlinGoApplication
                val i: Int = FlinGoApplication.DEFAULT_FLAG
                ProxyUrlResolver.proxy = AppContextWrapper(context.applicationContext)
            }
            else -> {
                val activity = target as OnlineSupportFbActivity
                val i: Int = OnlineSupportFbActivity.defaultPosition
                activity.keyboardHeightProvider?.start()
            }
        }
    }
}
