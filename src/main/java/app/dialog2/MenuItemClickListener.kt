package app.dialog2

import android.view.View

import com.dalravia.lib.common.comentity.ActionMenuItem

class MenuItemClickListener(
    private val owner: DisplayUtils,
    private val menuItem: ActionMenuItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any result other than an explicit false counts as true
        val shouldClose = menuItem.menuBlock.invoke() != false
        // The block always runs before the owner is told, even when shouldClose is false.
        owner.onItemClick(shouldClose, position)
    }
}
