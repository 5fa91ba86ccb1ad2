/*
 * Turns a click into one of two actions, chosen by the mode given at construction: showing a
 * three-entry action sheet for a chat screen, or finishing a media preview screen. Each branch
 * casts the activity, so mode 0 needs a ChatActivity and any other mode needs a
 * FbMediaPreActivity.
 */
package com.app.sytetix.imchat

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.sytetix.main.privacy.FbMediaPreActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog

class ChatMenuClickListener(
    private val activity: AppCompatActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Mode 0 opens the chat's action sheet; any other mode closes the media preview.
        when (mode) {
            0 -> {

                // List order is display order (profile, delete, report), and each entry pairs a
                // label string with an action object built on the same activity.
                val actionItems = mutableListOf(
                    ActionMenuItem(activity.getString(R.string.action_fbls_profile), menuBlock = ProfileRouteAction(activity as ChatActivity)),
                    ActionMenuItem(activity.getString(R.string.action_fbls_del), menuBlock = DeleteChatAction(activity)),
                    ActionMenuItem(activity.getString(R.string.action_fbls_report), menuBlock = ReportChatAction(activity))
                )
                ActionSheetDialog(actionItems).show(activity.supportFragmentManager, ActionSheetDialog::class.java.name)
            }
            else -> (activity as FbMediaPreActivity).finish()
        }
    }
}
