/*
 * Selects the first shop item in the pay dialog and binds it into the dialog. It marks the first
 * of three item views selected and the other two unselected, then activates the continue button.
 */
package app.legal

import android.view.View
import app.ui.binding.DialogPayBinding
import com.app.sytetix.appshoppay.PayFbDialog
import com.app.sytetix.appshoppay.ShopItemBean
import com.app.sytetix.widgets.SUButtonStatus

/**
 * 选中会员项点击事件
 */
class ShopItemSelectListener(val items: ArrayList<*>, val dialog: PayFbDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.apply {
            // The list must be non-empty with a ShopItemBean first, or this line throws.
            selectedItem = items[0] as ShopItemBean
            PayFbDialog.bindShopItem(this, selectedItem)
            (binding!! as DialogPayBinding).payShopItemView1.updateSelectedState(true)
            (binding!! as DialogPayBinding).payShopItemView2.updateSelectedState(false)
            (binding!! as DialogPayBinding).payShopItemView3.updateSelectedState(false)
            (binding!! as DialogPayBinding).payContinueButton.setButtonStatus(SUButtonStatus.Activated)
        }
    }
}
