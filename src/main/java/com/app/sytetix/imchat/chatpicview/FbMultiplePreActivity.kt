/*
 * Shows a full-screen, paged preview of the items carried in a privacy multi-item chat message,
 * with a horizontal thumbnail strip kept in step with the pager. All setup runs in initTitleBar.
 * It reads the message, start position and count-down flag from the intent, decodes the message
 * content with Gson, and then picks an image adapter or a media adapter based on the decoded type.
 * A count-down bus subscription updates a timer label, and when the event reports finish it shows
 * a dialog that closes the screen. That subscription is added to the session scheduler and removed
 * from it in onDestroy.
 */
package com.app.sytetix.imchat.chatpicview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui3.MsgListType
import app.chat.ui3.MultiPreClickListener
import app.chat.ui3.MultiPreviewPageListener
import app.media.picker.ImagePreviewAdapter
import app.media.picker.PreviewThumbAdapter
import app.statusbar.StatusBarUtils
import blur.PrivacyUtil
import app.ui.binding.ContentFblsMultiplePreviewBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbIMMultipleMsgData
import com.app.sytetix.appbeans.events.PrivacyCountDownFbEvent
import com.app.sytetix.appbeans.events.UIFbPreviewShowHideEvent
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.app.cryptosignal.R
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.exts.isVisible
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import com.google.gson.Gson
import io.rong.imkit.picture.anim.SlideAnimationHelper
import io.rong.imkit.widget.FixedLinearLayoutManager
import io.rong.imlib.model.Message
import io.reactivex.disposables.Disposable

class FbMultiplePreActivity : FbBaseActivity<ContentFblsMultiplePreviewBinding>() {
    /**
     * Tracks whether the top blur bar and bottom layout are shown. Image taps and
     * UIFbPreviewShowHideEvent both flip it and slide both views to match. Non-zero types start
     * with it false.
     */
    @JvmField
    var controlsVisible = true
    /**
     * Start page from the intent. It drives the pager, the thumbnail selection and the one-based
     * label.
     */
    @JvmField
    var position = 0
    @JvmField
    var isCountDown = false
    /**
     * Set from the decoded list size. It stays 0 when the content is missing or fails to decode.
     */
    @JvmField
    var totalCount = 0
    @JvmField
    var privacyMsg: PrivacyMultipleFbMsg? = null

    @JvmField
    var previewAdapter: PreviewThumbAdapter? = null

    /**
     * Kept so onDestroy can take it back out of the session scheduler.
     */
    private var countDownSubscription: Disposable? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initTitleBar() {
        super.initTitleBar()
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setTitleBarVisible(false)
        initNavigationBar()

        val message = intent.getParcelableExtra<Message?>("message")
        position = intent.getIntExtra("position", DEFAULT_INDEX)
        isCountDown = intent.getBooleanExtra("isCountDown", false)

        // A missing message finishes nothing and leaves privacyMsg null, so no pages are built.
        // The wrong content type calls finish, but the remaining setup still runs.
        message?.let {
            if (it.content is PrivacyMultipleFbMsg) {
                privacyMsg = it.content as? PrivacyMultipleFbMsg
            } else {
                finish()
            }
        }

        countDownSubscription =
            SimpleFbRxBus.observe<PrivacyCountDownFbEvent>(PrivacyCountDownFbEvent::class) {
                // Count-down events are shared across messages, so only the one whose msgId
                // matches this message's id is handled. With no message, every event is dropped.
                if (null == message || message.messageId != it.msgId) {
                    return@observe
                }
                // A finished count-down hides the timer and shows a dialog with no cancel button.
                // Because it is not cancelable, confirming it is the way to close the screen.
                if (it.isFinish) {
                    binding.timerText.show(false)
                    CommonAlertDialog(
                        CommonAlertDialog.AlertBuilder().apply {
                            setTitle(getString(R.string.privacy_fbls_msg_destroy_title))
                            setContent(getString(R.string.privacy_fbls_msg_destroy_desc))
                            gravity = Gravity.CENTER_HORIZONTAL
                            cancelable = false
                            textSelectable = false
                            showCancelButton = false
                            setConfirm(getString(R.string.btn_fbls_sure)) {
                                finish()
                            }
                        }
                    ).show(supportFragmentManager, CommonAlertDialog::class.java.name)
                } else {
                    if (binding.timerText.isVisible().not()) {
                        binding.timerText.show(true)
                    }
                    binding.timerText.text = it.timeTask
                }
            }.apply(UserSessionManager.scheduler::add)

        // 状态栏设置
        PrivacyUtil.handleBlurBackground(this, binding.topBlurView, binding.rootLayout, window.decorView.background)
        PrivacyUtil.handleBlurBackground(this, binding.bottomBlurView, binding.rootLayout, window.decorView.background)
        // The blur bar pads itself by the status bar height, which is why
        // shouldSkipStatusBarPadding returns true.
        binding.topBlurView?.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // 初始化预览列表
        previewAdapter = PreviewThumbAdapter()
        binding.previewList.layoutManager = FixedLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.previewList.adapter = previewAdapter

        privacyMsg?.content?.let {
            try {
                // Any parse exception becomes null, leaving an empty pager and totalCount at 0.
                Gson().fromJson<FbIMMultipleMsgData>(it, MsgListType().type)
            } catch (e: Exception) {
                null
            }?.let { data ->
                totalCount = data.list.size
                // The label is one-based: position 2 in a 5-item list reads "3 of 5".
                binding.previewPosition.text = "${position + 1} of $totalCount"

                // Type 0 pages images and shows the controls, and each tap toggles them. Any other
                // type hides the controls and passes isCountDown to MediaPagerAdapter.
                if (data.type == 0) {
                    binding.topBlurView.show(true)
                    binding.bottomLayout.show(true)

                    val adapter = ImagePreviewAdapter(this@FbMultiplePreActivity, data.list) {
                        controlsVisible = !controlsVisible
                        SlideAnimationHelper.slideViewWithAnimation(binding.topBlurView, controlsVisible, false)
                        SlideAnimationHelper.slideViewWithAnimation(binding.bottomLayout, controlsVisible, true)
                    }
                    binding.pager.adapter = adapter
                } else {
                    binding.topBlurView.show(false)
                    binding.bottomLayout.show(false)
                    controlsVisible = false

                    val adapter = MediaPagerAdapter(this@FbMultiplePreActivity, data.list, isCountDown)
                    binding.pager.adapter = adapter
                }
                // The thumbnail strip is given the same list as the pager, so thumbnail index i
                // matches page i.
                previewAdapter?.let { adapter ->
                    adapter.thumbItems.clear()
                    adapter.thumbItems.addAll(data.list)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // 定位到当前项并更新预览列表选中状态
        binding.pager.setCurrentItem(position, false)
        // Runs after the pager jumps without animation, so the highlighted thumbnail matches the
        // opening page.
        previewAdapter?.let { adapter ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }

        // 设置页面切换监听器
        binding.pager.registerOnPageChangeCallback(MultiPreviewPageListener(this))

        // 监听预览显示隐藏事件
        SimpleFbRxBus.observe<UIFbPreviewShowHideEvent>(UIFbPreviewShowHideEvent::class) {
            // Same toggle as the image tap, triggered from elsewhere through the bus.
            controlsVisible = !controlsVisible
            SlideAnimationHelper.slideViewWithAnimation(binding.topBlurView, controlsVisible, false) // 顶部区域
            SlideAnimationHelper.slideViewWithAnimation(binding.bottomLayout, controlsVisible, true) // 底部区域
        }

        // The exit button is handled by MultiPreClickListener with code 0.
        binding.exitButton.setOnClickListener(MultiPreClickListener(this, 0))

        // 设置预览图片点击回调
        previewAdapter?.let { adapter ->
            adapter.clickCallback = { position ->
                binding.pager.setCurrentItem(position, false)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater) = ContentFblsMultiplePreviewBinding.inflate(inflater)

    /**
     * Returns true because the top blur bar already adds the status bar height itself.
     */
    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed after super.onDestroy, so the scheduler stops holding the count-down
        // subscription.
        countDownSubscription?.let(UserSessionManager.scheduler::remove)
    }

    /**
     * Every touch on this screen refreshes the user's activity in the session manager.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }
}
