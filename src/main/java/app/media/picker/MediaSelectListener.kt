/*
 * Toggles an entity in the adapter's selected list on click, matching by id, and swaps the check
 * icon to match. It then reports the new selection count to the adapter's status listener.
 */
package app.media.picker

import android.view.View
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import app.ui.binding.MultipleSendChildBinding

class MediaSelectListener(
    val adapter: MediaSelectAdapter,
    val item: FbMediaEntity,
    val holder: MultipleSendChildBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val selemedia = adapter.selectedItems

        val isChecked = selemedia?.any { it != null && it.id == item.id } == true

        if (isChecked) {
            // Removing by id drops every entry with that id, not just one.
            selemedia?.removeAll { it != null && it.id == item.id }
            holder.ivSelect.setImageResource(R.mipmap.ic_fbls_picture_check_normal)
        } else {
            selemedia?.add(item)
            holder.ivSelect.setImageResource(R.mipmap.ic_fbls_picture_check_selected)
        }
        adapter.selectedItems?.let {
            adapter.statusListener?.onItemStatusChange(it.size)
        }
    }

}
