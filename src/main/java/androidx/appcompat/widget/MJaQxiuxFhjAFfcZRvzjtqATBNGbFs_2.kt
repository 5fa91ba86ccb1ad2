/*
 * Runs a deferred action on a stored target, chosen by the integer code. Code 0 calls
 * vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(false) on a QCdSmiFexvsbjHwLHWASoEgaMBuOjVWN_2. Any code other
 * than 0 or 1 makes the medias image view inside a view visible.
 */
package androidx.appcompat.widget

import android.view.View
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show

class MJaQxiuxFhjAFfcZRvzjtqATBNGbFs_2(
    @JvmField val UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc: Any,
    @JvmField val YpJQGJAcecsJgLsNDxtcCGPSpssMHupU: Int,
) : Runnable {

    override fun run() {
        when (YpJQGJAcecsJgLsNDxtcCGPSpssMHupU) {
            0 -> {
                val bottomScrollView = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as QCdSmiFexvsbjHwLHWASoEgaMBuOjVWN_2
                bottomScrollView.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(false)
            }
            1 -> {
                UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as androidx.room.YdOXLNpXwmYagsRZNaTbUCPmvKjymJU_2
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
            else -> {
                // The target must be a View whose hierarchy holds R.id.medias_image_view.
                val itemView = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as View
                val imageView = itemView.findViewById<View>(R.id.medias_image_view)
                imageView.show(true)
            }
        }
    }
}
