/*
 * Logs each RongIMClient connection callback under the tag im_tag: the user id on success, the
 * numeric error code on failure, and the database open status.
 */
package app.chat.ui

import android.util.Log
import io.rong.imlib.RongIMClient

class ConnectCallbackLogger : RongIMClient.ConnectCallback() {
    override fun onSuccess(userId: String) {
        Log.d("im_tag", "login success $userId")
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
        // A token-incorrect error is logged twice: once on this line, then again on the general
        // onError line below.
        if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
            Log.d("im_tag", "RC_CONN_TOKEN_INCORRECT ${errorCode.value}")
        }
        Log.d("im_tag", "onError ${errorCode.value}")
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
        Log.d("im_tag", "onDatabaseOpened ${code.value}")
    }
}
