/*
 * Base for dialogs built from a binding supplied by the subclass, with the same binding lifecycle
 * as the bottom-sheet base. Window size and position are not set automatically: callers apply
 * applyDialogWindow for a centered box or applyBottomWindow for a full-width bottom panel once the
 * dialog exists. show and dismiss are final and swallow failures. show also does nothing when the
 * manager has already saved its state, and onDestroyView stays open to overriding.
 */
package com.dalravia.lib.common.combase

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.res.StyleIds

/**
 * 对外屏蔽 dismiss 和 show 方法
 */
abstract class BaseDialogFragment<VB : ViewBinding>: DialogFragment() {
    companion object {
        // 应用对话框的窗口与动画
        fun applyDialogWindow(frag: BaseDialogFragment<*>, width: Int, height: Int) {
            frag.dialog?.window?.run {
                val params = attributes
                params?.gravity = Gravity.CENTER
                params?.windowAnimations = StyleIds.com_anim_dialog
                params?.width = width
                params?.height = height
                params?.dimAmount = 0.5f
                attributes = params
                // A transparent window background drops the default dialog frame, so only the
                // bound layout's own background shows.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
    var binding: VB? = null

    @Suppress("unused")
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun dismiss() {
        runCatching { if (isAdded) super.dismiss() }
    }

    final override fun dismissAllowingStateLoss() {
        runCatching { if (isAdded) super.dismissAllowingStateLoss() }
    }

    /**
     * dim runs from 0 (no dimming) to 1 (fully dark), anim is a window animation style id, and the
     * width is always the full screen width.
     */
    fun applyBottomWindow(dim: Float, height: Int, anim: Int){
        dialog?.window?.run {
            val params = attributes
            params?.gravity = Gravity.BOTTOM
            params?.windowAnimations = anim
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = height
            params?.dimAmount = dim
            attributes = params
            // Lets the window draw behind the system bars, so the panel can reach the bottom edge.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Hides the status and navigation bars; with the sticky immersive flag, a swipe shows
            // them only briefly.
            decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    /**
     * Overrides must call super so that binding is still cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed || isAdded) return
        runCatching {
            // If the state is already saved, show silently skips the dialog.
            if (!manager.isStateSaved()) {
                val fd = manager.findFragmentByTag(tag)
                manager.beginTransaction().run {
                    fd?.let { remove(it) }
                    add(this@BaseDialogFragment, tag)
                    commitAllowingStateLoss() // 强制提交
                }
            }
        }
    }
}
