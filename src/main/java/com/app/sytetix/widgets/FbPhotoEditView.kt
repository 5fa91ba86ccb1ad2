/*
 * Manages a grid of six media slots for a profile editor, where each slot's ImageView tag holds
 * its ProfilePhotoCellBean and serves as the record of whether the slot is filled. Tapping a
 * filled slot other than the first opens a delete sheet. Tapping the first slot or an empty one
 * picks a target slot, checks media permissions and opens a single-item gallery picker.
 * uploadPhoto sends a slot's local file to the uploader, and results come back as bus events that
 * update the slot tag, re-enable its views and push the JSON from getUploadedMediaListStr to the
 * auto-save callback. The bus subscription is opened in init and renewed or disposed as the view
 * attaches and detaches.
 */
package com.app.sytetix.widgets

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.app.sytetix.appbeans.ProfilePhotoCellBean
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import com.dalravia.lib.common.utils.AlbumUtil
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.views.comdialog.ActionSheetDialog
import app.ui.binding.ProfilePhotosEditBinding
import app.res.loadImage
import io.reactivex.internal.observers.LambdaObserver
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongUtils
import io.rong.imlib.RongIMClient

class FbPhotoEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // 供删除弹窗使用
    var fragmentManager: FragmentManager? = null
    /**
     * Receives the JSON media list after each successful upload or delete; while it is unset,
     * nothing is sent.
     */
    private var autoSaveCallback: ((String) -> Unit)? = null

    /**
     * Stamped on each upload request so the bus listener handles only results from requests made
     * by uploadPhoto.
     */
    private val uploadTagKey = 1
    private var uploadObserver: LambdaObserver<EventImageUpLoad>? = null

    /**
     * Set on every add tap before the picker opens; a value of 0 forces an image-only picker.
     */
    var pendingIndex = -1  // 暂存待上传的下标

    private val binding = ProfilePhotosEditBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Slots are matched by position across these four lists, so each list must keep six entries in
     * the same order.
     */
    val photoViews =
        listOf(binding.photo1, binding.photo2, binding.photo3, binding.photo4, binding.photo5, binding.photo6)
    private val deleteViews =
        listOf(binding.photo1Edit, binding.photo2Delete, binding.photo3Delete, binding.photo4Delete, binding.photo5Delete, binding.photo6Delete)

    val videoTypeViews =
        listOf(binding.videoBadge1, binding.videoBadge2, binding.videoBadge3, binding.videoBadge4, binding.videoBadge5, binding.videoBadge6)

    private val progressLayouts =
        listOf(binding.progress1, binding.progress2, binding.progress3, binding.progress4, binding.progress5, binding.progress6)

    init {
        // 点击事件绑定
        photoViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                onPhotoSlotClick(index)
            }
        }

        subscribeUpload()
    }

    private fun subscribeUpload() {
        // 上传结果事件监听
        uploadObserver = SimpleFbRxBus.subscribe(EventImageUpLoad::class) {
            // Results carrying any other tag are ignored entirely.
            if (it.uploadBean?.tag == uploadTagKey) {
                // 删除进度条及相关显示
                val getUri = it.url
                // The request data is the bean passed in uploadPhoto, so its index tells which
                // slot's progress bar and disabled views to restore, whether or not the upload
                // worked.
                val bean = (it.uploadBean?.data as? ProfilePhotoCellBean)
                bean?.let {
                    progressLayouts[it.index].show(false)
                    photoViews[it.index].isEnabled = true
                    deleteViews[it.index].isEnabled = true
                }
                if (getUri?.isNotEmpty() == true && bean != null) {
                    bean.url = getUri
                    setPhotoBean(bean.index, bean)
                    Log.d("upload", "上传成功:$getUri")
                    autoSaveCallback?.invoke(getUploadedMediaListStr())
                } else {
                    Log.d("upload", "上传失败")
                    ToastUtils.showToast(R.string.upload_fbls_fail)
                }
                // Here the request data is read as a plain slot number. When it parses to a value
                // from 0 to 5, the slot tag becomes the url string and the image is reloaded from
                // it; otherwise this step does nothing.
                val index = runCatching { it.uploadBean?.data.toString().toInt() }.getOrNull()
                if (index in 0..<photoViews.size) {
                    photoViews[index!!].tag = it.url
                    photoViews[index].loadImage(context, it.url)
                    updateDeleteButtons()
                    autoSaveCallback?.invoke(getUploadedMediaListStr())
                }
            }
        }

    }

    /**
     * Returns null for an out-of-range index, an empty slot, or a tag that is not a
     * ProfilePhotoCellBean, such as a plain url string.
     */
    private fun getPhotoBean(index: Int): ProfilePhotoCellBean? {
        return if (index in photoViews.indices && photoViews[index].tag != null) {
            photoViews[index].tag as? ProfilePhotoCellBean
        } else null
    }

    /**
     * Out-of-range indexes are ignored. Passing null marks the slot empty for every later check,
     * but the image and buttons are not refreshed here.
     */
    fun setPhotoBean(index: Int, bean: ProfilePhotoCellBean?) {
        if (index in photoViews.indices) {
            photoViews[index].tag = bean
        }
    }

    /**
     * A delete button shows exactly when its slot tag is non-null, so any tag, whether a bean or a
     * url string, counts as filled.
     */
    fun updateDeleteButtons() {
        photoViews.forEachIndexed { index, imageView ->
            deleteViews[index].show(imageView.tag != null)
        }
    }

    /**
     * 用户点击图片位置时触发
     * 第一个图或空位：添加照片
     * 其他已有图：弹出“删除照片”弹窗
     */
    fun onPhotoSlotClick(index: Int) {
        // 已有图/视频
        if (index>DEFAULT_INDEX && photoViews[index].tag != null && photoViews[index].tag.toString()
                .isNotEmpty()
        ) {
            //用户点击已有图片，弹出删除弹窗
            val bean = getPhotoBean(index)
            if (bean != null) {
                // Type 0 gets the photo wording; any other type gets the video wording.
                val actionOrderCancel = context.getString(if (bean.type == 0) R.string.delete_fbls_photo else R.string.delete_fbls_video)
                val actionSheetDialog = ActionSheetDialog(
                    mutableListOf(ActionMenuItem(actionOrderCancel) {
                        setPhotoBean(index, null)
                        photoViews[index].setImageResource(R.mipmap.bg_fbls_photos_place)
                        updateDeleteButtons()
                        autoSaveCallback?.invoke(getUploadedMediaListStr())
                        videoTypeViews[index].show(false)
                    })
                )
                // Without a fragmentManager the sheet is built but never shown, so the tap does
                // nothing.
                fragmentManager?.let { actionSheetDialog.show(it, ActionSheetDialog::class.java.name) }
            }

        } else {

            // 空位点击上传
            //用户没有头像时，只可以添加头像
            val bean = getPhotoBean(index)
            // A tap is redirected to the first empty slot. For example, if slots 0 and 1 hold
            // urls, slot 2 is empty and the user taps slot 4, useIndex becomes 2. If the tapped
            // slot's bean already has a url, as can happen for slot 0, the slot keeps its own
            // index and its media is replaced.
            var useIndex = index
            if(bean?.url == null){
                var useIndexMark = false
                for (i in 0..<photoViews.size) {
                    val hasBean = getPhotoBean(i)
                    if (hasBean == null || hasBean.url.isNullOrEmpty()) {
                        //第一个空的地方作为添加位置
                        useIndex = i
                        useIndexMark = true
                        break
                    }
                }
                if(!useIndexMark){
                    //没有空的地方，就放到头像处
                    useIndex = 0
                }
            }
            pendingIndex = useIndex
            // Android 13 targets need the separate image and video read permissions; older targets
            // use storage read.
            val permissions = if (RongUtils.checkSDKVersionAndTargetIsTIRAMISU(context)) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (PermissionCheckUtil.checkPermissions(context, permissions)) {
                // 如果是头像只允许图片进行上传
                val containVideo = RongConfigCenter.conversationConfig().rc_media_selector_contain_video;
                // Slot 0 always gets an image-only picker. Other slots allow video only when the
                // media selector config includes it.
                val isImg: Boolean = (pendingIndex == DEFAULT_INDEX || !containVideo);
                PictureSelector.create(AppFbContext.getCurrentActivity())
                    .openGallery(
                        if (isImg) PictureMimeType.ofImage() else PictureMimeType.ofAll()
                    )
                    .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .videoDurationLimit(RongIMClient.getInstance().videoLimitTime)
                    .maxSelectNum(1)
                    .actionUse(1)
                    .videoDurationLimit(15)
                    .previewVideo(true)
                    .crop(1)
                    .imageSpanCount(3)
                    .isGif(false).forResult(30001)


            } else {
                // Without permission, only the request is made here; the picker is not opened in
                // this call.
                PermissionCheckUtil.requestPermissions(AppFbContext.getCurrentActivity(), permissions, 4)
            }


        }
    }

    /**
     * 返回已上传的图片列表（JSON）
     */
    fun getUploadedMediaListStr(): String {
        // Slots are read in grid order and empty ones are skipped, so list positions do not match
        // slot indexes. With media in slots 0 and 3, the JSON array has two entries.
        val list = mutableListOf<FbMediaEntity>()
        photoViews.forEach {
            val bean = it.tag as? ProfilePhotoCellBean
            if (bean != null && !bean.url.isNullOrEmpty()) {
                var media = FbMediaEntity()
                media.url = bean.url ?: ""
                media.type = bean.type
                media.isPrivate = bean.is_private()
                list.add(media)
            }
        }
        return GsonUtil.toJson(list)
    }

    fun setAutoSaveCallback(autoSaveCallback: (String) -> Unit) {
        this.autoSaveCallback = autoSaveCallback
    }

    fun uploadPhoto(index: Int) {
        val imageView = photoViews[index]
        val bean = imageView?.tag as? ProfilePhotoCellBean
        if(bean?.url?.isNullOrEmpty() == false && bean.url?.lowercase()?.startsWith("https://") == false){
            progressLayouts[index].show(true)
            // The url is resolved to a file path; a path that cannot be resolved is passed as an
            // empty string.
            val path = AlbumUtil.getPath(context, Uri.parse(bean.url))
            UploadImageImpl.instance.uploadImage(
                path ?: "",
                UpLoadImageBean(bean.mime_type ?: "").apply { tag = uploadTagKey; data = bean }, 0
            )
            // The slot and its delete button stay disabled until the matching upload event
            // re-enables them, which blocks a delete or a re-pick in the middle of an upload.
            imageView.isEnabled = false
            deleteViews[index].isEnabled = false
            Log.d("upload", "开始上传:" + bean.url + ", "+path)
        }

    }

    companion object {
        /**
         * Slot 0 is never offered for delete and accepts only images.
         */
        const val DEFAULT_INDEX = 0   // 默认下标

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isDisposed != false is true for a null or disposed observer, so the first attach after
        // init does not subscribe a second time.
        if (uploadObserver?.isDisposed != false) subscribeUpload()
    }

    /**
     * Disposing here stops bus events from reaching a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription is restored in onAttachedToWindow when the view is re-attached.
        uploadObserver?.takeIf { !it.isDisposed }?.dispose()
    }

}
