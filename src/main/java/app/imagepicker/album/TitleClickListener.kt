package app.imagepicker.album

import android.view.View
import com.dalravia.lib.common.picselect.FbAlbumChooseActivity

/** A tap on the album picker's title opens the folder list, or closes it when open. */
class TitleClickListener(private val activity: FbAlbumChooseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val popup = activity.folderPopup ?: return
        if (popup.isShowing) popup.dismiss() else popup.show()
    }
}
