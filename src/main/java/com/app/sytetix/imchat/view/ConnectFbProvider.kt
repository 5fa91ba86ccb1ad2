/*
 * Renders the centred "matched" card in a chat list from a connect message. The message's JSON
 * string is parsed into connect data. The card then shows the avatar, name, interest tags, and
 * blurred photo and video previews. The blur grows with screen width. Tapping the card shows a
 * toast for VIP users. For everyone else it builds a privacy route entity and hands it to the
 * app's route parser.
 */
package com.app.sytetix.imchat.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import app.push.ReflectionHelper
import pages.Tab4PageId
import app.statusbar.ScreenUtils
import app.res.isVip
import app.res.loadImage
import com.app.sytetix.appbeans.FbIMConnectData
import com.app.sytetix.appbeans.FbPrivacyIntent
import com.app.sytetix.imchat.msginfo.FbConnectMsg
import com.app.sytetix.widgets.FbInterestsView
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 * 匹配成功
 */
class ConnectFbProvider : BaseMessageItemProvider<FbConnectMsg>() {

    /**
     * The card stands alone, without an avatar, read receipt or bubble, and is centred in the
     * list.
     */
    init {
        mConfig.showPortrait = false
        mConfig.showReadState = false
        mConfig.showContentBubble = false
        mConfig.centerInHorizontal = true
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fbls_chat_connected_msg, parent, false)
        // The holder is given the view's own context.
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder, parentHolder: ViewHolder?, content: FbConnectMsg?, message: UiMessage?,
        position: Int, list: List<UiMessage?>?, listener: IViewProviderListener<UiMessage?>?
    ) {
        holder.convertView?.let { rootView ->
            var fbImConnectData =
                content?.content?.let {
                    // Malformed JSON yields null, so the card keeps the inflated layout's content
                    // and does not crash.
                    try {
                        Gson().fromJson<FbIMConnectData>(
                            it,
                            object : TypeToken<FbIMConnectData>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            fbImConnectData?.let { connectData ->
                holder.getView<ImageView>(R.id.ivHead).loadImage(
                    rootView.context,
                    connectData.headimg,
                )

                holder.getView<TextView>(io.rong.sight.R.id.name).text = connectData.name

                //设置兴趣列表
                holder.getView<FbInterestsView>(R.id.desires).apply {
                    setIsSingleLineWrapWidth(false)
                    setDataSource(
                        connectData.desires ?: emptyList(),
                        R.drawable.bg_fbls_07a33e_r8,
                        R.color.white
                    )
                }

                // A type of 1 goes into the video preview and any other type into the photo
                // preview. When several entries share a slot, the last one wins.
                connectData.mediaList?.forEach {
                    if (it.type == 1) {
                        holder.getView<ImageView>(R.id.ivVideo).loadImage(
                            rootView.context,
                            it.url,
                            blurRadius = setConnectBlurRadius(rootView.context)
                        )
                    } else {
                        holder.getView<ImageView>(R.id.ivPhoto).loadImage(
                            rootView.context,
                            it.url,
                            blurRadius = setConnectBlurRadius(rootView.context)
                        )
                    }
                }
            }

            // The click is attached even when parsing failed, so the tap behaviour does not depend
            // on the data.
            rootView.clickWithTrigger {
                //Vip不需要 跳转权限页
                if (isVip()) {
                    ToastUtils.showToast(R.string.im_fbls_private_toast_first)
                    return@clickWithTrigger
                }
                val context = rootView.context
                val entity = RouteActionEntity(1007)
                // FbPrivacyIntent is built through its declared no-argument constructor, made
                // accessible first, using the helper together with the route entity 1007.
                val constructor = FbPrivacyIntent::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val intent = ReflectionHelper.newInstance(
                    constructor,
                    arrayOf<Any>(),
                    "null cannot be cast to non-null type kotlin.Any",
                    entity
                ) as FbPrivacyIntent
                intent.status = 1
                intent.event_from = 40
                intent.type = 0
                intent.from = Tab4PageId.GIRL_PRIVACY_DIALOG
                // Routing is skipped when the view has no context.
                if (context != null) {
                    AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
                }
            }
        }
    }

    /**
     * The conversation-list preview is a fixed English string, whatever the message holds.
     */
    override fun getSummarySpannable(context: Context?, msg: FbConnectMsg?): Spannable {
        return SpannableString("Your story started,chat now~")
    }

    /**
     * 根据不同的屏幕宽度设置模糊程度
     */
    private fun setConnectBlurRadius(context: Context): Int {
        // Screen widths are in pixels. For example, 1080 gives 90, 1440 gives 110, and 720 or less
        // gives 65.
        return when (ScreenUtils.getScreenWidth(context)) {
            in 1081..Int.MAX_VALUE -> 110
            in 721..1080 -> 90
            else -> 65
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is FbConnectMsg
    }

    override fun onItemClick(
        holder: ViewHolder?, msg: FbConnectMsg?, message: UiMessage?,
        position: Int, list: List<UiMessage?>?, listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returning false leaves item taps to the default handling. The card's own click listener
        // handles routing.
        return false
    }
}
