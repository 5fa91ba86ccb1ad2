/*
 * Shows a full-screen card for a pushed user entry, decoded from a JSON intent extra: a media
 * pager, nickname, age, avatar, online and nearby badges, message text and hashtags. The pager
 * reports each page change to onMediaChanged. Video pages schedule a PlayRunnable, and other pages
 * detach the shared player. autoResume records whether playback is running, and pauseVideo,
 * resumeVideo, the lifecycle hooks and the play-button bus event flip it together with the pager's
 * play/pause button. Go-to-chat opens a private conversation with the pushed user and closes the
 * screen, and so does any flashChatLiveData emission.
 */
package com.app.sytetix.main.recentchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.chat.ui2.FinishActivityClickListener
import app.sytetix.media.MediaItemListener
import app.main.tabs.NavControllerFinder
import app.res.loadImage
import app.statusbar.StatusBarUtils as StatusBarHelper
import app.ui.binding.FlashChatContentBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.events.UIEventFbPlayBtnChange
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import playback.PlayRunnable
import player.view.AlphaEvent
import player.view.VideoPlayerView

class GdFlashChatedActivity : FbBaseActivity<ViewBinding>(), MediaItemListener {

    /**
     * Assigned at the end of initPageContent. It stays null if the extra is missing or fails to
     * decode, and then go-to-chat only finishes.
     */
    var pushEntity: SysPushFbEntity? = null
    /**
     * Last page reported by the pager. Type 1 is what the play/pause logic treats as playable
     * video.
     */
    var currentMedia: FbMediaEntity? = null

    private val viewModel: GDChatViewModel by lazy {
        ViewModelProvider(this, GDChatViewModel.Factory())[GDChatViewModel::class.java]
    }

    /**
     * Created on first use and shared by every page. onMediaChanged takes it out of its container
     * when a non-video page is shown.
     */
    val mediaPlayer: VideoPlayerView by lazy {
        VideoPlayerView(this)
    }
    /**
     * Starts true, so the first onResume does not resume anything. pauseVideo sets it false and
     * resumeVideo sets it back to true.
     */
    var autoResume: Boolean = true
    fun resumeVideo() {
        // Acts only on a video page that was paused. For example, onPause calls pauseVideo, which
        // sets this false, and the next onResume then resumes playback and sets it true.
        if (currentMedia?.type == 1 && !autoResume) {
            mediaPlayer.resumePlayer()
            autoResume = true
            (binding as FlashChatContentBinding).matchProfileMedias.showPauseButton()
        }
    }


    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FlashChatContentBinding.inflate(inflater)
    }

    override fun shouldSkipStatusBarPadding(): Boolean = true

    override fun shouldShowTitleBar(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun initPageContent() {
        super.initPageContent()
        (binding as FlashChatContentBinding).rlStatusBar?.apply {
            // Sizes the placeholder to the status bar height, so the content starts below the
            // status bar.
            layoutParams?.height = StatusBarHelper.getStatusBarHeight(this@GdFlashChatedActivity)
        }
        (binding as FlashChatContentBinding).rlStatusBar.show(true)
        (binding as FlashChatContentBinding).icRightClose.setOnClickListener(FinishActivityClickListener(this))
        (binding as FlashChatContentBinding).goToChat.clickWithTrigger {
            // The user id is the conversation target. When it is null, no conversation opens, but
            // finish still runs.
            pushEntity?.userId?.run {
                RouteUtils.routeToConversationActivity(
                    this@GdFlashChatedActivity,
                    Conversation.ConversationType.PRIVATE,
                    this
                )
            }
            finish()
        }
        viewModel.accountLiveData.observe(this) {
        }
        // Any emission closes the screen, and the emitted value is ignored.
        viewModel.flashChatLiveData.observe(this) {
            finish()
        }
        NavControllerFinder.flagSix = true
        NavControllerFinder.flagFive = true
        NavControllerFinder.flagFour = true
        (binding as FlashChatContentBinding).matchProfileMedias.setOnMediaChangedCallback(this)
        (binding as FlashChatContentBinding).matchProfileMedias.enableAutoPlay()
        // A parse exception gives null instead of a crash. In that case every view below is left
        // unfilled.
        val data = getIntent()?.getStringExtra("intentJsonParam")?.let {
            try {
                Gson().fromJson<SysPushFbEntity>(it, object : TypeToken<SysPushFbEntity>() {}.type)
            } catch (t: Exception) {
                null
            }
        }
        if (data != null) {
            // Clearing the private flag makes onMediaChanged take the autoplay branch for video
            // pages in this data.
            data.mediaList?.forEach {
                it.isPrivate = 0
            }
            val mediasView = (binding as FlashChatContentBinding).matchProfileMedias
            mediasView.binding.mediaViewPager.isUserInputEnabled = true
            mediasView.setImageRoundedCorner(0)
            // A missing media list becomes an empty list, so the pager is still given a data
            // source.
            mediasView.setDataSource(
                data.mediaList ?: emptyList(),
                2,
                customIndicatorView = (binding as FlashChatContentBinding).matchMediaRectIndicator
            )
            // Both subscriptions are kept in the view model's holder. This event toggles playback:
            // it pauses while autoResume is true and resumes otherwise, and resuming only happens
            // on a video page.
            viewModel.disposableHolder?.add(
                SimpleFbRxBus.observe<UIEventFbPlayBtnChange> {
                    if (autoResume)
                        pauseVideo()
                    else
                        resumeVideo()
                }
            )
            viewModel.disposableHolder?.add(
                SimpleFbRxBus.observe<AlphaEvent> {
                    mediaPlayer.setVolume(it.volume)
                    (binding as FlashChatContentBinding).matchProfileMedias.updateVolumeIcon()
                }
            )
            (binding as FlashChatContentBinding).userNicknameAge.text = data.nickname + ","
            (binding as FlashChatContentBinding).userMatchAge.text = data.age.toString()
            (binding as FlashChatContentBinding).userHead.loadImage(this, data.avatarUrl)
            (binding as FlashChatContentBinding).exploreUserOnline.show(UserOnlineFbHelper.isOnline(data.userId))
            // The nearby tag shows only when enabled, the location carries every bit of the flag and a tag is set
            val location = data.location
            // activeIntervalMillis is used as a bit mask against location. With a flag of 0b0110,
            // a location of 0b1110 gives 0b0110 and the tag shows, while 0b0100 gives 0b0100 and
            // the tag stays hidden.
            val nearbyFlag = UserSessionManager.activeIntervalMillis
            (binding as FlashChatContentBinding).exploreUserNearby.show(
                UserSessionManager.isStarted &&
                    nearbyFlag != 0L &&
                    (location and nearbyFlag) == nearbyFlag &&
                    UserSessionManager.tag.isNotEmpty()
            )
            (binding as FlashChatContentBinding).exploreUserNearby.text = UserSessionManager.tag
            (binding as FlashChatContentBinding).tvFlashChatContent.text = data.msg
            (binding as FlashChatContentBinding).exploreUserTags.text = buildString {
                // Each tag becomes "#tag ", so ["a","b"] yields "#a #b " with a trailing space. A
                // null or empty list leaves the text empty.
                data.tags?.run {
                    if (isNotEmpty()) {
                        forEach {
                            append("#")
                            append(it)
                            append(" ")
                        }

                    } else {
                        append("")
                    }
                }
            }
        }
        // Stored even when decoding failed, which leaves go-to-chat with no target.
        pushEntity = data
    }

    override fun onMediaChanged(mediaEntity: FbMediaEntity) {
        currentMedia = mediaEntity
        // An unlocked video starts playing 300 ms later through PlayRunnable. A private video only
        // shows the pause button and hides volume, without playing.
        if (mediaEntity.type == 1) {
            if (mediaEntity.isPrivate != 1) {
                postDelayedTask(PlayRunnable(
                    this@GdFlashChatedActivity,
                    1,
                ), 300)
            } else {
                (binding as FlashChatContentBinding).matchProfileMedias.showPauseButton()
                (binding as FlashChatContentBinding).matchProfileMedias.hideVolumeButton()
            }
        } else {
            // For a non-video page, playback is marked as stopped. The next toggle event or
            // onResume then calls resumeVideo, which does nothing because the page is not a video.
            autoResume = false
            mediaPlayer.removeFromContainer()
            (binding as FlashChatContentBinding).matchProfileMedias.hideVolumeButton()
            (binding as FlashChatContentBinding).matchProfileMedias.showPauseButton()
        }
    }

    /**
     * Always pauses the player and clears autoResume, but the play button is shown only when the
     * current page is a video.
     */
    fun pauseVideo() {
        mediaPlayer.pausePlayer()
        autoResume = false
        if (currentMedia?.type == 1) {
            (binding as FlashChatContentBinding).matchProfileMedias.showPlayButton()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
