/*
 * Click handler that calls AppFbContext.getUploadHandle() every time the view it is attached to is
 * clicked.
 */
package app.image.preview

import android.content.Context
import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.views.PicPreviewView

class PreviewOpenListener(private val previewView: PicPreviewView, private val context: Context) : View.OnClickListener {

    override fun onClick(view: View?) {
        AppFbContext.getUploadHandle()
    }
}
