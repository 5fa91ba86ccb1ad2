/*
 * Shows one chat message's image or video full screen and keeps it out of screenshots.
 * initPageContent sorts the intent's "message" content into one of four kinds, derives an image
 * Uri and an optional video path from it, loads the image with Glide and, when a video path
 * exists, adds a VideoPlayerFragment and hides the image view. Two bus subscriptions slide the top
 * bar in and out and drive a countdown label that ends in a dialog closing the page.
 * showLoadFailed swaps the image for a failure view.
 */
package com.app.sytetix.imchat.chatpicview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.net.toUri
import blur.PrivacyUtil
import com.app.cryptosignal.R
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbIMAlbumMsgData
import com.app.sytetix.appbeans.events.PrivacyCountDownFbEvent
import com.app.sytetix.appbeans.events.UIFbPreviewShowHideEvent
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.imchat.msginfo.PublicAlbumFbMsg
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.exts.isVisible
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.codes.FbMediaTypes
import io.rong.common.FileUtils
import io.rong.imkit.picture.anim.SlideAnimationHelper
import io.rong.imkit.picture.widget.longimage.Utils
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.SightMessage
import app.chat.ui3.DialogCloseClickListener
import app.chat.ui3.DismissClickListener
import app.chat.ui3.SlideToggleClickListener
import app.statusbar.StatusBarUtils
import app.ui.binding.ImImageBinding
import io.reactivex.disposables.Disposable

class FbImageActivity : FbBaseActivity<ImImageBinding>() {

    /**
     * Flipped by each UIFbPreviewShowHideEvent and passed to the slide animation after the flip.
     */
    var isPreviewVisible = false
    /**
     * Glide timeout in milliseconds (30 seconds), used for both the bitmap load and the file load.
     */
    private val loadTimeout = 30000

    /**
     * Also registered with UserSessionManager.scheduler, and removed from it again in onDestroy.
     */
    private var countDownSubscription: Disposable? = null

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true // 跳过状态栏 padding 设置
    }

    override fun shouldShowTitleBar(): Boolean {
        return false  // 禁用标题栏
    }

    override fun createBinding(inflater: LayoutInflater): ImImageBinding {
        return ImImageBinding.inflate(inflater)
    }

    @SuppressLint("CheckResult")
    override fun initPageContent() {
        super.initPageContent()
        // FLAG_SECURE blocks screenshots and display on non-secure screens.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Status bar padding is skipped for this page, so the top bar adds the status bar height
        // itself.
        binding.blurTopBackground?.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // When the extra is missing, none of the four message variables is set, imageUri stays
        // null and finish() is called below.
        val parcelableExtra = intent.getParcelableExtra<Message?>("message")

        var fileMessage: ImageMessage? = null
        var sightMessage: SightMessage? = null
        var privacyAlbumFbMsg: PrivacyAlbumFbMsg? = null
        var publicAlbumFbMsg: PublicAlbumFbMsg? = null

        parcelableExtra?.let { message ->
            when (val content = message.content) {
                is ImageMessage -> {
                    fileMessage = content
                }

                is SightMessage -> {
                    sightMessage = content
                }

                is ReferenceMessage -> {
                    // A quoted message is shown only when the quoted content is an ImageMessage;
                    // otherwise fileMessage stays null.
                    fileMessage = content.referenceContent as? ImageMessage
                }

                is PublicAlbumFbMsg -> {
                    publicAlbumFbMsg = content
                }

                is PrivacyAlbumFbMsg -> {
                    privacyAlbumFbMsg = content
                }

                else -> {
                    // finish() only schedules closing, so the method keeps running with all four
                    // variables null.
                    finish()
                }
            }
        }

        // 声明一个变量用来存储图片的 Uri
        var imageUri: Uri? = null
        var videoPath: String? = null

        // At most one of the four variables is non-null, so the elvis chain reaches the branch for
        // that kind; the first two lambdas end in an assignment, yield Unit and stop the chain
        // there.
        fileMessage?.let {
            // A local copy is preferred over the remote one.
            imageUri = it.localUri ?: it.remoteUri
        } ?: sightMessage?.let {
            // The thumbnail is shown as the still image, with the media URL as fallback; the video
            // path prefers mediaUrl over localPath.
            imageUri = it.thumbUri ?: it.mediaUrl.toString().toUri()
            videoPath = it.mediaUrl?.toString() ?: it.localPath.toString()
        } ?: publicAlbumFbMsg?.let { imgMsg ->
            val albumPhotoData = imgMsg.content?.let {
                try {
                    // Malformed JSON is caught and yields null, which leaves imageUri null and
                    // leads to finish().
                    Gson().fromJson(it, PublicAlbumTypeToken().type) as FbIMAlbumMsgData
                } catch (e: Exception) {
                    null
                }
            }

            albumPhotoData?.let {
                // Public album: an image uses imageUrl, while a video uses url both as the still
                // image and as the video path.
                imageUri = it.imageUrl.toUri()
                if (it.type == FbMediaTypes.VIDEO) {
                    imageUri = it.url.toUri()
                    videoPath = it.url
                }
            }

        } ?: privacyAlbumFbMsg?.let { imgMsg ->
            val albumPhotoData = imgMsg.content?.let {
                try {
                    Gson().fromJson(it, PrivacyAlbumTypeToken().type) as FbIMAlbumMsgData
                } catch (e: Exception) {
                    null
                }
            }

            albumPhotoData?.let {
                // Private album is the reverse of the public one: an image uses url, while a video
                // shows imageUrl as the still image and plays url.
                imageUri = it.url.toUri()
                if (it.type == FbMediaTypes.VIDEO) {
                    imageUri = it.imageUrl.toUri()
                    videoPath = it.url
                }
            }

        }

        // 检查 uri 是否为空，如果为空则直接 finish
        imageUri ?: run { finish() }

        // Blurs the top bar against the window background.
        PrivacyUtil.handleBlurBackground(
            this,
            binding.blurTopBackground, binding.imageTopLayout,
            window.decorView.background
        )
        // 退出
        binding.imImageExit.setOnClickListener(DismissClickListener(this))
        // 设置预览界面展示和关闭
        binding.imImageView.setOnClickListener(SlideToggleClickListener(this))

        // 获取 ImageActivity 控制消息
        SimpleFbRxBus.observe(UIFbPreviewShowHideEvent::class) {
            // 更新状态
            isPreviewVisible = !isPreviewVisible

            // 控制动画效果
            SlideAnimationHelper.slideViewWithAnimation(
                binding.blurTopBackground, isPreviewVisible,
                false
            )
        }

        // 隐私相册消息
        countDownSubscription = SimpleFbRxBus.observe(PrivacyCountDownFbEvent::class) {
            // Countdown events come for many messages; only the one whose msgId equals this
            // message's id updates this page.
            if (parcelableExtra?.messageId == it.msgId) {
                if (it.isFinish) {
                    // When the countdown ends, the timer is hidden and a dialog that can only be
                    // confirmed closes the page.
                    binding.rcTimer.show(false)
                    showDestroyedDialog()
                } else {
                    if (!binding.rcTimer.isVisible()) {
                        binding.rcTimer.show(true)
                    }
                    // Shows the timer lazily on the first tick, then updates its text on each
                    // tick.
                    binding.rcTimer.text = it.timeTask
                }
            }
        }.apply(UserSessionManager.scheduler::add)


        // Loaded as a Bitmap first, so its size picks between in-memory display and file display.
        Glide.with(this)
            .asBitmap() // 确保加载 Bitmap 作为数据
            .load(imageUri)
            .timeout(loadTimeout)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val maxLoader = Utils.getMaxLoader()
                    // Both sides must be below the limit; with a limit of 4096, a 1000x5000 bitmap
                    // takes the file route because its height is not below it.
                    if (resource.width < maxLoader && resource.height < maxLoader) {
                        // 小图片处理
                        try {
                            // A mutable ARGB_8888 copy goes to the view; any Throwable, such as
                            // running out of memory, switches to the failure view.
                            val copy = resource.copy(Bitmap.Config.ARGB_8888, true)
                            // The image view is shown only when there is no video, because the
                            // video fragment takes its place.
                            if (videoPath.isNullOrEmpty()) {
                                binding.imImageView.show(true)
                            }
                            binding.imFailImage.show(false)
                            binding.imImageText.show(false)
                            binding.imImageView.setBitmapAndFileUri(copy, null)
                        } catch (t: Throwable) {
                            showLoadFailed(this@FbImageActivity)
                        }
                    } else {
                        // 如果图片过大，本地文件直接加载
                        if (FileUtils.uriStartWithFile(imageUri)) {
                            if (videoPath.isNullOrEmpty()) {
                                binding.imImageView.show(true)
                            }
                            binding.imFailImage.show(false)
                            binding.imImageText.show(false)
                            binding.imImageView.setBitmapAndFileUri(null, imageUri)
                        } else {
                            // 如果未缓存，重新缓存图片文件
                            Glide.with(this@FbImageActivity)
                                .asFile()
                                .load(imageUri)
                                .timeout(loadTimeout)
                                .into(FileImageTarget(videoPath, this@FbImageActivity))
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showLoadFailed(this@FbImageActivity)
                }

                // Clearing the request also shows the failure view.
                override fun onLoadCleared(placeholder: Drawable?) {
                    showLoadFailed(this@FbImageActivity)
                }
            })

        // A non-empty video path adds the player into the mediasVideo container, with the image
        // Uri as the first argument.
        if (!videoPath.isNullOrEmpty()) {
            val videoPlayerFragment =
                VideoPlayerFragment.Factory.newInstance(
                    imageUri.toString(),
                    videoPath ?: "",
                    true
                )
            supportFragmentManager.beginTransaction()
                .add(R.id.mediasVideo, videoPlayerFragment)
                .commit()
            // 隐藏图片
            binding.imImageView.show(false)
        }
    }

    /**
     * No cancel button and not cancelable, so the confirm button, which finishes the activity, is
     * the only way out.
     */
    private fun showDestroyedDialog() {
        val builder = CommonAlertDialog.AlertBuilder()
        builder.setTitle(getString(R.string.privacy_fbls_msg_destroy_title))
        builder.message = getString(R.string.privacy_fbls_msg_destroy_desc)
        builder.gravity = Gravity.CENTER_HORIZONTAL
        builder.showCancelButton = false
        builder.cancelable = false
        builder.textSelectable = false
        builder.setConfirm(getString(R.string.btn_fbls_sure)) {
            finish()
        }
        CommonAlertDialog(builder).show(supportFragmentManager, CommonAlertDialog::class.java.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownSubscription?.let(UserSessionManager.scheduler::remove)
    }

    override fun onTouchDown() {
        // Each touch refreshes the user's active state in the session manager.
        UserSessionManager.startUserActive()
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Static so code outside the activity can call it; tapping the failure text hands off to
         * DialogCloseClickListener with index 0.
         */
        fun showLoadFailed(activity: FbImageActivity) {
            activity.binding.imImageView.show(false, true)
            activity.binding.imFailImage.show(true)
            activity.binding.imImageText.show(true)
            activity.binding.imImageText.text = activity.getText(R.string.im_fbls_image_failed)
            activity.binding.imImageText.setOnClickListener(DialogCloseClickListener(activity, 0))
        }

    }

    /**
     * Gson needs a TypeToken subclass to capture the target type; both tokens capture
     * FbIMAlbumMsgData.
     */
    private class PublicAlbumTypeToken : TypeToken<FbIMAlbumMsgData>()

    private class PrivacyAlbumTypeToken : TypeToken<FbIMAlbumMsgData>()

}
