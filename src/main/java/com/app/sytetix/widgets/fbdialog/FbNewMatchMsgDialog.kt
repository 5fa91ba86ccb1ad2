/*
 * Shows a match dialog built from a SysPushFbEntity: the peer's avatar, nickname, age, online
 * state, an optional nearby tag and an auto message, beside the current user's avatar.
 * MatchDialogLauncher.showDialog assigns the entity and shows the fragment on the current
 * FragmentActivity, and onViewCreated binds the views from it. Tapping chat now either routes to a
 * pay action and leaves the dialog open, or opens the private conversation and dismisses.
 */
package com.app.sytetix.widgets.fbdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.viewbinding.ViewBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import app.ui.binding.NewMatchMsgDialogBinding
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.chat.ui3.MultiTargetClickListener
import payconfig.PayConfig
import app.push.ReflectionHelper
import app.res.getUser
import app.res.isImLocked
import app.res.isVip
import app.res.loadImage
import app.statusbar.ScreenUtils

class FbNewMatchMsgDialog : BaseDialogFragment<ViewBinding>() {

    /**
     * Must be assigned before show(); a recreated instance without it closes itself in
     * onViewCreated. showDialog sets it before show().
     */
    internal lateinit var sysPushEntity: SysPushFbEntity

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return NewMatchMsgDialogBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The width is 88.6% of the screen, truncated: a 1080 px screen gives 956.88, so 956 px,
        // and the height wraps its content.
        val screenWidth = (ScreenUtils.getScreenWidth(context) * 0.886f).toInt()
        applyDialogWindow(this, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::sysPushEntity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // Back presses and outside touches do not close the dialog while it shows.
        isCancelable = false
        val vb = binding as NewMatchMsgDialogBinding

        vb.ivModel.loadImage(context = AppFbContext.context, url = sysPushEntity.avatarUrl)
        vb.ivSelf.loadImage(context = AppFbContext.context, url = getUser().avatarUrl)
        vb.tvNickname.text = sysPushEntity.nickname
        vb.tvAge.text = sysPushEntity.age.toString()
        vb.tvOnline.show(UserOnlineFbHelper.isOnline(sysPushEntity.userId))
        // The nearby tag shows only when the session is started, the mask is non-zero, every bit
        // of activeIntervalMillis is also set in location, and the tag is not empty. With mask 6
        // (0b110) and location 14 (0b1110), 14 and 6 is 6, so it shows; with location 4, 4 and 6
        // is 4, so it stays hidden. A zero mask is excluded because any location would pass the
        // bit test.
        vb.tvNearby.show(
            UserSessionManager.isStarted && UserSessionManager.activeIntervalMillis != 0L &&
                    (sysPushEntity.location and UserSessionManager.activeIntervalMillis) == UserSessionManager.activeIntervalMillis &&
                    UserSessionManager.tag.isNotEmpty()
        )
        vb.tvNearby.text = UserSessionManager.tag
        vb.tvContent.text = sysPushEntity.autoMsg
        vb.ivClose.setOnClickListener(MultiTargetClickListener(this, 2))
        vb.tvChatNow.clickWithTrigger {
            onChatNowClick()
        }
    }

    private fun onChatNowClick() {
        val activity = requireActivity()
        val isLockMessage = isImLocked()
        val isVip = isVip()
        // A non-VIP user with locked messaging gets the pay route, and the method returns without
        // dismissing, so the dialog stays open.
        if (isLockMessage && !isVip) {
            val payEntity = RouteActionEntity(1006)
            // The pay parameters are created through their private no-arg constructor
            val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            val intentEntity = ReflectionHelper.newInstance(
                declaredConstructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                payEntity
            ) as FbPayIntent
            val payKey = PayConfig.defaultKey
            intentEntity.type = 0
            intentEntity.event_from = 39
            // The !! operator throws NullPointerException when routeParser is not set.
            AppFbContext.routeParser!!.parserRouteAction(activity, payEntity)
            return
        }
        // Otherwise this opens the private chat with the matched user and then dismisses. Allowing
        // state loss keeps the dismiss from throwing if the activity state is already saved.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, sysPushEntity.userId)
        dismissAllowingStateLoss()
    }

    object MatchDialogLauncher {
        @JvmStatic
        fun showDialog(sysPushEntity: SysPushFbEntity) {
            // Does nothing when there is no current activity or it is not a FragmentActivity. The
            // fragment tag is the class name.
            val fragmentActivity = AppFbContext.currentActivity as? FragmentActivity ?: return
            FbNewMatchMsgDialog().apply {
                this.sysPushEntity = sysPushEntity
            }.show(
                fragmentActivity.supportFragmentManager,
                FbNewMatchMsgDialog::class.java.name
            )
        }
    }

}
