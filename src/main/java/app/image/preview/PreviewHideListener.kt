/*
 * Click handler that hides the given PicPreviewView by calling show(false) each time it is
 * clicked.
 */
package app.image.preview

import android.view.View
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.views.PicPreviewView

class PreviewHideListener(private val previewView: PicPreviewView) : View.OnClickListener {

    override fun onClick(view: View?) {
        previewView.show(false)
    }
}
