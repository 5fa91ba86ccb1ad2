/*
 * Inflates a preview layout into this ConstraintLayout, then attaches click listeners to its
 * iv_back image and tv_use text, each listener given this view.
 */
package com.dalravia.lib.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.preview.PreviewHideListener
import app.image.preview.PreviewOpenListener
import app.res.ImageLoader.IdResources
import app.res.ImageLoader.LayoutResources

class PicPreviewView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation has to come first, because both ids are looked up inside the layout it adds.
        View.inflate(context, LayoutResources.view_fbls_img_preview, this)
        findViewById<ImageView>(IdResources.iv_back)
            .setOnClickListener(PreviewHideListener(this@PicPreviewView))
        findViewById<TextView>(IdResources.tv_use)
            .setOnClickListener(PreviewOpenListener(this@PicPreviewView, context))
    }
}
