/*
 * Click handler for the incognito dialog: it sets the dialog's hide status and marks the on switch
 * selected and the off switch unselected.
 */
package app.callback2

import android.view.View
import app.ui.binding.IncognitoModelDialogBinding
import com.app.sytetix.main.me.IncognitoGenModeFbDialog
import app.codes.AesConfig

/** Adjusts initial flags and updates switch visuals. */
class PurchaseRequest(val dialog: IncognitoGenModeFbDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both binding!! casts throw if the dialog's binding is still null.
        dialog.initialHideStatus = AesConfig.configInt21
        (dialog.binding!! as IncognitoModelDialogBinding).turnOnSwitch.updateSelectIcon(true)
        (dialog.binding!! as IncognitoModelDialogBinding).turnOffSwitch.updateSelectIcon(false)
    }
}
