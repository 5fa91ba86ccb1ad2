package com.app.sytetix.main.me

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.callback2.CancelClickListener
import app.callback2.OtherPageMediaRunnable
import app.callback2.OtherUserEntityObserver
import app.chat.notice.NoticeClickListener
import app.res.loadImage
import app.sytetix.media.MediaItemListener
import app.ui.binding.OtherProfileBinding
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.exts.show
import player.view.VideoPlayerView

/**
 * Another user's profile (route 8). The user comes as JSON under "intentJsonParam" (at least its
 * userId; list pages add mediaList, itemPosition, online and from): the page shows what it was
 * given, then the server's profile (account/viewprofile, which also records the visit). Back, more
 * (report / block), like, flash chat and pass work through the listeners written for this page; a pass,
 * a like (mixDataError, ProfileLikeTargetUser, or the recommendations reloaded after it) and a block
 * (noticeConfigValue) come back through the view model.
 */
class OtherPageFbActivity : FbBaseActivity<OtherProfileBinding>(), MediaItemListener {

    var userEntity: UserEntity? = null
    lateinit var viewModel: ProfileFbViewModel

    /** Where the page was opened from (the entity's from); a like sends it as its source. */
    var fromType = 0

    /** The card type of the opening page, sent with a like (0 or 1). */
    var cardType = 0
    var currentMedia: FbMediaEntity? = null
    var autoPlayEnabled = true

    /** The page's video player; OtherPageMediaRunnable moves it into the shown page's video container. */
    val mediaPlayer: VideoPlayerView by lazy { VideoPlayerView(this) }

    override fun createBinding(layoutInflater: LayoutInflater): OtherProfileBinding =
        OtherProfileBinding.inflate(layoutInflater)

    override fun shouldShowTitleBar(): Boolean = false

    override fun initPageContent() {
        viewModel = ViewModelProvider(this)[ProfileFbViewModel::class.java]
        val user = GsonUtil.fromJson(intent.getStringExtra("intentJsonParam"), UserEntity::class.java) ?: UserEntity()
        userEntity = user
        fromType = user.from
        binding.userPageBack.setOnClickListener { finish() }
        binding.userPageMore.setOnClickListener(ActionClickListener(this, 0))
        binding.otherProfileDelete.setOnClickListener { viewModel.passTargetUser(user.userId) }
        binding.otherProfileLike.setOnClickListener(LikeUserClickListener(this, user))
        binding.otherProfileFlash.setOnClickListener(NoticeClickListener(1, user, this))
        viewModel.recommendData.observe(this, OtherUserEntityObserver(this))
        binding.otherProfileMedias.setOnMediaChangedCallback(this)
        viewModel.noticeConfigError.observe(this, CancelClickListener(this))
        viewModel.mixDataError.observe(this, OtherUserEntityObserver(this))
        viewModel.noticeConfigValue.observe(this) { userEntity?.block = it }
        viewModel.userProfile.observe(this) {
            it.from = user.from
            userEntity = it
            showUser(it)
        }
        showUser(user)
        viewModel.getUserProfileInfo(user.userId)
    }

    private fun showUser(user: UserEntity) {
        binding.otherProfileNickname.text = user.nickname
        binding.otherProfileAge.text = if (user.age > 0) user.age.toString() else ""
        binding.otherProfileSignValue.text = user.sign
        binding.otherProfileOnline.show(user.online == 1)
        binding.otherProfileInterests.setDataSource(user.tags ?: emptyList())
        binding.userPortrait.loadImage(this, user.avatarUrl)
        val medias = user.mediaList ?: return
        if (medias.isEmpty()) return
        currentMedia = medias[user.itemPosition.coerceIn(0, medias.size - 1)]
        binding.otherProfileMedias.setDataSource(medias, currentItemPosition = user.itemPosition.coerceIn(0, medias.size - 1))
    }

    /** A video page (not private) plays 300 ms after it is shown (OtherPageMediaRunnable); a photo takes the player off. */
    override fun onMediaChanged(mediaEntity: FbMediaEntity) {
        currentMedia = mediaEntity
        if (mediaEntity.type == 1 && mediaEntity.isPrivate != 1) {
            postDelayedTask(OtherPageMediaRunnable(this), 300)
        } else {
            mediaPlayer.removeFromContainer()
        }
    }

    /** Stops the page's video when the page goes to the background or a dialog covers it. */
    fun pauseMedia() {
        mediaPlayer.pausePlayer()
        autoPlayEnabled = false
    }

    override fun onPause() {
        super.onPause()
        pauseMedia()
    }

    companion object {
        /** The push banner's profile tap (PushActionClickListener): opens [user]'s page (route 8) from [activity]. */
        @JvmStatic
        fun checkPrivacyImgAndOpen(activity: OtherPageFbActivity, user: UserEntity?) {
            user ?: return
            AppFbContext.getRouteParser()!!.parserRouteAction(activity, RouteActionEntity(8).also { it.param = user })
        }
    }
}
