package com.dalravia.lib.common.views.sham

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 *
 * @description 用于xml标记标签的尾的空视图
 *
 */
class FblsXmlEndImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr)
