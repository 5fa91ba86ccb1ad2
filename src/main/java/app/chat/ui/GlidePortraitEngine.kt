/*
 * Chat image engine that draws every conversation portrait as a circular image loaded from the URL
 * and ignores the message.
 */
package app.chat.ui

import android.content.Context
import android.widget.ImageView
import app.res.loadCircleImage
import io.rong.imkit.GlideKitImageEngine
import io.rong.imlib.model.Message

class GlidePortraitEngine : GlideKitImageEngine() {
    override fun loadConversationPortrait(context: Context, url: String?, imageView: ImageView, message: Message?) {
        imageView.loadCircleImage(context, url, 0)
    }
}
