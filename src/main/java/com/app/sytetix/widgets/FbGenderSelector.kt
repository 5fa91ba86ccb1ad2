/*
 * Builds a three-choice selector from three text buttons in one inflated layout. selectView marks
 * one button as selected and restyles all three, and getSelectIndex reads the choice back.
 * setItems labels the buttons and gives each a GenderSelectorClickListener built from this
 * selector, that button and the caller's callback. It then preselects the requested index.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import app.sytetix.media.GenderSelectorClickListener

import app.ui.binding.GenderSelectItemBinding

import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.setTextColorResource

class FbGenderSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val genderViews: List<AppCompatTextView>

    init {
        val inflater = LayoutInflater.from(context)
        val binding = GenderSelectItemBinding.inflate(inflater, this, true)
        genderViews = listOf(binding.genderOneButton, binding.genderTwoButton, binding.genderThreeButton)
    }

    fun selectView(view: AppCompatTextView) {
        genderViews.forEach {
            // Passing a view that is not one of the three deselects all of them.
            it.isSelected = view == it
            it.setTextColorResource(if (it.isSelected) R.color.white else R.color.ffffff_50)
            it.setBackgroundResource(if (it.isSelected) R.color.color_07a33e else R.color.ffffff_5)
        }
    }

    fun getSelectIndex(): Int {
        // Returns the first selected button's position, or -1 when none is selected, for example
        // before any selectView call.
        val target = genderViews.firstOrNull {
            it.isSelected
        }

        if (target == null) {
            return -1
        } else {
            return genderViews.indexOf(target)
        }
    }

    fun setItems(data: List<String>, selectIndex: Int, clickCallback: () -> Unit) {
        // Exactly three labels are required. Any other size leaves the labels, listeners and
        // selection unchanged.
        if (data.size != 3) {
            return
        }

        genderViews.forEachIndexed { index, view ->
            view.text = data[index]
            view.setOnClickListener(GenderSelectorClickListener(this, view, clickCallback))

            // A selectIndex outside 0..2 calls no selectView, so any earlier selection stays as it
            // was.
            if (selectIndex == index) {
                selectView(view)
            }
        }
    }

    companion object {
        /**
         * Index 0 refers to the first button, genderOneButton.
         */
        const val defaultIndex = 0
    }
}
