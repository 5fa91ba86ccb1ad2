package com.app.sytetix.imchat.notification

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.chat.notice.NoticeClickListener
import app.chat.notice.NoticeSlideInListener
import app.chat.notice.PushActionClickListener
import app.chat.notice.NoticeSwipeListener
import app.ui.binding.FloatMessageBinding
import com.app.sytetix.appbeans.FbIMTextMsg
import com.app.sytetix.appbeans.UIEventIMNotify
import com.dalravia.lib.common.comentity.SysPushFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import java.lang.ref.WeakReference

/**
 * Host of the in-app message banner: holds, weakly, the activity the banner is shown over
 * (FbAppLifecycleMonitorInit1 sets it to the latest resumed FragmentActivity), and shows each
 * UIEventIMNotify (private message or system push) as a banner sliding in at its top; a tap opens what it tells of, swiped up it goes.
 */
object FloatNoticeFbWindow {
    @JvmStatic
    var activityRef: WeakReference<FragmentActivity>? = null

    private var floatView: View? = null

    init {
        SimpleFbRxBus.observe(UIEventIMNotify::class) { show(it) }
    }

    private fun show(event: UIEventIMNotify) {
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing) return
        floatView?.let { removeFloatView(it, false) }
        val binding = FloatMessageBinding.inflate(activity.layoutInflater)
        val entity = event.data
        val info = entity.opInfo
        binding.msgTitle.text = entity.opUser?.nickname ?: (info as? SysPushFbEntity)?.nickname
        binding.msgContent.text = (info as? FbIMTextMsg)?.message ?: ""
        val layout = binding.rootLayout
        layout.setAnimListener(NoticeSwipeListener(layout))
        layout.setOnClickListener(
            if (info is SysPushFbEntity) PushActionClickListener(0, info, layout) else NoticeClickListener(0, layout, entity)
        )
        layout.viewTreeObserver.addOnGlobalLayoutListener(NoticeSlideInListener(layout, layout))
        (activity.window.decorView as ViewGroup).addView(
            layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        floatView = layout
    }

    /** Takes the banner off its window (after a tap has opened its target). */
    @JvmStatic
    fun removeFloatView(view: View, animate: Boolean) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (floatView === view) floatView = null
    }

    /** The banner was swiped away. */
    @JvmStatic
    fun dismiss(view: View, animate: Boolean) {
        removeFloatView(view, animate)
    }
}
