package app.chat.ui2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.ui.SynchronizedListHolder
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.UserSessionManager
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.GsonUtil
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RongDateUtils
import io.rong.imkit.utils.RongUtils
import io.rong.imkit.widget.adapter.IViewProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.sight.R
import org.json.JSONException
import org.json.JSONObject

class ConversationListViewProvider : IViewProvider<Any> {
    override fun bindViewHolder(holder: ViewHolder, o: Any, position: Int, payloads: List<Any>?, listener: IViewProviderListener<Any>?) {
        // -1 means no status icon; only a positive resource id is ever shown.
        var warningIconResId = -1

        // Any item other than BaseUiConversation throws here; isItemViewType makes the same cast.
        val uiConversation = o as BaseUiConversation
        holder.setText(R.id.rc_conversation_title, uiConversation.mCore.conversationTitle)
        if (!TextUtils.isEmpty(uiConversation.mCore.portraitUrl)) {
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(
                AppFbContext.appContext,
                uiConversation.mCore.portraitUrl,
                holder.getView(R.id.rc_conversation_portrait),
                uiConversation.mCore,
            );
        } else {
            if (uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.GROUP)
                || uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.CHATROOM)
            ) {

            } else if (uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {

            }
            // Without a portrait URL, a gray square drawable is passed as a URI string, the form
            // the image engine accepts.
            val resolveUrl = RongUtils.getUriFromDrawableRes(
                holder.context,
                com.app.cryptosignal.R.drawable.bg_fbls_square_gray_s)
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(
                AppFbContext.appContext,
                resolveUrl.toString(),
                holder.getView(R.id.rc_conversation_portrait),
                uiConversation.mCore,
            );
        }
        holder.getView<View>(R.id.rc_conversation_portrait).setOnClickListener(
            ConversationPortraitClickListener(holder, uiConversation)
        )
        holder.getView<View>(R.id.rc_conversation_portrait).setOnLongClickListener(
            ConversationPortraitLongClickListener(holder, uiConversation)
        )

        // The unlock badge needs both the config flag and the target id listed in
        // SynchronizedListHolder.items.
        holder.setVisible(
            com.app.cryptosignal.R.id.tvUnlock,
            AppConfigManager.hasExtendedConfigFlag()
                    && SynchronizedListHolder.items.contains(uiConversation.mCore.getTargetId()))

        // Views are recycled, so drawables left by an earlier binding are cleared first.
        holder.getView<TextView>(R.id.rc_conversation_content).setCompoundDrawables(null, null, null, null)
        // Status icons apply only when a send status exists, no draft is pending and there is
        // content to show.
        if (uiConversation.mCore.sentStatus != null
            && TextUtils.isEmpty(uiConversation.mCore.draft)
            && !TextUtils.isEmpty(uiConversation.mConversationContent)
        ) {
            if (uiConversation.mCore.sentStatus == Message.SentStatus.FAILED) {
                warningIconResId = R.drawable.rc_ic_warning;
            } else if (uiConversation.mCore.sentStatus == Message.SentStatus.SENDING) {
                warningIconResId = R.drawable.rc_conversation_list_msg_sending;
            } else {
                // A "data" expansion entry holding JSON with a non-zero "code" marks the message
                // as failed; JSON that does not parse is logged and skipped.
                if (null != uiConversation.mCore.latestExpansion) {
                    val iter: MutableIterator<MutableMap.MutableEntry<String, String>> =
                        uiConversation.mCore.latestExpansion.entries.iterator()
                    while (iter.hasNext()) {
                        val entry = iter.next() as Map.Entry<String, String>
                        if (entry.key.equals("data")) {
                            try {
                                val json = JSONObject(entry.value)
                                if (json.has("code")) {
                                    val code = json.getInt("code")
                                    if (code != 0) {
                                        warningIconResId = R.drawable.rc_ic_warning
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        if (warningIconResId > 0) {
            holder.setImageResource(R.id.rc_warning, warningIconResId)
        }
        // Visibility is set on every bind so a recycled row never keeps a stale icon.
        holder.setVisible(R.id.rc_warning, warningIconResId > 0)

        holder.setText(R.id.rc_conversation_content, uiConversation.mConversationContent, TextView.BufferType.SPANNABLE);

        val unreadMessageCount = uiConversation.mCore.unreadMessageCount
        if (unreadMessageCount > 0) {
            holder.setVisible(R.id.rc_conversation_unread, true)
            // Counts above 99 show the dot string instead: 150 shows the dot, 42 shows "42".
            if (unreadMessageCount > 99) {
                holder.setText(R.id.rc_conversation_unread_count, holder.context.getString(R.string.rc_conversation_unread_dot))
            } else {
                holder.setText(R.id.rc_conversation_unread_count, unreadMessageCount.toString())
            }
        } else {
            holder.setVisible(R.id.rc_conversation_unread, false)
        }
        holder.setText(R.id.rc_conversation_date, RongDateUtils.getConversationListFormatDate(uiConversation.mCore.sentTime, AppFbContext.appContext)
        )
        holder.setVisible(com.app.cryptosignal.R.id.ivTop, uiConversation.mCore.isTop)
        // Pinned rows get the tinted background; others are reset to transparent because rows are
        // reused.
        if (uiConversation.mCore.isTop) {
            holder.convertView.setBackgroundColor(
                holder.context.resources.getColor(com.app.cryptosignal.R.color.ffffff_10)
            )
        } else {
            holder.convertView.setBackgroundColor(
                holder.context.resources.getColor(com.app.cryptosignal.R.color.transparent)
            )
        }
        holder.setVisible(
            R.id.rc_conversation_no_disturb,
            uiConversation.mCore.notificationStatus.equals(
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            )
        )
        // With the "isDebug" preference set, the title gains the push notification level, plus a
        // private/public marker for ultra group channels.
        if (holder.context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isDebug", false)) {
            if (uiConversation.mCore.getConversationType() == Conversation.ConversationType.ULTRA_GROUP && uiConversation.mCore.getChannelType() != null) {
                holder.setText(
                    R.id.rc_conversation_title,
                    "" + uiConversation.mCore.getConversationTitle() +
                            "" + (if (uiConversation.mCore.getChannelType() == IRongCoreEnum.UltraGroupChannelType.ULTRA_GROUP_CHANNEL_TYPE_PRIVATE) "(私)" else "(公)") +
                            "(" + uiConversation.mCore.getPushNotificationLevel() + ")"
                )
            } else {
                holder.setText(
                    R.id.rc_conversation_title,
                    "" + uiConversation.mCore.getConversationTitle() +
                            "(" + uiConversation.mCore.getPushNotificationLevel() + ")"
                )
            }
        }

        // Online, age and city views are updated only when user info can be fetched for the
        // target.
        RongUserInfoManager.getInstance().getUserInfo(uiConversation.mCore.targetId)?.also { userInfo ->
            val extraJson = userInfo.extra
            val extraEntity: FbImUserExtraEntity? = GsonUtil.fromJson(
                extraJson,
                FbImUserExtraEntity::class.java,
            )

            if (extraEntity != null) {
                holder.setVisible(
                    com.app.cryptosignal.R.id.rc_conversation_user_online,
                    UserOnlineFbHelper.isOnline(
                        userInfo.userId,
                    ),
                )

                // Age is prefixed with a comma, so age 25 shows ",25".
                holder.setText(
                    com.app.cryptosignal.R.id.rc_conversation_age,
                    ",${extraEntity.age}",
                )

                val location = extraEntity.location
                // Every bit of the mask must be set in location; a zero mask hides the city. Mask
                // 0b0100 with location 0b0110 shows it, with location 0b0010 hides it.
                val mask = UserSessionManager.activeIntervalMillis
                val isUserActivate = UserSessionManager.isStarted
                        && (mask != 0L)
                        && ((location and mask) == mask)
                        && (UserSessionManager.tag.isNotEmpty())
                holder.setVisible(
                    com.app.cryptosignal.R.id.rc_conversation_city,
                    isUserActivate,
                )
                // The tag text is set even when the city view is hidden.
                holder.setText(
                    com.app.cryptosignal.R.id.rc_conversation_city,
                    UserSessionManager.tag,
                )
            } else {
                // Extra data that does not parse clears all three views.
                holder.setVisible(
                    com.app.cryptosignal.R.id.rc_conversation_user_online,
                    false,
                )
                holder.setText(
                    com.app.cryptosignal.R.id.rc_conversation_age,
                    "",
                )
                holder.setVisible(
                    com.app.cryptosignal.R.id.rc_conversation_city,
                    false,
                )
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, p1: Int): ViewHolder {
        // attachToRoot is false because the list attaches the row itself.
        val v = LayoutInflater.from(group.context).inflate(
            com.app.cryptosignal.R.layout.layout_fbls_conversationlist_item,
            group,
            false
        )
        return ViewHolder.createViewHolder(group.context, v)
    }

    override fun isItemViewType(o: Any): Boolean {
        // This provider handles only conversations without an mExpand value.
        return (o as BaseUiConversation).mExpand == null
    }
}
