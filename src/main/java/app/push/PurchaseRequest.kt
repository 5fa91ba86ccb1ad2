/*
 * Handles the completion of an FCM registration token fetch: a failed task is only logged, while a
 * successful one logs the token, saves it in the RegInfoStore preferences under regKey and hands
 * it to FcmPushControl.changePushId. As an action it forwards to an EventListener's onTimedEvent.
 */
package app.push

import android.text.TextUtils
import android.util.Log
import app.push2.RegInfoStore
import callbacks.Action
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.thirdparty.fcm.FcmPushControl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.exoplayer2.drm.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
import logging.Logger

class PurchaseRequest : Action.Invocable, OnCompleteListener<String?>,
    vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 {

    constructor()

    constructor(eventTime: EventListener.EventTime, timeMs: Long)

    override fun onComplete(task: Task<String?>) {
        if (!task.isSuccessful) {
            // On failure nothing is stored and the push id is left unchanged.
            Log.w("PushControl", "Fetching FCM registration token failed", task.exception)
        } else{
            // Get new FCM registration token
            val token: String? = task.result

            val msg: String = token.toString()
            Log.d("PushControl", "addOnCompleteListener:$msg")

            val store = RegInfoStore.getInstance(AppFbContext.getContext())
            // A null token becomes an empty string, so it removes regKey instead of writing it.
            val value = token ?: ""
            // Persist the registration token; an empty value removes the stored key
            synchronized(store) {
                Logger.log("writeString(key=%s, value=%s)", "regKey", value)
                if (TextUtils.isEmpty(value)) {
                    store.preferences.edit().remove("regKey").apply()
                } else {
                    store.preferences.edit().putString("regKey", value).apply()
                }
            }

            // Receives the raw token, which may still be null, after the preference write has been
            // queued with apply.
            FcmPushControl.changePushId(token)
        }
    }

    override fun invoke(listener: Any?) {
        (listener as EventListener).onTimedEvent()
    }

    override fun release() {
    }
}
