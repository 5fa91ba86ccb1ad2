/*
 * Builds one option row by inflating OptionSelectItemBinding into itself and filling the title and
 * subtitle from an OptionSelectFbEntity; a null entity leaves the layout defaults.
 */
package com.dalravia.lib.common.views

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.dialog.OptionSelectItemBinding

import com.dalravia.lib.common.comentity.OptionSelectFbEntity
import com.dalravia.lib.common.utils.exts.show

import androidx.core.content.ContextCompat as PermissionCompat

class OptionSelectItemView(context: Context,entity: OptionSelectFbEntity?): ConstraintLayout(context) {
    var binding:OptionSelectItemBinding
    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent true makes this view the parent of the inflated row.
        this.binding = OptionSelectItemBinding.inflate(inflater,this,true)
        entity?.let {
            val subTitle = entity.subtitle
            binding.subtitleView.text = subTitle ?: ""
            // The subtitle view is hidden when the subtitle is null or empty.
            binding.subtitleView.show(!subTitle.isNullOrEmpty())

            // A titleColorId of 0 keeps the layout's title colour; any other value is resolved as
            // a colour resource through PermissionCompat.getColor.
            entity.titleColorId.takeIf { it != 0 }?.let {
                binding.titleView.setTextColor(PermissionCompat.getColor(context, it))
            }

            // A null title keeps the text set in the layout.
            entity.title?.let {
                binding.titleView.text = it
            }
        }
    }


}
