/*
 * Toggles an interest tag in the edit-interests dialog, enforcing an upper limit on selected tags
 * and showing the tag's white or dimmed text colour to match its state.
 */
package app.dialog.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.FbEditInterestsBinding
import com.app.sytetix.logininfo.useredit.FbEditInterestsDialog
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.exts.setTextColorResource

class InterestTagClickListener(val dialog: FbEditInterestsDialog, val tagView: AppCompatTextView) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.apply {
            // The count is rebuilt each click by scanning interestsFlow's children, so no stored
            // counter must stay in sync.
            var selectedCount = 0
            var index = 0

            (binding as FbEditInterestsBinding).apply {
                while (index < interestsFlow.childCount) {
                    if (interestsFlow.getChildAt(index).isSelected) {
                        selectedCount++
                    }
                    ++index
                }

                // At most 8 tags may be selected; deselecting is always allowed
                if (selectedCount >= 8 && !v.isSelected) {
                    // With 8 selected, tapping a ninth shows a toast and nothing changes; tapping
                    // a selected one deselects it, leaving 7.
                    ToastUtils.showToast(R.string.tag_fbls_num_tomany)
                } else {
                    v.isSelected = !v.isSelected
                    tagView.setTextColorResource(if (tagView.isSelected) R.color.white else R.color.ffffff_60)
                }
            }
        }
    }
}
