/*
 * Lets the user fill six profile media slots, uploads any local ones one at a time, then saves the
 * profile and moves on. Each slot's state is a ProfilePhotoCellBean held in the tag of its photo
 * view, and its delete view and video badge sit at the same index in parallel lists. Picks come
 * back through onActivityResult into the slot named by currentIndex: images go through a crop step
 * first, videos are stored directly. uploadPhotos starts a single upload, and the upload-finished
 * bus event stores the returned URL and calls uploadPhotos again until no local URL is left; then
 * viewModel.updateProfileSetting runs, and its profileSetting emission opens the next screen.
 */
package com.app.sytetix.logininfo.usersetting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.cryptosignal.R
import com.app.sytetix.appbeans.ProfilePhotoCellBean
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.comentity.ProfileTagFbEntity
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.fileload.upload.UploadImageImpl
import com.dalravia.lib.common.utils.AlbumUtil
import com.dalravia.lib.common.utils.FcUCropUtil
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.yalantis.ucrop.UCrop
import io.rong.imkit.picture.PictureSelector
import app.res.loadImage
import app.ui.binding.FblsAppHeadBinding
import app.profile.setup.AppHeadClickListener
import app.profile.setup.ButtonEnableObserver
import app.home.SettingsClickListener
import app.statusbar.FileUriUtils
import tracking.AdjustEvents
import io.reactivex.disposables.Disposable

class FbAppHeadActivity : BaseActivity<FblsAppHeadBinding>() {
    val viewModel: ProfileFbViewModel by lazy { ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java) }

    /**
     * Kept so onDestroy can take exactly this subscription out of the view model's shared holder.
     */
    private var uploadSubscription: Disposable? = null

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    /**
     * Fetched once on first use; uploadPhotos writes step, media_list, tag and sign into this
     * object before every save.
     */
    private val profileParams by lazy { FbProfileParams.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewBinding as FblsAppHeadBinding).addHeadContinue.setButtonStatus(SUButtonStatus.Activated)

        optionTags.addAll(profileParams.optionTags)

        (viewBinding as FblsAppHeadBinding).leftBack.clickWithTrigger {  onBackPressed() }
        (viewBinding as FblsAppHeadBinding).rightText.setOnClickListener(AppHeadClickListener(this))
        photoViews.forEachIndexed { index, view ->
            view.setOnClickListener(PhotoClickListener(this, index))
        }
        (viewBinding as FblsAppHeadBinding).addHeadContinue.setOnClickListener(SettingsClickListener(this, 1))

        // Fires after a successful save. It is this screen's way forward: it logs the Adjust
        // event, re-enables the slots and replaces this activity with GenIntegrateFbActivity.
        viewModel.profileSetting.observe(
            this
        ) {
            (viewBinding as FblsAppHeadBinding).addHeadContinue.setButtonStatus(SUButtonStatus.Activated)
            val event = AdjustEvents.ProfilePicDone
            Adjust.trackEvent(AdjustEvent(event.second))
            setPhotoViewsEnabled(true)

            val intent = Intent(this, GenIntegrateFbActivity::class.java)
            startActivity(intent)
            finish()
        }
        viewModel.profileSettingError.observe(this, ButtonEnableObserver(this))

        // The subscription is made only when the holder is non-null. Without it no upload result
        // arrives, and uploads never chain into a save.
        viewModel.disposableHolder?.let { disposable ->
            disposable.add(
                SimpleFbRxBus.observe(EventImageUpLoad::class) { msg ->
                    val url = msg.url
                    val uploadBean = msg.uploadBean
                    val data = uploadBean?.data
                    // This is the bean uploadPhotos attached as upload data, so its index says
                    // which slot the returned URL belongs to.
                    val bean = data as? ProfilePhotoCellBean

                    (viewBinding as FblsAppHeadBinding).profilePhotoProgress.show(false)
                    // A result counts as success only with a non-empty URL and a routed bean;
                    // anything else takes the failure branch.
                    if (!url.isNullOrEmpty() && bean != null) {
                        bean.url = url
                        setPhotoCell(bean.index, bean)
                        // setPhotoCell hides the delete view, so it is shown again once the slot
                        // holds the uploaded URL.
                        photoOptionViews.getOrNull(bean.index)?.show(true)
                        // Re-entering picks the next local entry or saves. With slots 0 and 2
                        // local, the first call uploads 0, this callback uploads 2, and the next
                        // call finds none left and saves.
                        uploadPhotos(false)
                    } else {
                        (viewBinding as FblsAppHeadBinding).addHeadContinue.setButtonStatus(SUButtonStatus.Activated)
                        setPhotoViewsEnabled(true)
                        ToastUtils.showToast(R.string.upload_fbls_fail)
                    }
                }.also { uploadSubscription = it },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the upload subscription, which captures this activity, ends with it; a profile
        // save in flight stays.
        uploadSubscription?.let { viewModel.disposableHolder?.remove(it) }
    }


    /**
     * With skipPhoto true it saves at once with an empty media list and blank tag and sign.
     * Otherwise it starts one upload if any slot is still local, or saves when none is.
     */
    fun uploadPhotos(skipPhoto: Boolean) {
        profileParams.step = FbProfileSettingStep.Integrated
        if (skipPhoto) {
            profileParams.media_list = GsonUtil.toJson(ArrayList<ProfilePhotoCellBean>())
            profileParams.tag = ""
            profileParams.sign = ""
            viewModel.updateProfileSetting(profileParams)
            return
        }
        var hasInvalidMedia = false
        for (view in photoViews) {
            val bean = view.tag as? ProfilePhotoCellBean ?: continue
            val url = bean.url
            if (url.isNullOrEmpty()) continue
            if (!url.lowercase().startsWith("https://")) {
                Log.d("upload", "待上传：${bean.url}")
                hasInvalidMedia = true
                break
            }
        }

        if (!hasInvalidMedia) {
            Log.d("upload", "已经全部上传")
            val medias = ArrayList<ProfilePhotoCellBean>()
            photoViews.forEach { view ->
                val bean = view.tag as? ProfilePhotoCellBean ?: return@forEach
                if (!bean.url.isNullOrEmpty()) {
                    medias.add(bean)
                }
            }
            // If no slot has a URL, media_list keeps whatever value profileParams already held.
            if (medias.isNotEmpty()) {
                val json = GsonUtil.toJson(medias)
                profileParams.media_list = json
            }

            viewModel.updateProfileSetting(profileParams)
        } else {
            // This second pass finds the first local entry in slot order, the same one the first
            // pass stopped at.
            photoViews.forEach { view ->
                val bean = view.tag as? ProfilePhotoCellBean ?: return@forEach
                val url = bean.url
                if (url.isNullOrEmpty()) return@forEach
                if (!url.lowercase().startsWith("https://")) {
                    // Pinning all four sides to the slot's view centres the progress indicator
                    // over it. If the params are not ConstraintLayout ones, the indicator shows
                    // where it already is.
                    val lp = (viewBinding as FblsAppHeadBinding).profilePhotoProgress.layoutParams as? ConstraintLayout.LayoutParams
                    lp?.let {
                        it.startToStart = view.id
                        it.endToEnd = view.id
                        it.bottomToBottom = view.id
                        it.topToTop = view.id
                        (viewBinding as FblsAppHeadBinding).profilePhotoProgress.layoutParams = lp
                    }

                    (viewBinding as FblsAppHeadBinding).profilePhotoProgress.show(true)
                    val uri = Uri.parse(bean.url)
                    val path = AlbumUtil.getPath(this@FbAppHeadActivity, uri)
                    val helper = UploadImageImpl.instance

                    // A missing mime type is passed as an empty string.
                    val uploadBean = UpLoadImageBean(bean.mime_type ?: "")
                    // Attaching the cell lets the bus event route the result back to its slot.
                    uploadBean.data = bean
                    helper.uploadImage(path, uploadBean, 4)
                    Log.d("upload", "开始上传:${bean.url}, $path")
                    // Stopping after the first start keeps a single upload running; the next one
                    // begins from the bus callback.
                    return
                }
            }
        }
    }


    /**
     * Index i here, in photoOptionViews and in videoIconViews refers to the same slot, and each
     * view's tag holds that slot's cell bean.
     */
    val photoViews by lazy {
        listOf((viewBinding as FblsAppHeadBinding).profilePhoto1, (viewBinding as FblsAppHeadBinding).profilePhoto2, (viewBinding as FblsAppHeadBinding).profilePhoto3,

            (viewBinding as FblsAppHeadBinding).profilePhoto4,
            (viewBinding as FblsAppHeadBinding).profilePhoto5,
            (viewBinding as FblsAppHeadBinding).profilePhoto6
        )
    }

    private val photoOptionViews by lazy {
        listOf((viewBinding as FblsAppHeadBinding).profilePhoto1Delete, (viewBinding as FblsAppHeadBinding).profilePhoto2Delete, (viewBinding as FblsAppHeadBinding).profilePhoto3Delete,
                (viewBinding as FblsAppHeadBinding).profilePhoto4Delete,
                (viewBinding as FblsAppHeadBinding).profilePhoto5Delete,
                (viewBinding as FblsAppHeadBinding).profilePhoto6Delete)
    }
    /**
     * Toggles the photo views and delete views together; the video badges are left as they are.
     */
    fun setPhotoViewsEnabled(enabled: Boolean) {
        photoViews.forEachIndexed { index, view ->
            view.isEnabled = enabled
            photoOptionViews[index].isEnabled = enabled
        }
    }


    private val optionTags = ArrayList<ProfileTagFbEntity>()




    /**
     * Returns null for an index outside the six slots, or when the slot's tag is not a cell bean.
     */
    fun getPhotoCell(index: Int): ProfilePhotoCellBean? {
        if (index < 0 || index >= photoViews.size) return null
        return photoViews[index].tag as? ProfilePhotoCellBean
    }

    /**
     * An index out of range is ignored. The delete view is always hidden here, so callers show it
     * again when they need it; a null photo empties the slot.
     */
    fun setPhotoCell(index: Int, photo: ProfilePhotoCellBean?) {
        if (index < 0 || index >= photoViews.size) return
        photoOptionViews[index].show(false)
        photoViews[index].tag = photo
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            30001 -> {
                // Each picked item is written to currentIndex, so several picks target the same
                // slot.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (null != selectList && selectList.size > 0) {
                    selectList.forEach { media ->
                        val mime = media.mimeType!!
                        if (mime.startsWith("image")) {
                            // runCatching swallows a failed path conversion or crop start, and the
                            // slot stays unchanged.
                            runCatching {
                                val uri = FileUriUtils.toUri(this, media.path)
                                FcUCropUtil.startCropActivity(this, uri)
                            }
                        } else if (mime.startsWith("video")) {
                            // A video is stored directly with type 1 and its local path as url, so
                            // uploadPhotos treats it as pending.
                            setPhotoCell(currentIndex, ProfilePhotoCellBean().apply {
                                url = media.path
                                mime_type = media.mimeType
                                type = 1
                                index = currentIndex
                            })

                            if (photoViews.isNotEmpty() && currentIndex < photoViews.size) {
                                val view = photoViews[currentIndex]
                                view.loadImage(this, media.path)
                            }
                            videoIconViews[currentIndex].show(true)
                        }
                        photoOptionViews.getOrNull(currentIndex)?.show(true)
                    }

                }
            }
            UCrop.REQUEST_CROP -> {
                // A cancelled crop returns no data, and the slot stays as it was.
                val resultUri = data ?: return
                val uri = UCrop.getOutput(resultUri)
                uri?.let {
                    val path = AlbumUtil.getPath(this@FbAppHeadActivity, it)
                    setPhotoCell(currentIndex, ProfilePhotoCellBean().apply {
                        url = path
                        mime_type = "image/*"
                        type = 0
                        index = currentIndex
                    })

                    if (photoViews.isNotEmpty() && currentIndex < photoViews.size && currentIndex >= 0) {
                        val view = photoViews[currentIndex]
                        view.loadImage(this, path)
                    }
                    photoOptionViews.getOrNull(currentIndex).show(true)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FblsAppHeadBinding {
        return FblsAppHeadBinding.inflate(inflater)
    }

    val videoIconViews by lazy {
        listOf((viewBinding as FblsAppHeadBinding).videoType1, (viewBinding as FblsAppHeadBinding).videoType2, (viewBinding as FblsAppHeadBinding).videoType3,
                (viewBinding as FblsAppHeadBinding).videoType4,
                (viewBinding as FblsAppHeadBinding).videoType5,
                (viewBinding as FblsAppHeadBinding).videoType6)
    }


    /**
     * Starts at -1, which matches no slot; picker and crop results are written to whatever value
     * it holds when they return.
     */
    var currentIndex = -1

    override fun onBackPressed() {
        // Back is ignored while the continue button reports loading, so the screen is not left
        // mid-save.
        if ((viewBinding as FblsAppHeadBinding).addHeadContinue.isLoading()) {
            return
        }
        super.onBackPressed()
    }
}
