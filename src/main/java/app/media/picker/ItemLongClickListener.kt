/*
 * Passes a long press to the adapter's optional listener with the stored position, and always
 * consumes the event.
 */
package app.media.picker

import android.view.View
import com.app.sytetix.imchat.adapter.MultipleMsgAdapter

// 处理单个项目的长按事件
class ItemLongClickListener(
    val adapter: MultipleMsgAdapter,
    val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.listener?.onItemLongClick(position)
        return true
    }
}
