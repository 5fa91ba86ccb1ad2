/*
 * Base for bottom-sheet dialogs whose content comes from the subclass's createBinding.
 * onCreateView stores the binding and onDestroyView clears it, so binding is non-null only between
 * those two calls. onCreate sets the sheet style, then onCreateDialog opens the sheet fully
 * expanded with no peek height and attaches SlideStateCallback. show, dismiss and the lifecycle
 * hooks are final, and show and dismiss are guarded so a repeated or late call is swallowed
 * instead of throwing.
 */
package com.dalravia.lib.common.combase

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.res.StyleIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 对外屏蔽 dismiss 和 show 方法
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    companion object {
        // 应用底部动画和半透背景窗口
        fun applyWindowStyle(frag: BaseBottomSheetDialogFragment<*>) {
            val animId = StyleIds.bottom_pop_anim
            // The dialog exists only after onCreateDialog, so calling this earlier changes
            // nothing.
            frag.dialog?.window?.run {
                val params = attributes

                params?.windowAnimations = animId
                params?.dimAmount = 0.5f
                // Assigning attributes back makes the window apply the edited params.
                attributes = params
                // Makes the sheet resize above the soft keyboard instead of being covered by it.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }
    var binding: VB? = null

    @Suppress("unused")
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun dismiss() {
        // isAdded skips fragments that are not attached, and runCatching swallows errors such as
        // dismissing after the state is saved.
        runCatching { if (isAdded) super.dismiss() }
    }

    final override fun dismissAllowingStateLoss() {
        runCatching { if (isAdded) super.dismissAllowingStateLoss() }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.BottomSheetDialog)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.run {
            val newState = BottomSheetBehavior.STATE_EXPANDED
            state = newState // Initial
            // A peek height of 0 means there is no partly open resting point: the sheet is either
            // expanded or down.
            peekHeight = 0
            val callback = SlideStateCallback(dialog)
            addBottomSheetCallback(callback)
        }
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Returning early keeps a second show call from adding the same instance twice.
        if (manager.isDestroyed || isAdded) return
        runCatching {
            val fd = manager.findFragmentByTag(tag)
            manager.beginTransaction().run {
                // Removing any fragment already under this tag leaves only one dialog with it.
                fd?.let { remove(it) }
                add(this@BaseBottomSheetDialogFragment, tag)
                commitAllowingStateLoss() // 强制提交
            }
        }
    }

    class SlideStateCallback(
        val sheetDialog: BottomSheetDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // do nothing
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // With peek height 0, offset 0 is the fully lowered position, so the sheet is pushed
            // straight to hidden instead of resting collapsed.
            if (slideOffset == 0f) {
                sheetDialog.behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
