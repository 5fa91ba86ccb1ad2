/*
 * Selects the third shop item in the pay dialog on click, refreshes the dialog with it, marks only
 * the third of three item views selected and activates the continue button.
 */
package app.legal

import android.view.View
import app.ui.binding.DialogPayBinding
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.appshoppay.ShopItemBean
import com.app.sytetix.widgets.SUButtonStatus

class ItemTwoClickListener(items: ArrayList<ShopItemBean>, dialog: PayFbDialog) :
    View.OnClickListener {
    val dialog = dialog
    val items = items

    /**
     * items needs at least three entries, or items[2] throws IndexOutOfBoundsException.
     */
    override fun onClick(v: View?) {
        // Select the third shop item and mark only its view as active
        this.dialog.selectedShopItem = items[2]
        // Receives the value just stored, so the assignment above must run first.
        PayFbDialog.refreshItem(this.dialog, this.dialog.selectedShopItem)
        (this.dialog.binding as DialogPayBinding).payShopItemView1.updateSelectedState(false)
        (this.dialog.binding as DialogPayBinding).payShopItemView2.updateSelectedState(false)
        (this.dialog.binding as DialogPayBinding).payShopItemView3.updateSelectedState(true)
        (this.dialog.binding as DialogPayBinding).payContinueButton.setButtonStatus(SUButtonStatus.Activated)
    }
}
