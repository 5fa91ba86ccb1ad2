/*
 * Wraps a target used as a value lambda for RxJava and as a ChatActivity for TitleBar back clicks.
 */
package app.chat.rx

import io.reactivex.functions.Consumer
import com.app.sytetix.imchat.ChatActivity
import io.rong.imkit.widget.TitleBar

class ChatBackClickListener(val target: Any?, val kind: Int) : Consumer<Any?>,
    TitleBar.OnBackClickListener {
    override fun accept(t: Any?) {
        when (kind) {
            // Kind 0 casts without a null check, so a null target throws; any other kind skips the
            // call when the target is null.
            0 -> (target as ((Any?) -> Unit)).invoke(t)
            else -> (target as ((Any?) -> Unit)?)?.invoke(t)
        }
    }

    // Lets the chat fragment handle back first; finishes the activity if it does not.
    override fun onBackClick() {
        val activity = target as ChatActivity
        val mChatFragment = activity.chatFragment
        // With no chat fragment, nothing happens and the activity stays open.
        if (mChatFragment != null) {
            if (!mChatFragment!!.onBackPressed()) {
                activity.finish()
            }
        }
    }
}
