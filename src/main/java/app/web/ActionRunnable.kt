/*
 * Runs one of two deferred actions picked by kind: 0 calls onDismiss on the JsBridge payload's
 * host if it has one, and any other value passes 2 to DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw.
 */
package app.web

import com.google.android.exoplayer2.ui.JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2

class ActionRunnable(val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The payload type must match kind, or this cast throws ClassCastException.
                val view = payload as JsBridge
                val host = view.host
                if (host != null) {
                    host.onDismiss()
                }
            }
            else -> {
                val holder = payload as JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2
                holder.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw(2)
            }
        }
    }
}
