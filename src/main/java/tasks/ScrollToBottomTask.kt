/*
 * Runnable whose kind selects its job. Kind 0 submits CompleteAction to a newly built executor on
 * every run. Because that executor has zero core threads and zero keep-alive, its worker does not
 * linger once idle. Any other kind scrolls the online-support message list to its newest item.
 */
package tasks

import android.content.Context
import app.ui.binding.OnlineSupportBinding
import com.app.sytetix.imchat.OnlineSupportFbActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ScrollToBottomTask(
    private val context: Context,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Runs CompleteAction on a single background thread
            0   -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute(CompleteAction(context))

            else -> {
                // The context must be an OnlineSupportFbActivity whose binding is an
                // OnlineSupportBinding, or the cast throws.
                val element = context as OnlineSupportFbActivity
                val recyclerView =
                    (element.binding as OnlineSupportBinding).supportRecyclerView
                val adapter = element.messageAdapter
                // The last index is itemCount - 1, so 10 messages scroll to position 9. A null
                // adapter throws here.
                recyclerView.scrollToPosition(adapter!!.itemCount - 1)
            }
        }
    }
}
