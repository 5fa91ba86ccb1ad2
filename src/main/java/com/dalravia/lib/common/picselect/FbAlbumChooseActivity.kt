/*
 * Shows a four-column grid of device images to pick from, with a popup list of albums anchored
 * under the title. Items picked earlier arrive as JSON in "intentJsonParam" and are held in
 * selectedItems. After read permission (request 32) is granted, a MediaImageLoader runs under the
 * loader manager. onImageParsed records matching images by path, and onFoldersLoaded moves them
 * into the grid adapter's selection and then clears both collections, so the restore relies on
 * parsing finishing before the folders arrive. Every selection change is written back as the
 * activity result, and a camera photo triggers a reload.
 */
package com.dalravia.lib.common.picselect

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.ListPopupWindow
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.dialog.AlbumChooseBinding
import app.imagepicker.album.AlbumFolder
import app.imagepicker.album.AlbumFolderAdapter
import app.imagepicker.album.AlbumFolderListType
import app.imagepicker.album.DialogClickListener
import app.imagepicker.album.FolderItemClickListener
import app.imagepicker.album.ImageItem
import app.imagepicker.album.TitleClickListener
import app.push.ReflectionHelper
import app.res.ImageLoader.DrawableResources
import app.res.StringIds
import app.statusbar.ScreenUtils
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.ImageShowIntent
import com.dalravia.lib.common.utils.AlbumUtil
import com.dalravia.lib.common.utils.DirectoryUtils
import com.dalravia.lib.common.utils.PermissionUtils
import com.google.gson.Gson

class FbAlbumChooseActivity : BaseActivity<ViewBinding>(), MediaImageLoader.LoadCallback,
    PicSelectAdapter.OnSelectListener {

    /**
     * The adapter's selectedItems list is what onListChanged serialises as the result, so it is
     * the live selection.
     */
    var gridAdapter: PicSelectAdapter? = null

    /**
     * A value of 0 means no loader has been started yet; onActivityResult uses this to choose
     * between initLoader and restartLoader.
     */
    private var currentLoaderId: Int = 0
    var folderPopup: ListPopupWindow? = null
    var folderAdapter: AlbumFolderAdapter? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return AlbumChooseBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBarVisible(true);
        val layoutManager = GridLayoutManager(this, 4)
        (viewBinding as AlbumChooseBinding).albumRecyclerView.layoutManager = layoutManager
        (viewBinding as AlbumChooseBinding).albumRecyclerView.setHasFixedSize(true)
        (viewBinding as AlbumChooseBinding).albumRecyclerView.addItemDecoration(DialogClickListener())


        val intent = intent
        // A missing extra or malformed JSON falls back to an empty list, so nothing is
        // pre-selected.
        val listStr = intent.getStringExtra("intentJsonParam")
        val list = listStr?.let {
            try {
                Gson().fromJson<ArrayList<ImageItem>>(it, AlbumFolderListType().getType())
            } catch (e: Exception) {
                null
            }
        } ?: ArrayList<ImageItem>()
        // These are only matched against parsed images by path; the grid's selection itself is
        // rebuilt in onFoldersLoaded.
        selectedItems.addAll(list)

        // The adapter is given the cap of 9 from MAX_SELECT_COUNT.
        gridAdapter = PicSelectAdapter(MAX_SELECT_COUNT).apply {
            setHasStableIds(true)
        }
        gridAdapter?.listener = this
        (viewBinding as AlbumChooseBinding).albumRecyclerView.adapter = gridAdapter
        val initList = ArrayList<AlbumFolder>()
        folderAdapter = AlbumFolderAdapter(this, initList)


        val listPopupWindow = ListPopupWindow(this)
        listPopupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        listPopupWindow.setAdapter(folderAdapter)
        listPopupWindow.width = ScreenUtils.getScreenWidth(this)
        val height = ScreenUtils.getPopupHeight(this)
        // The accepted values are non-negative sizes, WRAP_CONTENT (-2) and MATCH_PARENT (-1); a
        // height such as -3 throws here, so onCreate fails.
        if (height >= 0 || ListPopupWindow.WRAP_CONTENT == height || ListPopupWindow.MATCH_PARENT == height) {
            listPopupWindow.height = height
        } else {
            throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
        }
        listPopupWindow.anchorView = titleText
        listPopupWindow.setModal(true)

        listPopupWindow.setOnItemClickListener(FolderItemClickListener(this))
        folderPopup = listPopupWindow

        titleText.text = getString(StringIds.album_fbls_choose_title)
        titleText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, DrawableResources.ic_fbls_triangle_down_light, 0
        )
        titleText.setOnClickListener(TitleClickListener(this))

        // Request code 32 is the one onRequestPermissionsResult treats as album access.
        PermissionUtils.requestReadWritePermissions(this, 32)

    }

    override fun onDestroy() {
        super.onDestroy()

        // The loader's cursor is closed here, and any exception is swallowed so destruction still
        // completes.
        cursorLoaderCallbacks?.let {
            try {
                it.cursor?.close()
                it.cursor = null
            } catch (e: Exception) {
            }
        }

    }

    override fun onFoldersLoaded(folders: ArrayList<AlbumFolder>) {
        // With an empty folder list, nothing is shown or restored, but the pending selection below
        // is still cleared.
        if (folders.size > 0) {
            gridAdapter?.let { adapter ->
                val currentSelectedItems = selectedItems
                // Each matched item goes in at min(i, size), which keeps the caller's order. For
                // example, if the list starts empty and A, B, C were passed with only A and C
                // parsed, A lands at 0 and C at min(2, 1) = 1.
                for (i in currentSelectedItems.indices) {
                    itemsByPath[currentSelectedItems[i].path]?.let {
                        var position = i
                        if (position < 0) {
                            position = adapter.selectedItems.size
                        }
                        val list = adapter.selectedItems
                        adapter.selectedItems.add(Math.min(position, list.size), it)
                    }

                }

            }

            folderAdapter?.let {
                it.folders?.clear()
                it.folders = folders
                it.notifyDataSetChanged()
            }

            // Camera entry placed at the top of the default album
            val itemAction = ImageItem();
            // This flag is what lets the check below insert the entry.
            itemAction.selected = true
            folderAdapter?.let { folderAdapter ->
                val currentSelectedIndex = 0
                val currentFolders = folderAdapter.getFolders(this)
                for (folder in currentFolders) {
                    // Only the first folder whose name equals the chooser title gets the entry, at
                    // index 0.
                    if (folder.name == getString(StringIds.album_fbls_choose_title)) {
                        if (folder.images == null) {
                            folder.images = ArrayList<ImageItem>()
                        }
                        if (itemAction.selected == true) {
                            folder.images!!.add(0, itemAction)
                        }
                        break
                    }
                }
                // The popup's current selection decides which folder's images fill the grid; that
                // folder must have a non-null image list.
                val lastSelection = folderAdapter?.selectedPosition ?: currentSelectedIndex
                folderAdapter?.let {
                    if (it.selectedPosition != lastSelection) {
                        it.selectedPosition = lastSelection
                        it.notifyDataSetChanged()
                    }
                }
                val images = folderAdapter.getFolders(this)[lastSelection].images!!
                gridAdapter?.setItems(images)
            }


        }
        // Clearing both collections here means the saved selection is restored only during this
        // first folder load.
        selectedItems.clear()
        itemsByPath.clear()
    }

    // The picked items go back to the caller (route 2002's requestCode) as the same JSON list it
    // passed in under "intentJsonParam".
    override fun onListChanged() {
        setResult(RESULT_OK, Intent().putExtra("intentJsonParam", Gson().toJson(gridAdapter?.selectedItems)))
    }

    override fun onSelectionCleared() {
        // The result of this request reaches the else branch of onRequestPermissionsResult, which
        // hands it to AlbumUtil.
        PermissionUtils.requestCameraPermissions(this, 8)
    }


    override fun onItemSelected(vi: ImageItem?) {
        // This builds a route action of type 6 and creates an ImageShowIntent through its no-arg
        // constructor via ReflectionHelper, bound to that action. The tapped path is then set as
        // its image list before the route is parsed. A null item or path, or an unset routeParser,
        // throws.
        val intent = RouteActionEntity(6)
        // The preview parameters are created reflectively and bound to the route action
        val declaredConstructor = ImageShowIntent::class.java.getDeclaredConstructor()
        declaredConstructor.isAccessible = true
        val imageShowIntent = ReflectionHelper.newInstance(
            declaredConstructor, arrayOf<Any?>(), "null cannot be cast to non-null type kotlin.Any", intent
        ) as ImageShowIntent
        imageShowIntent.setImageList(arrayListOf(vi?.path!!))
        AppFbContext.routeParser!!.parserRouteAction(this, intent)
    }

    override fun onImageParsed(item: ImageItem) {
        val currentSelectedItems = selectedItems
        // The first preselected item with the same path marks the parsed item checked and indexes
        // it for onFoldersLoaded.
        for (i in currentSelectedItems.indices) {
            if (currentSelectedItems[i].path == item.path) {
                item.checked = true
                itemsByPath.put(currentSelectedItems[i].path, item)
                break
            }
        }
    }


    private val MAX_SELECT_COUNT = 9
    private val selectedItems = java.util.ArrayList<ImageItem>()
    /**
     * This maps a path to its freshly parsed ImageItem; it is filled by onImageParsed and read and
     * then cleared in onFoldersLoaded.
     */
    private val itemsByPath = java.util.HashMap<String, ImageItem>()
    /**
     * The loader is created lazily, either when permission is granted or after a camera shot.
     */
    private var cursorLoaderCallbacks: MediaImageLoader? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Once the album may be read (request 32) the grid's media loader starts; the camera cell's
    // request (8) goes to AlbumUtil, which opens the camera.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 32) {
            // If any permission is denied, no loader starts and the grid stays empty.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                if (cursorLoaderCallbacks == null) {
                    cursorLoaderCallbacks = MediaImageLoader(this, this)
                }
                // The id returned by initLoader (123) is stored so a later camera result can
                // restart the same loader.
                currentLoaderId = supportLoaderManager.initLoader(123, null, cursorLoaderCallbacks!!).id
            }
        } else {
            AlbumUtil.onRequestPermissionsResult(this, requestCode, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Request 30002 is the camera capture; the intent data is ignored and the photo comes
            // from AlbumUtil.cameraUri.
            if (30002 == requestCode) {
                if (AlbumUtil.isUriValid(this, AlbumUtil.cameraUri)) {
                    val uri = AlbumUtil.cameraUri
                    val compressetFile = AlbumUtil.getCompressFileFromUri(this, uri!!)
                    // The compressed copy is saved into the album only if it exists, but the
                    // reload below happens either way.
                    if (compressetFile.exists()) DirectoryUtils.saveImageAndInsertIntoAlbum(this, null, compressetFile);

                    if (cursorLoaderCallbacks == null) {
                        cursorLoaderCallbacks = MediaImageLoader(this, this)
                    }

                    // Reload the media list so the new photo shows up
                    if (currentLoaderId != 0) {
                        supportLoaderManager.restartLoader(currentLoaderId, null, cursorLoaderCallbacks!!)
                    } else {
                        currentLoaderId = supportLoaderManager.initLoader(123, null, cursorLoaderCallbacks!!)?.id ?: 0
                    }
                }
            }
        }
    }


}
