/*
 * Builds one of three rights tiles. An integer type selects the background, icon and title, the
 * count is shown, and a RightItemClickListener is installed with this view, an event type and a
 * code derived from the type and checked state. The inflated layout keeps its defaults and has no
 * click handler until bindType is called. Any type matching neither configInt18 nor configInt19
 * falls into the photos branch.
 */
package com.app.sytetix.appshoppay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.codes.AesConfig
import app.home.RightItemClickListener
import com.app.sytetix.databinding.ItemFblsRightViewBinding
import com.app.cryptosignal.R

class RightItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val defaultType = 0
    }

    val binding: ItemFblsRightViewBinding =
        ItemFblsRightViewBinding.inflate(LayoutInflater.from(context), this@RightItemView, true)

    /**
     * Example: a type equal to configInt19 with isChecked true gives eventType configInt26 and
     * code 23, and with isChecked false it gives code 20.
     */
    fun bindType(type: Int, count: Int, isChecked: Boolean) {
        val encryptedValue = AesConfig.firstDecryptedValue
        // These zero defaults are always overwritten, because the if/else chain assigns both
        // values in every branch.
        var eventType = 0
        var code = 0
        if (type == AesConfig.configInt18) {
            binding.rightItemCnt.setBackgroundResource(R.drawable.bg_fbls_rights_cnt_fc)
            binding.rightItemTT.setImageResource(R.mipmap.ic_fbls_tt_fc)
            binding.rightItemTitle.text = "Private\nMessage"
            binding.rightItemCnt.text = "" + count
            eventType = AesConfig.configInt25
            code = if (isChecked) 21 else 18
        }
        else if (type == AesConfig.configInt19) {
            binding.rightItemCnt.setBackgroundResource(R.drawable.bg_fbls_rights_cnt_pv)
            binding.rightItemTT.setImageResource(R.mipmap.ic_fbls_tt_pv)
            binding.rightItemTitle.text = "Private\nVideos"
            binding.rightItemCnt.text = "" + count
            eventType = AesConfig.configInt26
            code = if (isChecked) 23 else 20
        } else {
            binding.rightItemCnt.setBackgroundResource(R.drawable.bg_fbls_rights_cnt_ph)
            binding.rightItemTT.setImageResource(R.mipmap.ic_fbls_tt_ph)
            binding.rightItemTitle.text = "Private\nPhotos"
            binding.rightItemCnt.text = "" + count
            eventType = AesConfig.configInt27
            code = if (isChecked) 22 else 19
        }
        // Each bindType call replaces this listener, so a rebound view carries only the latest
        // type, checked state and code.
        binding.rightItemRootView.setOnClickListener(
            RightItemClickListener(
                eventType,
                this@RightItemView,
                isChecked,
                type,
                code
            )
        )
    }
}
