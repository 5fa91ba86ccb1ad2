/*
 * One click handler branches on an integer code: zero opens a delete-confirmation dialog over the
 * host activity, and any other value reloads the host's web view.
 */
package com.app.sytetix.main.privacy

import app.dialog2.MessageDialog
import app.web.WebPageController
import android.view.View
import com.app.cryptosignal.R

/**
 * Shared click listener: [type] selects whether [host] is a [PrivacyImageFbActivity]
 * asking to confirm a delete, or a [WebPageController] whose page is reloaded.
 */
class PrivacyClickListener(
    val host: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            SHOW_DELETE_DIALOG -> {
                // The cast throws ClassCastException if host is not that activity, so the type and
                // the host must be passed as a matching pair.
                val activity = host as PrivacyImageFbActivity
                val builder = MessageDialog.Builder()
                builder.title = activity.getString(R.string.privacy_fbls_del_title)
                builder.message = activity.getString(R.string.privacy_fbls_del_desc)
                builder.confirmText = activity.getString(R.string.btn_fbls_sure)
                builder.onConfirm = DeleteDialogAction(activity)
                MessageDialog(activity, builder).show()
            }
            else -> {
                (host as WebPageController).apply {
                    // The safe call skips the reload when no web view is set.
                    webView?.reload()
                }
            }
        }
    }

    companion object {
        const val SHOW_DELETE_DIALOG = 0
    }
}
