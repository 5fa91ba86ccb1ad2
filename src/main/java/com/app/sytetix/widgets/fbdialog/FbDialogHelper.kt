/*
 * Builds and shows a delete or block confirmation dialog: the type picks the title and body
 * strings, the text is centered and not selectable, and the caller's callback runs only from the
 * confirm button.
 */
package com.app.sytetix.widgets.fbdialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog

object FbDialogHelper {
    enum class DialogType {
        DELETE, BLOCK
    }

    fun deleteBlockDialog(
        context: Context,
        type: DialogType,
        onConfirmClick: () -> Unit
    ) {
        // Both when blocks cover every DialogType, so a new enum value needs a branch in each of
        // them.
        val title = when (type) {
            DialogType.DELETE -> context.getString(R.string.delete_fbls_title)
            DialogType.BLOCK -> context.getString(R.string.block_fbls_title)
        }
        val content = when (type) {
            DialogType.DELETE -> context.getString(R.string.delete_fbls_content)
            DialogType.BLOCK -> context.getString(R.string.block_fbls_content)
        }
        val builder = CommonAlertDialog.AlertBuilder().apply {
            setTitle(title)
            setContent(content)
            gravity = Gravity.CENTER_HORIZONTAL
            textSelectable = false
            setCancel(context.getString(R.string.cancel)) { }
            setConfirm(context.getString(R.string.confirm)) {
                onConfirmClick()
            }
        }
        // The cast requires an AppCompatActivity context; any other Context type throws
        // ClassCastException here.
        CommonAlertDialog(builder).show(
            (context as AppCompatActivity).supportFragmentManager,
            CommonAlertDialog::class.java.name
        )
    }
}
