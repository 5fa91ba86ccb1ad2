/*
 * Shows a matched user's profile screen built from a JSON intent extra, with a swipeable media
 * carousel, profile fields, five reaction buttons and a button that opens a private conversation.
 * initTitleBar parses the payload into matchedUser, hands its media list to the carousel and
 * subscribes to bus events, adding their subscriptions to the view model's disposable holder. The
 * carousel reports each page through onMediaChanged, which sets currentMedia. pausePlayback and
 * resumePlayback then use currentMedia, the playbackStarted flag and the shared mediaPlayer.
 * sendGreeting, the chat button and the flashChatLiveData observer each end the activity.
 */
package com.app.sytetix.main.recentchat

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FblsMatchedBinding as ActivityMatchedBinding
import app.oblaro.callbacks.ClickDispatcher
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.events.UIEventFbPlayBtnChange
import com.app.sytetix.appbeans.events.UIEventLikeBack
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.chat.ui2.HeartReactionClickListener
import app.chat.ui2.LoveReactionClickListener
import app.chat.ui2.PartyReactionClickListener
import app.chat.ui2.SendKissClickListener
import app.chat.ui2.SendWaveClickListener
import app.res.loadImage
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.sytetix.media.MediaItemListener
import app.main.tabs.NavControllerFinder
import player.view.AlphaEvent
import player.view.VideoPlayerView
import app.chat.ui.ActivityPostRunnable
import app.statusbar.StatusBarUtils

class GDMatchedActivity : FbBaseActivity<ActivityMatchedBinding>(), MediaItemListener {

    companion object {
        const val defaultPage = 0
    }

    private var matchedUser: SysPushFbEntity? = null
    /**
     * Makes sendGreeting call sayHi at most once. Only the flashChatLiveData observer sets it back
     * to false.
     */
    private var greetSent = false
    var currentMedia: FbMediaEntity? = null
    private val viewModel by lazy {
        ViewModelProvider(this, GDChatViewModel.Factory()).get(GDChatViewModel::class.java)
    }

    /** 生命周期方法：Activity 不可见时暂停媒体播放。 */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /** 生命周期方法：Activity 可见时恢复媒体播放。 */
    override fun onResume() {
        super.onResume()
        resumePlayback()
    }

    /**
     * 初始化状态栏、ViewModel 观察者、媒体播放器、用户信息展示及各按钮点击事件。
     */
    override fun initTitleBar() {
        super.initTitleBar()
        // The status bar view's height is set before the view is shown. shouldSkipStatusBarPadding
        // returns true, so this view is what fills the system bar area.
        viewport.statusBar?.layoutParams?.height = StatusBarUtils.getStatusBarHeight(this@GDMatchedActivity)
        viewport.statusBar.show(true)
        viewport.icRightClose.let { btn ->
            btn.setOnClickListener(ClickDispatcher(this, 1))
        }

        viewModel.greetingLiveData.observe(this) { content ->

        }

        // 订阅 ViewModel 的闪聊结果回调——收到结果后重置问候状态并结束 Activity
        viewModel.flashChatLiveData.observe(this) {
            greetSent = false
            finish()
        }

        NavControllerFinder.flagSix = true
        NavControllerFinder.flagFive = true
        NavControllerFinder.flagFour = true

        val mediaPlayback = viewport.matchProfileMedias.apply {
            setOnMediaChangedCallback(this@GDMatchedActivity)
            enableAutoPlay()
        }

        // A missing extra or malformed JSON gives null. The carousel and profile views are then
        // left unbound and matchedUser stays null, so the chat button only finishes the activity.
        val rawPayload = intent?.getStringExtra("intentJsonParam")
        val extractedUserData = rawPayload?.let { raw ->
            try {
                Gson().fromJson<SysPushFbEntity>(raw, object : TypeToken<SysPushFbEntity>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        // 将所有媒体的 private 标记置为 0
        extractedUserData?.apply {
            // Every item in the parsed list gets isPrivate 0 before it is handed to the carousel.
            for(mdVisiable in this.mediaList?: emptyList()){
                mdVisiable.isPrivate= 0
            }
        }
        // 解析到用户数据时，设置媒体列表并绑定用户信息
        extractedUserData?.let { userData ->
            mediaPlayback.binding.mediaViewPager.setUserInputEnabled(true)
            mediaPlayback.setImageRoundedCorner(0)
            mediaPlayback.setDataSource(
                mediaList = userData.mediaList.orEmpty(),
                indicatorType = 2,
                customIndicatorView = viewport.matchMediaRectIndicator
            )
            // 监听播放/暂停按钮点击事件
            viewModel.disposableHolder?.add(
                SimpleFbRxBus.observe(UIEventFbPlayBtnChange::class) {
                    // Toggles playback. resumePlayback does nothing unless the current media has
                    // type 1, so on other media a press after a pause changes nothing.
                    if (playbackStarted) pausePlayback() else resumePlayback()
                })
            // 监听音量变化事件，通知播放器更新音量
            viewModel.disposableHolder?.add(
                SimpleFbRxBus.observe(AlphaEvent::class) {
                    // The volume goes to the single shared mediaPlayer, and then the carousel's
                    // volume icon is refreshed.
                    mediaPlayer.setVolume(it.volume)
                    mediaPlayback.updateVolumeIcon()
                })
            // 绑定用户数据到 UI
            viewport.userNicknameAge.text = "${userData.nickname},"
            viewport.userMatchAge.text = "${userData.age}"
            viewport.userHead.loadImage(this, userData.avatarUrl, radius = 0)
            viewport.exploreUserOnline.show(UserOnlineFbHelper.isOnline(userData.userId))
            // The nearby badge is shown only when the session is started, the mask is nonzero,
            // every mask bit is set in location, and the tag is non-empty. With mask 0b0110,
            // location 0b1110 gives 0b0110, which matches, so the badge shows. Location 0b0100
            // gives 0b0100, which does not match, so it is hidden.
            val nearbyMask = UserSessionManager.activeIntervalMillis
            viewport.exploreUserNearby.show(
                UserSessionManager.isStarted && nearbyMask != 0L &&
                    (userData.location and nearbyMask) == nearbyMask && UserSessionManager.tag.isNotEmpty()
            )
            viewport.exploreUserNearby.text = UserSessionManager.tag
            viewport.exploreUserSign.text = userData.sign
            val sb = StringBuilder()
            // Tags ["music","travel"] become "#music #travel " with a trailing space. A null or
            // empty list gives "".
            if (userData.tags.orEmpty().isEmpty()) {
                sb.append("")
            } else {
                for (tag in userData.tags.orEmpty()) {
                    sb.append("#").append(tag).append(" ")
                }
            }
            viewport.exploreUserTags.text = sb.toString()
            // 设置 FiveReaction 按钮的点击事件监听
            viewport.greetingEmoji1.setOnClickListener(LoveReactionClickListener(this))
            viewport.greetingEmoji2.setOnClickListener(SendWaveClickListener(this))
            viewport.greetingEmoji3.setOnClickListener(HeartReactionClickListener(this))
            viewport.greetingEmoji4.setOnClickListener(PartyReactionClickListener(this))
            viewport.greetingEmoji5.setOnClickListener(SendKissClickListener(this))
            // Posts the like-back event only when the payload parsed.
            SimpleFbRxBus.post(UIEventLikeBack(userData.userId))
        }
        matchedUser = extractedUserData
        viewport.goToChat.clickWithTrigger {
            // With a null userId no conversation is opened, but finish still runs.
            matchedUser?.userId?.let {
                RouteUtils.routeToConversationActivity(
                    this@GDMatchedActivity,
                    Conversation.ConversationType.PRIVATE,
                    it
                )
            }
            finish()
        }
    }

    /**
     * 发送问候消息并结束 Activity。
     * 如果尚未问候，通过 ViewModel sayHi 发送消息。无论是否已发送，最终调用 finish。
     *
     * @param greetingContent emoji 内容字符串
     */
    fun sendGreeting(greetingContent: String) {
        if (!greetSent) {
            greetSent = true
            // A second call skips sayHi, but the call to finish below runs either way.
            viewModel.sayHi(matchedUser?.userId.toString(), greetingContent)
        }
        finish()
    }

    /** 通过布局填充创建视图绑定。 */
    override fun createBinding(inflater: LayoutInflater): ActivityMatchedBinding = ActivityMatchedBinding.inflate(inflater)

    override fun shouldSkipStatusBarPadding(): Boolean = true

    override fun shouldShowTitleBar(): Boolean = false

    /** 播放状态跟踪。 */
    var playbackStarted = true

    /**
     * A single player is created on first access and reused for every media item.
     */
    val mediaPlayer by lazy { VideoPlayerView(this) }

    /** The screen's views (its binding). */
    private val viewport: ActivityMatchedBinding get() = binding

    /**
     * 暂停媒体播放；当前媒体类型为 1 时显示播放按钮。
     */
    fun pausePlayback() {
        mediaPlayer.pausePlayer()
        playbackStarted = false
        // Every call pauses the player and clears the flag. The play button is shown only for
        // type-1 media.
        if (currentMedia?.type == 1) viewport.matchProfileMedias.showPlayButton()
    }

    fun resumePlayback() {
        if (currentMedia?.type == 1) {
            if (!playbackStarted) {
                mediaPlayer.resumePlayer()
                playbackStarted = true
                viewport.matchProfileMedias.showPauseButton()
            }
        }
    }

    /**
     * For type-1 media that is not private, a task is posted with a 300 ms delay. For any other
     * type, playback is marked stopped, the player is detached, the volume button is hidden and
     * the pause button is shown.
     */
    override fun onMediaChanged(mediaEntity: FbMediaEntity) {
        currentMedia = mediaEntity
        if (mediaEntity.type == 1) {
            if (mediaEntity.isPrivate== 1) {
                viewport.matchProfileMedias.showPauseButton()
                viewport.matchProfileMedias.hideVolumeButton()
            } else {
                postDelayedTask(ActivityPostRunnable(this, 1), 300)
            }
        } else {
            playbackStarted = false
            mediaPlayer.removeFromContainer()
            viewport.matchProfileMedias.hideVolumeButton()
            viewport.matchProfileMedias.showPauseButton()
        }
    }

    override fun onTouchDown() {
        // Every touch-down on the carousel starts the session's user-activity tracking.
        UserSessionManager.startUserActive()
    }

}
