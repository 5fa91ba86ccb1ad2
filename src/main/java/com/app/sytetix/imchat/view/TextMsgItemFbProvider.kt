/*
 * Binds plain text chat messages to a bubble view in the conversation list. The styled text is
 * built once, cached on the UiMessage and reused on later binds. A callback that finishes later
 * writes it back only if the TextView's tag still holds that message id. Sent and received
 * messages differ by background and side, taps pass to the parent view, and link taps go through
 * handleLinkClick.
 */
package com.app.sytetix.imchat.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalravia.lib.common.utils.exts.getColorEx
import app.statusbar.ScreenUtils
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imkit.utils.TextViewUtils
import io.rong.imkit.widget.LinkTextViewMovementMethod
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import io.rong.sight.R
import java.util.Locale

@Suppress("DEPRECATION")
class TextMsgItemFbProvider : BaseMessageItemProvider<TextMessage>() {
    init {
        mConfig.showReadState = false
        mConfig.showContentBubble
    }

    public override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        textMessage: TextMessage,
        message: UiMessage,
        position: Int,
        payloads: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        val itemView = holder.convertView
        if (itemView != null) {
            val textView = holder.getView<TextView>(R.id.rc_text)

            // 解决文本居左居右
            val lineLocale: Locale = Locale.getDefault()
            // A result of 1 means right-to-left, so the text is then aligned to the view's end.
            if (TextUtils.getLayoutDirectionFromLocale(lineLocale) == 1) {
                textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            }

            // Caps the bubble at 68% of the screen width; on a 1080-pixel screen that is 734.4,
            // truncated to 734.
            textView.maxWidth = (ScreenUtils.getScreenWidth(itemView.context) * 0.68f).toInt()
            // The tag records which message this recycled view shows, so SpannableCallback can
            // tell whether the view still belongs to that message.
            textView.tag = message.messageId
            // Built only when nothing is cached on the message, so repeated binds reuse the same
            // spannable.
            if (message.contentSpannable == null) {
                message.contentSpannable = TextViewUtils.getSpannable(
                    textMessage.content,
                    SpannableCallback(textView, message, holder)
                )
            }
            textView.text = message.contentSpannable
            // Each bind installs a fresh movement method whose link taps reach handleLinkClick
            // with this holder and message.
            val textViewMovementMethod =
                LinkTextViewMovementMethod { link -> handleLinkClick(holder, message, textView, link) }
            textView.movementMethod = textViewMovementMethod

            // Taps are handed to the parent view so item-level click handling runs; with no parent
            // View the tap is dropped.
            textView.setOnClickListener {
                (it.parent as? View)?.performClick()
            }

            // Returns false, leaving the long press unhandled, when the parent is not a View.
            textView.setOnLongClickListener {
                (it.parent as? View)?.performLongClick() ?: false
            }
            val isSend = message.message.messageDirection == Message.MessageDirection.SEND
            // Sent messages get the right-hand background and received ones the left-hand one,
            // only while showContentBubble is set.
            if (mConfig.showContentBubble) {
                if (isSend) {
                    holder.setBackgroundRes(
                        R.id.rc_text,
                        com.app.cryptosignal.R.drawable.bg_fbls_chat_right
                    )
                } else {
                    holder.setBackgroundRes(
                        R.id.rc_text,
                        com.app.cryptosignal.R.drawable.bg_fbls_chat_left
                    )
                }
            }
            setDirection(textView, isSend)
            if (isSend) {
                textView.setTextColor(
                    itemView.context.getColorEx(com.app.cryptosignal.R.color.white)
                )
            } else {
                textView.setTextColor(
                    itemView.context.getColorEx(com.app.cryptosignal.R.color.white)
                )
            }
            holder.itemView.setOnClickListener {
                (it.parent as? View)?.performClick()
            }
            holder.itemView.setOnLongClickListener {
                (it.parent as? View)?.performLongClick() ?: false
            }
        }
    }

    /**
     * Newlines become spaces and the text is cut to 100 characters before emoji handling, so a
     * 250-character message yields a 100-character summary; null or empty content gives an empty
     * spannable.
     */
    override fun getSummarySpannable(context: Context?, textMessage: TextMessage?): Spannable {
        val content: Spannable
        if (textMessage == null || TextUtils.isEmpty(textMessage.content)) {
            content = SpannableString("")
        } else {
            var text = textMessage.content.replace("\n", " ")
            if (text.length > 100) {
                text = text.substring(0, 100)
            }
            content = SpannableString(AndroidEmoji.ensure(text))
        }
        return content
    }

    /**
     * attachToRoot is false because the list attaches the view itself; the parent is passed so its
     * layout params are resolved.
     */
    public override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(com.app.cryptosignal.R.layout.item_fbls_chat_text_msg, parent, false)
        return ViewHolder(parent.context, view)
    }

    /**
     * Text messages flagged isDestruct are not claimed here.
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is TextMessage && !messageContent.isDestruct
    }

    /**
     * Returning false leaves the item click unconsumed.
     */
    public override fun onItemClick(
        holder: ViewHolder?,
        content: TextMessage?,
        message: UiMessage?,
        position: Int,
        payloads: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        return false
    }

    public override fun showBubble(): Boolean {
        return false
    }

    /**
     * Assumes the view's layout params are ConstraintLayout.LayoutParams; reassigning them at the
     * end makes the view lay out again.
     */
    fun setDirection(view: View, isSend: Boolean) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        if (isSend) {
            // Each branch anchors one field to the parent and clears the other, putting sent and
            // received bubbles on opposite sides.
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        }
        view.layoutParams = layoutParams
    }

    companion object {

        /**
         * A registered conversation click listener is asked first and wins if it returns true;
         * otherwise a link whose lowercase form starts with http, even one written in capitals,
         * opens the web activity and returns true, and anything else returns false.
         */
        fun handleLinkClick(holder: ViewHolder, msg: UiMessage, v: TextView, link: String): Boolean {
            if (RongConfigCenter.conversationConfig().conversationClickListener != null && RongConfigCenter.conversationConfig().conversationClickListener
                    .onMessageLinkClick(holder.context, link, msg.message)
            ) {
                return true
            }
            var isUrl = false
            val lowCaseLink = link.lowercase(Locale.getDefault())
            if (lowCaseLink.startsWith("http") || lowCaseLink.startsWith("https")) {
                RouteUtils.routeToWebActivity(v.context, link)
                isUrl = true
            }
            return isUrl
        }

        /**
         * Stores the finished spannable on the message first, so later binds reuse it even after
         * this view is recycled.
         */
        private class SpannableCallback(
            private val textView: TextView,
            private val msg: UiMessage,
            private val holder: ViewHolder
        ) : TextViewUtils.SpannableCallback {
            override fun onSpannableReady(source: SpannableStringBuilder) {
                msg.contentSpannable = source
                val holderTextView = holder.getView<TextView>(R.id.rc_text)
                // Posting defers the check to the view's message queue; the text is set only when
                // the tag still equals this message id, and a null tag becomes an empty string
                // that never matches.
                holderTextView.post {
                    val currentMessageId = if (textView.tag == null) "" else textView.tag.toString()
                    if (TextUtils.equals(
                            currentMessageId,
                            msg.messageId.toString()
                        )
                    ) {
                        // 将解析得到的 Spannable 设置到正确的 TextView 实例上
                        textView.text = msg.contentSpannable
                    }
                }
            }
        }
    }
}
