/*
 * Routes a click to one of two targets, fixed by the constructor used: the adapter's optional
 * clickCallback or the edit view's onPhotoSlotClick, each given the stored index.
 */
package app.media.picker

import android.view.View
import com.app.sytetix.widgets.FbPhotoEditView

class ActionClickListener : View.OnClickListener {
    val selectedImageIndex: Int
    val reflectionInvoker: PreviewThumbAdapter?
    val photoEditView: FbPhotoEditView?

    constructor(reflectionInvoker: PreviewThumbAdapter, position: Int) {
        this.selectedImageIndex = position
        this.reflectionInvoker = reflectionInvoker
        this.photoEditView = null
    }

    constructor(photoEditView: FbPhotoEditView, position: Int) {
        this.selectedImageIndex = position
        this.reflectionInvoker = null
        this.photoEditView = photoEditView
    }

    override fun onClick(v: View) {
        // Each constructor sets exactly one target, so only one branch can run; a null
        // clickCallback turns the click into a no-op.
        if (reflectionInvoker != null) {
            reflectionInvoker.clickCallback?.invoke(selectedImageIndex)
        } else if (photoEditView != null) {
            photoEditView.onPhotoSlotClick(selectedImageIndex)
        }
    }
}
