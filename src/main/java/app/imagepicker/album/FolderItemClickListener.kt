package app.imagepicker.album

import android.view.View
import android.widget.AdapterView
import com.dalravia.lib.common.picselect.FbAlbumChooseActivity

/** A folder picked in the album picker's folder list: its images fill the grid, its name the title. */
class FolderItemClickListener(private val activity: FbAlbumChooseActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val folderAdapter = activity.folderAdapter ?: return
        val folder = folderAdapter.getFolders(activity)[position]
        folderAdapter.selectedPosition = position
        folderAdapter.notifyDataSetChanged()
        activity.gridAdapter?.setItems(folder.images)
        activity.titleText.text = folder.name
        activity.folderPopup?.dismiss()
    }
}
