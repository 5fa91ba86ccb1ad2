/*
 * Receives the result of an IMCenter message recall. Success does nothing, and every error code,
 * whatever its cause, shows the same network-unavailable toast using the context passed to the
 * constructor.
 */
package com.app.sytetix.imchat.chatext

import android.content.Context
import android.widget.Toast

import io.rong.imlib.RongIMClient
import io.rong.message.RecallNotificationMessage
import io.rong.sight.R

class RecallResultCallback(private val context: Context) : RongIMClient.ResultCallback<RecallNotificationMessage>() {
    override fun onSuccess(recallNotificationMessage: RecallNotificationMessage?) {
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        Toast.makeText(context, context.getString(R.string.rc_recall_failed_for_network_unavailable), Toast.LENGTH_SHORT).show();
    }
}
