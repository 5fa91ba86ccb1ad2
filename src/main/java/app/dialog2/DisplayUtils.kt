package app.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionSheetItemBinding
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.utils.exts.show

/**
 * The rows of an action sheet (ActionSheetDialog): one per menu item, with its red tag; a tap runs
 * the item's block and then tells the sheet (close, position).
 */
class DisplayUtils(
    private val items: List<ActionMenuItem>,
    private val itemClick: (Boolean, Int) -> Unit
) : RecyclerView.Adapter<DisplayUtils.ItemHolder>() {

    class ItemHolder(val binding: ActionSheetItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun onItemClick(shouldClose: Boolean, position: Int) = itemClick(shouldClose, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(ActionSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.binding.itemText.text = item.menuText
        holder.binding.unreadBadge.show(item.showRedTag)
        holder.binding.splitView.show(position < items.size - 1)
        holder.binding.root.setOnClickListener(MenuItemClickListener(this, item, position))
    }

    override fun getItemCount(): Int = items.size
}
