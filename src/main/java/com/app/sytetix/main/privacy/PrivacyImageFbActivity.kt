/*
 * Shows one privacy media item, passed in as a JSON intent extra, full screen between blurred top
 * and bottom bars. onCreate parses the extra into mediaEntity and calls finish when it is missing
 * or unparsable. It then picks delete or send from actionType, hiding send in the list screen's
 * view-only or preview-only modes. A video item gets a frame preview plus the player loading a
 * proxied URL, while any other item loads as a still image. The player follows onPause and
 * onResume, any privacyAuthorStatus emission closes the screen, and helpers such as
 * DeleteDialogAction read the public viewModel and mediaEntity.
 */
package com.app.sytetix.main.privacy

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import blur.PrivacyUtil
import app.codes.AesConfig as FbMediaTypes
import com.app.sytetix.UserSessionManager
import com.app.sytetix.databinding.ContentFblsPrivacyViewBinding
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.privacy.listeners.PrivacyImageCallback
import app.privacy.listeners.PrivacyViewToggleListener
import app.privacy.listeners.PrivacyVolumeClickListener
import player.view.VideoPlayerView
import app.view.util.ProxyUrlResolver
import app.res.ImageLoader.ColorResources
import app.res.loadFrame
import app.res.loadImage
import app.profile.setup.ActionClickListener
import app.profile.setup.ProfileClickListener
import app.profile.setup.TagSelectClickListener
import app.statusbar.StatusBarUtils

class PrivacyImageFbActivity : BaseActivity<ContentFblsPrivacyViewBinding>() {
    /**
     * Created on first access through the factory, so the observer below and the delete callback
     * share one instance.
     */
    val viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java)
    }

    /**
     * Stays null until onCreate parses the extra, and remains null if the extra is absent or Gson
     * throws.
     */
    var mediaEntity: FbMediaEntity? = null

    /**
     * Starts true, matching the mute icon set on the volume button for videos.
     */
    @JvmField
    var isMute = true

    /** Whether the top and bottom bars are shown; a tap on the media flips it and slides them. */
    var isFirstLaunch = true

    /**
     * Built on first access; image items still create it, because onPause and onResume call into
     * it.
     */
    val suMediaPlayer: VideoPlayerView by lazy {
        VideoPlayerView(this)
    }

    override fun createBinding(inflater: LayoutInflater): ContentFblsPrivacyViewBinding {
        return ContentFblsPrivacyViewBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An explicit TypeToken drives deserialization, and any exception becomes null instead of
        // crashing the screen.
        mediaEntity = intent.getStringExtra("intentJsonParam")?.let {
            try {
                Gson().fromJson<FbMediaEntity>(it, object : TypeToken<FbMediaEntity>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        // finish only schedules closing, so the rest of onCreate still runs; later media steps are
        // guarded by mediaEntity?.let.
        if (mediaEntity == null) {
            finish()
        }
        setTitleBarVisible(false)
        val binding = this.binding as ContentFblsPrivacyViewBinding
        // Each bar blurs rootView against the window background, the top bar first and then the
        // bottom one.
        PrivacyUtil.handleBlurBackground(
            this,
            binding.privacyTopView,
            binding.rootView,
            window.decorView.background
        )
        PrivacyUtil.handleBlurBackground(
            this,
            binding.privacyBottomBlurView,
            binding.rootView,
            window.decorView.background
        )
        mediaEntity?.let {
            // actionType 0 shows only delete, and any other value shows only send; for example, 2
            // shows send.
            binding.privacyActionDel.show(it.actionType == 0)
            binding.privacyActionSend.show(it.actionType != 0)
            // Either static mode above zero overrides the choice above and hides send together
            // with the whole bottom bar.
            if (UserPrivacyListActivity.viewOnlyMode > 0 || UserPrivacyListActivity.previewOnlyMode > 0) {
                binding.privacyActionSend.show(false)
                binding.privacyBottomBlurView.show(false)
            }
            if (it.type == FbMediaTypes.configInt29) {
                // 如果是视频
                binding.mediaVideoVolume.show(true)
                binding.mediaVideoVolume.setImageResource(R.mipmap.ic_fbls_player_mute)
                binding.privacyImageView.loadFrame(this, it.imageUrl, 0, 0, null, ColorResources.color_f5f5f5)
                suMediaPlayer.attachToContainer(
                    binding.mediasVideoContainer,
                    PrivacyImageCallback(this)
                )
                suMediaPlayer.loadVideo(
                    ProxyUrlResolver.getProxyUrl2(it.url)
                )
                binding.mediaVideoVolume.setOnClickListener(PrivacyVolumeClickListener(this))
            } else {
                // 如果是普通图片
                binding.mediaVideoVolume.show(false)
                binding.privacyImageView.loadImage(this, it.url)
            }
        }
        // Moves the top bar's content below the status bar, which this screen otherwise leaves
        // unpadded.
        binding.privacyTopView?.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this), 0, 0
        )
        binding.privacyExit.setOnClickListener(ActionClickListener(this, 1))
        binding.privacyActionDel.setOnClickListener(PrivacyClickListener(this, 0))
        binding.privacyActionSend.setOnClickListener(TagSelectClickListener(this, 1))

        // Any emitted value closes the screen, whatever its content.
        viewModel.privacyAuthorStatus.observe(this) {
            finish()
        }
        binding.privacyImageView.setOnClickListener(ProfileClickListener(this, 1))
        binding.mediasVideoContainer.setOnClickListener(PrivacyViewToggleListener(this))
        initNavigationBar()
    }

    /**
     * The player pauses with the activity and resumes in onResume.
     */
    override fun onPause() {
        super.onPause()
        suMediaPlayer.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        suMediaPlayer.resumePlayer()
    }

    /**
     * Every touch marks the user session as active.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }

    /**
     * True, because the top bar adds its own status bar padding in onCreate.
     */
    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }
}
