/*
 * Shows a full-screen image preview of a media entity that arrives as JSON in the
 * "intentJsonParam" intent extra. onCreate parses the extra with Gson and finishes the activity
 * when the extra is absent or cannot be parsed. It then hides the title bar, pads the top view by
 * the status bar height and loads the entity's url into the photo view. The exit button goes to
 * ChatMenuClickListener with code 1, and each touch-down restarts user activity tracking.
 */
package com.app.sytetix.main.privacy

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.res.loadImage
import app.statusbar.StatusBarUtils
import app.ui.binding.MediaPreviewBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.imchat.ChatMenuClickListener
import com.dalravia.base.core.base.BaseActivity
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FbMediaPreActivity : BaseActivity<ViewBinding>() {

    /**
     * Subclassing TypeToken captures FbMediaEntity as the concrete type that Gson deserializes
     * into.
     */
    private class FbMediaEntityTypeToken : TypeToken<FbMediaEntity>()

    private var mediaEntity: FbMediaEntity? = null
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return MediaPreviewBinding.inflate(inflater)
    }

    /**
     * The top view gets its status bar padding by hand in onCreate.
     */
    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentJson = intent.getStringExtra("intentJsonParam")
        // A missing extra and any exception thrown while parsing both leave the entity null.
        mediaEntity = if (intentJson != null) {
            try {
                Gson().fromJson(intentJson, FbMediaEntityTypeToken().type) as FbMediaEntity
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
        // A null entity finishes the activity.
        if (mediaEntity == null) {
            finish()
        }
        setTitleBarVisible(false)
        (binding as MediaPreviewBinding).privacyTopView?.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        (binding as MediaPreviewBinding).rcPhotoview.loadImage(
            this,
            mediaEntity?.url ?: ""
        )
        (binding as MediaPreviewBinding).privacyExit.setOnClickListener(
            ChatMenuClickListener(
                this,
                1
            )
        )
    }

    /**
     * Every touch-down counts as user activity for UserSessionManager.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }
}
