package com.dalravia.lib.common.views.sham

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 *
 * @description 用于xml标记标签的尾的空视图
 *
 */
class FblsXmlEndView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr)
