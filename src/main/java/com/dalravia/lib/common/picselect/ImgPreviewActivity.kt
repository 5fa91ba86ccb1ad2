/*
 * Full-screen image preview: on creation it parses a JSON string extra into an ImageShowIntent,
 * using a default instance when the extra is absent or cannot be parsed. The intent's flag picks
 * the background color, and its image list feeds a pager adapter whose start page is the requested
 * position, or the first page when that is out of range. Tapping an image or pressing back closes
 * the screen with a scale-alpha exit animation.
 */
package com.dalravia.lib.common.picselect

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.image.preview.ImagePagerAdapter
import app.imagepicker.album.ImagePreviewPageListener
import app.res.AnimIds
import app.res.ImageLoader.ColorResources
import app.res.ImageLoader.LayoutResources
import androidx.core.content.ContextCompat as ColorCompat
import com.app.sytetix.imchat.view.ClickDispatcher
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.ImageShowIntent
import com.dalravia.lib.common.databinding.ActivityFblsImgViewBinding
import com.dalravia.lib.common.utils.exts.show
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ImgPreviewActivity: BaseActivity<ViewBinding>(), ImagePagerAdapter.PagerGestureListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Exposed as a plain field; null until onCreate runs, then never null afterwards.
     */
    @JvmField
    var showIntent: ImageShowIntent? = null

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityFblsImgViewBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = intent.getStringExtra("intentJsonParam")
        if (json != null) {
            try {
                showIntent = Gson().fromJson(json, object : TypeToken<ImageShowIntent>(){}.type)
            } catch (e: java.lang.Exception) {
                showIntent = null
            }
        } else {
            showIntent = null
        }
        setTitleBarVisible(false)
        // After this line showIntent is always set, so the check below always passes.
        if (showIntent == null) showIntent = ImageShowIntent()
        if (showIntent != null) {
            if (showIntent!!.bgTransparent) {
                (binding as ActivityFblsImgViewBinding).rootView.setBackgroundColor(ColorCompat.getColor(this, ColorResources.cl_000000_80))
            } else {
                (binding as ActivityFblsImgViewBinding).rootView.setBackgroundColor(ColorCompat.getColor(this, ColorResources.cr_000000))
            }
            val imageList = showIntent!!.imageList
            // With a null list no adapter is attached, but the page listener and close button are
            // still wired up.
            if (imageList != null) {
                // 页码指示
                (binding as ActivityFblsImgViewBinding).pageNumber.text = "${(if (showIntent!!.imagePosition in imageList.indices) showIntent!!.imagePosition else DEFAULT_POSITION) + 1}/${imageList.size}"
                (binding as ActivityFblsImgViewBinding).pageNumber.show(imageList.size>1)
                // For imagePosition 5 with 3 images, 5 is outside 0..2, so the pager opens on page
                // 0 and the label reads "1/3".
                val pagerAdapter = ImagePagerAdapter(this, imageList)
                // Routes image taps and long presses back to this activity.
                pagerAdapter.listener = this
                (binding as ActivityFblsImgViewBinding).imagePager.adapter = pagerAdapter
                (binding as ActivityFblsImgViewBinding).imagePager.currentItem = if (showIntent!!.imagePosition in imageList.indices) showIntent!!.imagePosition else DEFAULT_POSITION
            }
        }
        (binding as ActivityFblsImgViewBinding).imagePager.addOnPageChangeListener(ImagePreviewPageListener(this))
        (binding as ActivityFblsImgViewBinding).pageClose.setOnClickListener(ClickDispatcher(this, 2))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Passing 0 as the enter animation leaves the revealed screen without its own
            // animation.
            overridePendingTransition(0, AnimIds.scale_alpha_out);
            return true
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onImageTapped() {
        finish();
        overridePendingTransition(0, AnimIds.scale_alpha_out);
    }

    override fun onImageLongPress() {

    }
}
