/*
 * Shows the user's private media in a paged list, lets the user add items by picking from the
 * gallery and uploading them, and returns a selection to the caller. onCreate wires the rows, rx
 * bus events and view model LiveData to the small handler classes, which call back into
 * updateMediaItem, buildItemList and returnResult. Freshly picked items sit in uploadingMedia, and
 * as rows right after a placeholder row, until their upload succeeds or fails. Selection lives in
 * selectedMedia and is copied into PickedMedia before the gallery or preview opens, then
 * reconciled in onResume. The send controls appear only when the launch intent carried a
 * request_code above 0.
 */
package com.app.sytetix.main.privacy

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.codes.FbMediaTypes
import app.ui.binding.PrivacyListBinding
import app.res.PickedMedia
import listeners.DialogClickListener
import app.privacy.listeners.MediaActionCallback
import app.privacy.listeners.PrivacyListRefreshObserver
import app.privacy.listeners.PrivacySendClickListener
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbPrivacyListIntent
import com.app.sytetix.appbeans.events.UIEventFbDelPrivacy
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.RecyclerViewSupport
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import com.dalravia.base.core.baseview.recyclerview.item.RecyclerViewType
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.EventFbSendMultiplePrivacy
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.MultipleMediaIntentBean
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.AlbumUtil
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.google.gson.Gson
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.broadcast.BroadcastManager
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongUtils
import io.rong.imlib.RongIMClient
import kotlin.math.roundToInt

/**
 * Acts as the callback for media rows and as the configuration source that RecyclerViewSupport
 * asks for layout type and span count.
 */
class UserPrivacyListActivity : FbBaseActivity<ViewBinding>(), RecyclerViewSupport.IRecyclerViewSupport,
    MediaActionCallback {
    /**
     * Process-wide state shared across instances and with other screens; onCreate resets the two
     * counts and consumes preselectedMedia.
     */
    companion object {
        /**
         * Set before launch to seed the first page; onCreate renders it once and then clears it to
         * null.
         */
        var preselectedMedia: ArrayList<FbMediaEntity>? = null
        /**
         * Recomputed from selectedMedia by updateSelectionCountText.
         */
        var selectedPhotoCount = 0
        var selectedVideoCount = 0

        /** Read by the viewer (PrivacyImageFbActivity): above 0 it hides the send bar. */
        var viewOnlyMode = 0
        var previewOnlyMode = 0

        /**
         * Settles one upload. It drops the entity with the same id from uploadingMedia, then finds
         * the first type-2 row holding that id. On success the row entity takes addSrvId as its
         * id, localStatus 0 and the new url, and gets this activity as callback, because uploading
         * rows are built without one. On failure the row is removed.
         */
        fun updateMediaItem(
            activity: UserPrivacyListActivity,
            data: FbMediaEntity,
            success: Boolean,
        ) {
            // Remove from uploading list
            for (i in activity.uploadingMedia.indices) {
                // Matching is by id, which is the temporary timestamp set in onActivityResult;
                // break removes only the first match and stops before shifted indices are read.
                if (data.id == activity.uploadingMedia[i].id) {
                    activity.uploadingMedia.removeAt(i)
                    break
                }
            }

            val items: ArrayList<BaseRvItemInfo>? = activity.getRecyclerSupport()?.infos
            items?.forEachIndexed { index, item ->
                if (item.viewType == 2) {
                    // Rows without an entity map to 0, so they match only an entity whose id is 0.
                    val itemId = (item.data as? FbMediaEntity)?.id ?: 0L
                    if (itemId == data.id) {
                        if (success) {
                            // Success - update the entity
                            (item.data as? FbMediaEntity)?.apply {
                                id = data.addSrvId
                                localStatus = 0
                                url = data.url
                            }
                            item.setCallBack(activity)
                            // Only this row is redrawn with its new values.
                            activity.getRecyclerSupport().adapter?.notifyItemChanged(index)
                        } else {
                            // Failed - remove the item
                            items.removeAt(index)
                            activity.getRecyclerSupport()?.notifyItemRemoved(index)
                            // The row before the removed one is redrawn as well; at index 0 there
                            // is none.
                            if (index > 0) {
                                activity.getRecyclerSupport()?.adapter?.notifyItemChanged(index - 1)
                            }
                        }
                        // Returning here ends the scan right after the list may have changed, so
                        // the loop never continues over shifted indices.
                        return
                    }
                }
            }
        }

        /**
         * Packs the current PickedMedia photos or videos, copied into a new list, into a bean for
         * returnResult. type is 0 for photos and FbMediaTypes.APNS_TYPE_CHAT_IMAGE for videos, and
         * sendType is always 1. A missing list yields an empty mediaList.
         */
        fun buildMultipleMediaBean(isPhoto: Boolean): MultipleMediaIntentBean {
            val result = MultipleMediaIntentBean()
            result.type =
                if (isPhoto) 0 else FbMediaTypes.APNS_TYPE_CHAT_IMAGE
            result.sendType = 1
            val mediaList: List<FbMediaEntity> = if (isPhoto) {
                PickedMedia.pickedImages?.toList() ?: emptyList()
            } else {
                PickedMedia.pickedVideos?.toList() ?: emptyList()
            }
            result.mediaList = mediaList
            return result
        }
    }

    /**
     * Taken from the launch intent's request_code, and 0 when that is absent or cannot be parsed.
     * It is stamped as actionType on the entities this class puts in rows or previews, and a value
     * above 0 shows the send controls.
     */
    private var requestCode = 0
    /**
     * Entities picked and sent for upload but not yet settled. buildItemList re-adds them to each
     * first page so a refresh keeps their rows, and onBackPressed asks for confirmation while any
     * remain.
     */
    val uploadingMedia = ArrayList<FbMediaEntity>()
    /**
     * Entities the user ticked, in tick order; onItemSelectChanged keeps out duplicates.
     */
    var selectedMedia = ArrayList<FbMediaEntity>()
    /**
     * Set when the selection is copied into PickedMedia, so onResume reads back what the other
     * screen left there.
     */
    private var needsRefresh = false
    /**
     * Created on the first getRecyclerSupport call; it binds the list view from PrivacyListBinding
     * with this activity as callback.
     */
    private val recyclerSupportLazy by lazy<RecyclerViewSupport> {
        RecyclerViewSupport(
            supportFragmentManager,
            (binding as PrivacyListBinding).pictureRecyclerView,
            this,
        )
    }
    /**
     * Activity-scoped view model built by its own factory; its disposableHolder collects the rx
     * bus subscriptions made in onCreate.
     */
    private val viewModelLazy by lazy<ProfileFbViewModel> {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(
            ProfileFbViewModel::class.java,
        )
    }

    /**
     * Returns the picker's compressed preview selection: a non-empty selectImages JSON string
     * finishes the activity with it as a single result. The other registered action has no branch
     * here.
     */
    private val imageSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.luck.picture.lib.action.preview.compression" -> {
                    val json = intent.extras?.getString("selectImages")
                    if (!json.isNullOrEmpty()) {
                        returnResult(json, false)
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The counts and PickedMedia are reset before anything reads them,
     * requestCode is parsed before buildItemList stamps it on rows, and preselectedMedia is
     * rendered before it is cleared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarVisible(true)
        initTitleBar()
        setTitle(R.string.privacy_fbls_title)
        selectedPhotoCount = 0
        selectedVideoCount = 0
        PickedMedia.pickedImages.clear()
        PickedMedia.pickedVideos.clear()

        // Parse intent parameter
        val intentParam = intent.getStringExtra("intentJsonParam")
        val privacyListIntent = intentParam?.let {
            try {
                // Malformed JSON falls back to null, which leaves requestCode at 0.
                Gson().fromJson<FbPrivacyListIntent>(it, PrivacyListIntentToken().type)
            } catch (e: Exception) {
                null
            }
        }

        requestCode = privacyListIntent?.request_code ?: 0
        uploadingMedia.clear()
        val recyclerSupport = getRecyclerSupport()
        recyclerSupport?.setCanPullDown(true)
        val recyclerSupport2 = getRecyclerSupport()
        recyclerSupport2?.setCanPullUp(true)
        val pictureRecyclerView = (binding as PrivacyListBinding).pictureRecyclerView
        // Refresh gestures on the list are handed to DialogClickListener, which is given this
        // activity.
        pictureRecyclerView?.setOnRefreshListener(DialogClickListener(this))

        // Setup event listeners
        getViewModel().disposableHolder?.add(SimpleFbRxBus.getBus().observe<UIEventFbDelPrivacy>(
            DeletePrivacyHandler(this),
        ))

        getViewModel().disposableHolder?.add(SimpleFbRxBus.getBus().observe<EventImageUpLoad>(
            ImageUploadHandler(this),
        ))

        // Observe view model data
        getViewModel().privacyMediaAdded.observe(this, LiveDataObserverAdapter(
            MediaUpdateHandler(this),
        ))
        // Errors go to PrivacyListRefreshObserver. Through LiveDataObserverAdapter,
        // privacyMediaAdded settles an upload as a success and privacyMediaEntity settles one as a
        // failure.
        getViewModel().privacyMessageError.observe(this, PrivacyListRefreshObserver(this))
        getViewModel().privacyMediaEntity.observe(this, LiveDataObserverAdapter(
            MediaRemoveHandler(this),
        ))
        // Each privacyMessageList value is rendered into rows by PrivateListResultHandler.
        getViewModel().privacyMessageList.observe(this, LiveDataObserverAdapter(
            PrivateListResultHandler(this),
        ))

        (binding as PrivacyListBinding).sendButton.setOnClickListener(PrivacySendClickListener(this))
        getViewModel().disposableHolder?.add(SimpleFbRxBus.getBus().observe<EventFbSendMultiplePrivacy>(
            SendMultiplePrivacyHandler(this),
        ))
        // The first page is built from preselectedMedia before that list is cleared and nulled, so
        // the seeded media shows once and is not shown again by a later launch.
        getRecyclerSupport().updateData(buildItemList(preselectedMedia, true))
        preselectedMedia?.clear()
        preselectedMedia = null
        // The receiver is registered for two actions, and onDestroy unregisters the same pair.
        BroadcastManager.getInstance(this).registerReceiver(
            imageSelectReceiver,
            "com.luck.picture.lib.action.selected.data",
            "com.luck.picture.lib.action.preview.compression",
        )

        (binding as PrivacyListBinding).pictureBottomBg.show(requestCode > 0)
        (binding as PrivacyListBinding).pictureBottomLine.show(requestCode > 0)
        (binding as PrivacyListBinding).sendButton.show(requestCode > 0)
    }

    /**
     * Wraps entities as type-2 rows and stamps requestCode into each actionType. A first page
     * starts with a placeholder entity of type -1, followed by the uploadingMedia rows. For
     * example, firstPage true with two uploads and three entities gives six rows: placeholder at
     * 0, uploads at 1 and 2, entities at 3 to 5. A null entities list adds no media rows.
     */
    fun buildItemList(entities: ArrayList<FbMediaEntity>?, firstPage: Boolean): ArrayList<BaseRvItemInfo> {
        val items = ArrayList<BaseRvItemInfo>()

        if (firstPage) {
            // Placeholder item (type -1) placed before the media items
            val placeholderEntity = FbMediaEntity()
            placeholderEntity.type = -1
            placeholderEntity.actionType = requestCode
            items.add(BaseRvItemInfo(placeholderEntity, 2, this))

            // Add uploading items
            for (entity in uploadingMedia) {
                entity.actionType = requestCode
                // These rows get no callback here; updateMediaItem attaches one once the upload
                // succeeds.
                items.add(BaseRvItemInfo(entity, 2))
            }
        }

        // Add regular media items
        if (entities != null) {
            for (entity in entities) {
                entity.actionType = requestCode
                items.add(BaseRvItemInfo(entity, 2, this))
            }
        }

        return items
    }

    /**
     * Asks the view model for a page. Paging continues after the id of the last row, so a last id
     * of 12345 sends "12345", and a last row without an entity sends "0". A refresh or an empty
     * list sends an empty string.
     */
    fun loadMedia(isRefresh: Boolean) {
        // A refresh starts from the beginning; otherwise continue after the last item's id
        val lastId = if (!isRefresh) {
            val items = getRecyclerSupport()?.infos
            items?.lastOrNull()?.let {
                ((it.data as? FbMediaEntity)?.id ?: 0L).toString()
            } ?: ""
        } else ""

        getViewModel().getPrivacyMediaData(
            FbMediaTypes.APNS_TYPE_DEFAULT,
            0,
            null,
            lastId,
        )
    }

    /**
     * Checks media read permission first: the two media permissions when RongUtils reports
     * TIRAMISU, and storage otherwise. When permission is missing it requests it and returns
     * without opening, so the user must act again after granting. Otherwise it copies the
     * selection to PickedMedia and opens the picker for one item.
     */
    override fun openGalleryPicker() {
        val permissions = if (RongUtils.checkSDKVersionAndTargetIsTIRAMISU(this)) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (!PermissionCheckUtil.checkPermissions(this, permissions)) {
            PermissionCheckUtil.requestPermissions(
                this,
                permissions,
                4,
            )
            return
        }

        syncSelectedMedia()

        // The request code given to forResult must equal the 30001 checked in onActivityResult, or
        // the picked media is never handled.
        PictureSelector.create(this@UserPrivacyListActivity)
            .openGallery(PictureMimeType.ofAll())
            .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .videoDurationLimit(RongIMClient.getInstance().videoLimitTime)
            .maxSelectNum(1)
            .actionUse(1)
            .videoDurationLimit(15)
            .previewVideo(true)
            .crop(1)
            .imageSpanCount(3)
            .isGif(true)
            .forResult(30001)
    }

    /**
     * Overwrites PickedMedia with the current selection split by type, 0 into images and 1 into
     * videos, so another screen can read and edit it. Entities of other types are left out, and
     * needsRefresh makes onResume read the lists back.
     */
    fun syncSelectedMedia() {
        PickedMedia.pickedImages.clear()
        PickedMedia.pickedVideos.clear()

        PickedMedia.pickedImages.addAll(
            ArrayList(selectedMedia.filter { it.type == 0 }),
        )
        PickedMedia.pickedVideos.addAll(
            ArrayList(selectedMedia.filter { it.type == 1 }),
        )

        needsRefresh = true
    }

    /**
     * Recounts the selection by type into the companion counts and writes a label. For example, 2
     * photos and 1 video give "Photo: 2 Selected, Video: 1 Selected", and an empty selection gives
     * an empty label.
     */
    fun updateSelectionCountText() {
        selectedPhotoCount = selectedMedia.count { it.type == 0 }
        selectedVideoCount = selectedMedia.count { it.type == 1 }

        (binding as PrivacyListBinding).selectNumText.text = when {
            selectedPhotoCount > 0 && selectedVideoCount > 0 ->
                "Photo: $selectedPhotoCount Selected, Video: $selectedVideoCount Selected"

            selectedPhotoCount > 0 -> "Photo: $selectedPhotoCount Selected"

            selectedVideoCount > 0 -> "Video: $selectedVideoCount Selected"

            else -> ""
        }
    }

    /**
     * While uploads are unsettled, leaving needs confirmation in a dialog, and cancel keeps the
     * screen open. Every exit path here uses the same exit animation as returnResult.
     */
    override fun onBackPressed() {
        if (uploadingMedia.isNotEmpty()) {
            val alertBuilder = CommonAlertDialog.AlertBuilder().apply {
                title = getString(R.string.privacy_fbls_uploading_title)
                content = getString(R.string.privacy_fbls_uploading_desc)
                gravity = Gravity.CENTER_HORIZONTAL
                textSelectable = false
                setCancel(getString(R.string.btn_fbls_cancel), {
                    // Cancel action
                })
                setConfirm(getString(R.string.btn_fbls_sure), {
                    finish()
                    overridePendingTransition(0, io.rong.sight.R.anim.rc_picture_anim_exit)
                })
            }
            CommonAlertDialog(alertBuilder).show(supportFragmentManager, CommonAlertDialog::class.java.name)
        } else {
            finish()
            overridePendingTransition(0, io.rong.sight.R.anim.rc_picture_anim_exit)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return PrivacyListBinding.inflate(inflater)
    }

    /**
     * Turns each picked image or video into a local entity with localStatus 1 and the current time
     * as temporary id, then inserts and uploads it. Mime types starting with neither image nor
     * video are skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 30001) {
            val selectedMediaList = PictureSelector.obtainMultipleResult(data)
            if (selectedMediaList != null && selectedMediaList.size > 0) {
                for (media in selectedMediaList) {
                    when {
                        media.mimeType!!.startsWith("image") -> {
                            val entity = FbMediaEntity().apply {
                                type = 0
                                localStatus = 1
                                // This temporary id is what updateMediaItem and
                                // DeletePrivacyHandler match against until a successful upload
                                // swaps in addSrvId.
                                id = System.currentTimeMillis()
                                url = media.path
                            }
                            addAndUploadMedia(entity, media.mimeType)
                        }

                        media.mimeType!!.startsWith("video") -> {
                            val entity = FbMediaEntity().apply {
                                type = 1
                                localStatus = 1
                                id = System.currentTimeMillis()
                                url = media.path
                                // Duration is stored in whole seconds, rounded: 15400 ms becomes
                                // 15 and 2600 ms becomes 3, while 0 or less stays 0.
                                duration = if (media.duration > 0) {
                                    (media.duration.toInt() / 1000f).roundToInt()
                                } else {
                                    0
                                }
                            }
                            addAndUploadMedia(entity, media.mimeType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters the same two actions that onCreate registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        BroadcastManager.getInstance(this).unregisterReceiver(
            imageSelectReceiver,
            "com.luck.picture.lib.action.selected.data",
            "com.luck.picture.lib.action.preview.compression",
        )
    }

    /**
     * After the gallery or preview returns, keeps only the selected entities still present in
     * PickedMedia and sets each one's isSelect to match, then refreshes the label and rows.
     * contains relies on FbMediaEntity equality.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            val validSelected = selectedMedia.filter { entity ->
                val isSelected = (PickedMedia.pickedImages + PickedMedia.pickedVideos).contains(entity)
                entity.isSelect = isSelected
                isSelected
            }
            selectedMedia = ArrayList(validSelected)
            updateSelectionCountText()
            getRecyclerSupport()?.updateView()
        }
    }

    /**
     * Mirrors a row's isSelect into selectedMedia, adding only when absent and removing only when
     * present, then updates the label.
     */
    override fun onItemSelectChanged(data: FbMediaEntity) {
        if (data.isSelect) {
            if (!selectedMedia.contains(data)) {
                selectedMedia.add(data)
            }
        } else {
            if (selectedMedia.contains(data)) {
                selectedMedia.remove(data)
            }
        }
        updateSelectionCountText()
    }

    /**
     * Publishes the selection to PickedMedia, marks the entity with sendType 1 and requestCode,
     * and hands it to the route parser as action 13.
     */
    override fun onItemPreview(data: FbMediaEntity) {
        syncSelectedMedia()
        data.sendType = 1
        data.actionType = requestCode
        AppFbContext.getRouteParser()!!.parserRouteAction(
            this,
            RouteActionEntity().apply {
                id = 13
                param = data
            },
        )
    }

    /**
     * Multiple mode ignores jsonString and returns the picked photos and videos as two JSON
     * extras. Single mode returns jsonString as extra_result_media, but an empty string returns
     * early and leaves the activity open. Both result paths finish with the exit animation.
     */
    fun returnResult(jsonString: String, isMultiple: Boolean) {
        if (isMultiple) {
            val intent = Intent().apply {
                putExtra("extra_result_media_multiple_photo", Gson().toJson(buildMultipleMediaBean(true)))
                putExtra("extra_result_media_multiple_video", Gson().toJson(buildMultipleMediaBean(false)))
            }
            setResult(Activity.RESULT_OK, intent)
        } else {
            if (jsonString.isEmpty()) {
                return
            }
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("extra_result_media", jsonString),
            )
        }
        finish()
        overridePendingTransition(0, io.rong.sight.R.anim.rc_picture_anim_exit)
    }

    /**
     * Adds the entity to uploadingMedia and as a row just after the first placeholder, meaning a
     * type below 0, then starts its upload with the entity as the bean's data, which is what
     * ImageUploadHandler reads back. With the placeholder at index 0 the new row goes to 1; with
     * no placeholder it goes to 0.
     */
    fun addAndUploadMedia(media: FbMediaEntity, mimeType: String) {
        getRecyclerSupport()?.infos?.let { infos ->
            // Insert right after the placeholder item
            var insertPosition = 0
            run breaking@{
                infos.forEachIndexed { index, item ->
                    if (item.viewType == 2 && ((item.data as? FbMediaEntity)?.type ?: 0) < 0) {
                        insertPosition = index + 1
                        // Stops at the first placeholder found.
                        return@breaking
                    }
                }
            }
            uploadingMedia.add(media)
            media.actionType = requestCode
            getRecyclerSupport()?.addItem(BaseRvItemInfo(media, 2), insertPosition)
            // The picked path is parsed as a Uri and resolved to a file path by AlbumUtil before
            // upload.
            val localPath = AlbumUtil.getPath(applicationContext, Uri.parse(media.url))
            // Trigger upload
            UploadImageImpl.instance.uploadImage(
                localPath,
                UpLoadImageBean(mimeType).apply {
                    data = media
                },
                1,
            )
        }
    }

    fun getViewModel(): ProfileFbViewModel {
        return viewModelLazy
    }

    /**
     * Any touch down marks the user session as active.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }

    fun getRecyclerSupport(): RecyclerViewSupport {
        return recyclerSupportLazy
    }

    override fun recyclerViewType(): RecyclerViewType {
        return RecyclerViewType.DEAFAULT
    }

    override fun waterfallSpanCount(): Int {
        return 2
    }
}
