/*
 * Provides a FrameLayout that shows one visibility option, either incognito or visible, with its
 * icon, label, hint and selection mark. updateSwitch picks the texts and eye icon from the switch
 * type, then updates the select icon and the root's selected state together. updateSelectIcon can
 * also be called alone to toggle only the mark.
 */
package com.app.sytetix.main.me.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import constants.VisibilityStatus
import com.app.sytetix.databinding.ItemFblsIncognitoSwitchViewBinding
import com.app.cryptosignal.R

class FbIncognitoSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the view
     * is constructed.
     */
    val binding =
        ItemFblsIncognitoSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 更新开关状态
     */
    fun updateSwitch(switchType: Int, selected: Boolean) {
        // Kotlin takes the first matching branch; a type that matches neither branch keeps the
        // previous icon and texts but still updates the selection.
        when (switchType) {
            0 -> {
                // 无痕模式
                binding.incognitoEye.setImageResource(R.mipmap.ic_fbls_incognito_off)
                binding.incognitoSwitch.text = context.getText(R.string.incognito_fbls_turn_off)
                binding.incognitoTips.text = context.getText(R.string.incognito_fbls_turn_off_tips)

            }

            VisibilityStatus.VISIBLE -> {
                // 可见模式
                binding.incognitoEye.setImageResource(R.mipmap.ic_fbls_incognito_on)
                binding.incognitoSwitch.text = context.getText(R.string.incognito_fbls_turn_on)
                binding.incognitoTips.text = context.getText(R.string.incognito_fbls_turn_on_tips)
            }
        }
        // Selection is applied after the texts, whatever the switch type.
        updateSelectIcon(selected)

        // Mirrors the selection on the root view's selected state.
        binding.incognitoRoot.isSelected = selected
    }

    /**
     * 更新选择按钮
     */
    fun updateSelectIcon(isSelected: Boolean) {
        binding.ivSelect.setImageResource(
            if (isSelected) R.mipmap.ic_green_selected else R.mipmap.ic_green_unselected
        )
    }

}
