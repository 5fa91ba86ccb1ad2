/*
 * Runs deferred UI work on one of two activities, picked by kind and reached through casts. Kind 0
 * moves the cursor of the support chat input to the end of its text and focuses the input. Any
 * other kind switches the match screen's current media page from image to video, or clears the
 * pager when no page is shown. The kind must fit the activity passed in, or the cast throws
 * ClassCastException.
 */
package app.chat.ui

import android.view.View
import android.widget.RelativeLayout
import app.chat.ui2.MediaLoadCallback2
import app.media.tasks.PostViewRunnable
import app.ui.binding.FblsMatchedBinding as MatchedBinding
import app.ui.binding.OnlineSupportBinding
import app.view.util.ProxyUrlResolver
import com.app.sytetix.imchat.OnlineSupportFbActivity
import com.app.sytetix.main.recentchat.GDMatchedActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.utils.exts.show

class ActivityPostRunnable(private val activity: FbBaseActivity<*>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val act = activity as OnlineSupportFbActivity
                OnlineSupportFbActivity.defaultPosition
                val editText = (act.binding as OnlineSupportBinding).editText
                // Selecting at the text length puts the cursor after the last character; for
                // "hello" the position is 5.
                editText.setSelection(editText.text.toString().length)
                act.setInputFocus(true, true)
            }
            else -> {
                val act = activity as GDMatchedActivity
                GDMatchedActivity.defaultPage
                val current = (act.binding as MatchedBinding).matchProfileMedias.getCurrentView()
                if (current != null) {
                    // Swap the still image for the video player on the current page
                    current.findViewById<View>(R.id.medias_image_view).show(false)
                    act.mediaPlayer.attachToContainer(
                        current.findViewById<RelativeLayout>(R.id.medias_video_container),
                        MediaLoadCallback2(current, act)
                    )
                    act.mediaPlayer
                        .loadVideo(ProxyUrlResolver.getProxyUrl2(act.currentMedia?.url!!))
                    // Posting on the page queues this follow-up step behind the work already
                    // waiting on the UI thread.
                    current.post(PostViewRunnable(current, 1))
                    (act.binding as MatchedBinding).matchProfileMedias.refresh()
                } else {
                    (act.binding as MatchedBinding).matchProfileMedias.clear()
                    (act.binding as MatchedBinding).matchProfileMedias.refresh()
                }
            }
        }
    }
}
