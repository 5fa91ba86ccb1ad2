/*
 * Builds and posts a notification that shows a picture taken from the FCM payload.
 * showNotification starts one or two Glide loads of the payload's small image. Each load ends in a
 * BitmapTarget that hands a Bitmap to a callback. The callbacks share the local thumbImage and
 * bigImage variables, so the notification is posted only after every load it needs has finished.
 * postNotification wraps a default builder in decorators, builds the Notification and gives it to
 * the system NotificationManager.
 */
package com.dalravia.lib.thirdparty.fcm.notification.impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.thirdparty.fcm.FcmPushMessage
import androidx.core.graphics.drawable.toBitmap
import app.push.fcm.FcmNotificationHelper
import pushnotification.DefaultPushBuilder
import pushnotification.LargeIconDecorator
import pushnotification.PendingIntentDecorator
import pushnotification.TextDecorator
import resources.R
import jp.wasabeef.glide.transformations.BlurTransformation
import app.statusbar.ScreenUtils

/**
 * The nullable payload is forced non-null here, so constructing with null throws before the
 * superclass receives it.
 */
class PictureNotificationImpl(payload: FcmPushMessage?) : FcmNotificationHelper(payload!!) {
    companion object {

        // Picks the image size from the screen width
        fun getImageSize(context: Context, isBig: Boolean): Int {
            val width = ScreenUtils.getScreenWidth(context)
            return if (width > 1080) {
                // Widths are compared strictly, so a width of exactly 1080 falls to the middle
                // branch and yields 110 for big or 300 otherwise.
                if (isBig) 125 else 320
            } else if (width > 720) {
                if (isBig) 110 else 300
            } else {
                if (isBig) 100 else 250
            }
        }

        private fun postNotification(impl: PictureNotificationImpl, context: Context, payload: FcmPushMessage, id: Int, smallImage: Bitmap, bigImage: Bitmap?) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The default builder is nested inside three decorators. decorate is called on the
            // outermost one with the id, both images and the payload, and build yields the
            // Notification.
            val notification = LargeIconDecorator(PendingIntentDecorator(TextDecorator(DefaultPushBuilder())))
                .decorate(id, context, smallImage, bigImage, payload)
                .build()
            // Auto-cancel makes the system remove the notification when the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            // Posting with an id that is already shown replaces that notification.
            notificationManager.notify(id, notification)
        }
    }

    // Posts once the thumbnail and, when requested, the big picture are loaded
    override fun showNotification(context: Context, id: Int) {
        var thumbImage: Bitmap? = null
        var bigImage: Bitmap? = null
        loadImage(context, getImageSize(context, false)) {
            thumbImage = it
            // Whichever callback finishes second does the posting. If the thumbnail arrives first
            // while a big picture is wanted, it only stores itself and waits.
            if (!payload.showBigPic() || bigImage != null) {
                postNotification(this@PictureNotificationImpl, context, payload, id, it, bigImage)
            }
        }
        if (payload.showBigPic()) {
            loadImage(context, getImageSize(context, true)) {
                bigImage = it
                val thumb = thumbImage
                if (thumb != null) {
                    postNotification(this@PictureNotificationImpl, context, payload, id, thumb, it)
                }
            }
        }
    }

    /**
     * Both requests load the payload's small image at 400 by 400. The size passed in arrives as
     * blur and becomes the blur radius when the payload asks for blur.
     */
    fun loadImage(context: Context, blur: Int, callback: (Bitmap) -> Unit) {
        val bitmap = Glide.with(context)
            .asBitmap()
            .override(400, 400)
            .load(payload.getSmallImage())
            .error(R.drawable.ic_fcm_notification)
            .placeholder(R.drawable.ic_fcm_notification)
        val cornerSize = 12.toPx.toInt()
        val requestOptions = RequestOptions()
        val arrayList: MutableList<Transformation<Bitmap>> = arrayListOf()
        // MultiTransformation applies the entries in list order: crop, then the optional blur,
        // then rounded corners.
        arrayList.add(CenterCrop())

        if (blur > 0) {
            if (payload.showBlur()) {
                arrayList.add(BlurTransformation(blur))
            }
        }
        if (cornerSize > 0) {
            arrayList.add(RoundedCorners(cornerSize))
        }
        if (arrayList.isNotEmpty()) {
            requestOptions.transform(MultiTransformation(arrayList))
        }
        bitmap.apply(requestOptions).into(BitmapTarget(callback))
    }

    class BitmapTarget(private val callback: (Bitmap) -> Unit) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.invoke(resource)
        }

        /**
         * Cleared and failed loads still reach the callback, using the placeholder or error
         * drawable converted to a Bitmap.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            callback.invoke(placeholder?.toBitmap()!!)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback.invoke(errorDrawable?.toBitmap()!!)
        }
    }
}
