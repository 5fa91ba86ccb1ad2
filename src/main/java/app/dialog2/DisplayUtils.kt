/*
 * The adapter shows a fixed items list; each bind sets the row text, shows the badge when
 * showRedTag is set, and hides the split line only on the last row. The row's click listener gets
 * this adapter, the item and the bound position, and reaches the constructor's lambda through
 * onItemClick.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionSheetItemBinding
import com.dalravia.lib.common.comentity.ActionMenuItem

/**
 * The rows of an action sheet (ActionSheetDialog): one per menu item, the last without a split
 * line; a tap runs the item's block (MenuItemClickListener) and then onItemClick.
 */
class DisplayUtils(
    private val items: List<ActionMenuItem>,
    private val onItemClick: (Boolean, Int) -> Unit
) : RecyclerView.Adapter<DisplayUtils.Holder>() {

    class Holder(val binding: ActionSheetItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ActionSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.itemText.text = item.menuText
        holder.binding.unreadBadge.visibility = if (item.showRedTag) View.VISIBLE else View.GONE
        // With three items, positions 0 and 1 show the split line and position 2 hides it.
        holder.binding.splitView.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener(MenuItemClickListener(this, item, position))
    }

    /**
     * The public method forwards to the constructor's function value of the same name, which is
     * called with invoke so the property is used, not this method.
     */
    fun onItemClick(shouldClose: Boolean, position: Int) {
        onItemClick.invoke(shouldClose, position)
    }
}
