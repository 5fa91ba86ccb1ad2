/*
 * Renders a one-time-view chat message that bundles several photos or videos, parsed from JSON in
 * the message content, in one of three states read from the expansion "status" field: locked,
 * viewable with a live countdown, or destroyed. bindMessageContentViewHolder picks the state and
 * lays out either a three-picture view or a six-column grid. For viewable messages it registers a
 * countdown callback on the shared timer; ticks update the timer text and post events, and
 * finishing swaps in the destroyed notice. Callbacks are tracked by message id and by holder, so
 * rebinding a recycled holder first unregisters the old one. Tapping a locked item posts a look
 * event and marks it unlocking, while tapping an open item launches the preview activity.
 */
package com.app.sytetix.imchat.view

import app.res.isCurrentUser
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.appbeans.FbIMMultipleMsgData
import com.app.sytetix.appbeans.events.PrivacyCountDownFbEvent
import com.app.sytetix.appbeans.events.PrivacyLookFbEvent
import com.app.sytetix.imchat.adapter.MultipleMsgAdapter
import com.app.sytetix.imchat.chatpicview.FbMultiplePreActivity
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.app.sytetix.widgets.FbImgTagsView
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.decoration.GridItemDecoration
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.curtimer.IActionListener
import com.dalravia.lib.common.utils.curtimer.ICountDownListener
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toLongEx
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.common.RLog
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import app.codes.FbMediaTypes

/**
 * Describe : 阅后即焚多分享消息
 */
class PrivacyMultipleFbProvider: BaseMessageItemProvider<PrivacyMultipleFbMsg>() {
    private val TAG = "PrivacyMultipleFbProvider"
    /**
     * Supplies the countdown timer through setActionListener; while it is null, no countdown is
     * registered or shown.
     */
    private var actionListener: IActionListener? = null
    /**
     * Captured in initUserInfo so that item long-clicks from either picture layout can be
     * forwarded to onViewLongClick.
     */
    private var providerListener: IViewProviderListener<UiMessage>? = null
    /**
     * Created lazily and holds at most one callback per message id, because each registration
     * first clears the previous one.
     */
    private var countDownCallbackMap: HashMap<Int, ICountDownListener>? = null
    /**
     * Links a recycled holder to the callback last registered for it, so a rebind can find and
     * unregister the callback of the message the holder showed before.
     */
    private val holderCallbackMap = HashMap<ViewHolder, ICountDownListener>()
    /**
     * Holds one adapter per message id, reused across binds and kept until onViewDestroy.
     */
    private val itemImageAdapterMap = HashMap<Int, MultipleMsgAdapter?>()

    init {
        //隐藏未读状态
        mConfig.showReadState = false
        //隐藏loading进度条
        mConfig.showProgress = false
        //隐藏消息展示背景
        mConfig.showContentBubble = false
    }

    /**
     * 计时器回调接口
     */
    private fun getCountDownCallBack(holder: ViewHolder?, uiMessage: UiMessage): ICountDownListener {
        // The map is created on the first countdown request, so it stays null if no message has
        // ever been viewable.
        if (countDownCallbackMap == null) {
            countDownCallbackMap = HashMap()
        }
        // On each tick, hours, minutes and seconds are padded to two digits, so 1 h 5 min 9 s
        // becomes "01:05:09"; the text is posted with the message id and written to this holder's
        // timer. On finish, the view switches to destroyed, the registration is dropped, and an
        // empty string is posted with the finished flag true.
        val callBack = object : ICountDownListener {

            override fun onCountDownTick(mills: Long, hours: Long, minutes: Long, seconds: Long) {
                val countDown = "${getDouble(hours)}:${getDouble(minutes)}:${getDouble(seconds)}"
                SimpleFbRxBus.post(PrivacyCountDownFbEvent(uiMessage.messageId, countDown,false))
                holder?.getView<TextView>(R.id.rcTimer)?.text = countDown
            }

            override fun onCountDownFinish() {
                setDestroyedViewUI(holder, uiMessage)
                clearCallByMessageId(uiMessage.messageId)
                SimpleFbRxBus.post(PrivacyCountDownFbEvent(uiMessage.messageId, "",true))
            }
        }
        // Clearing first keeps a single callback per message on the timer, so binding the same
        // message again cannot leave two callbacks ticking.
        clearCallByMessageId(uiMessage.messageId)
        countDownCallbackMap?.put(uiMessage.messageId, callBack)
        // With a null holder, only the id map tracks the callback.
        if (holder != null) holderCallbackMap[holder] = callBack
        // The callback is registered with the remaining milliseconds. Without an actionListener it
        // is still stored and returned, but it never ticks.
        actionListener?.getCountDownTimer(10001)?.register(callBack, getPrivacyDeadTime(uiMessage))
        return callBack
    }

    /**
     * 清除回调
     */
    private fun clearCallByMessageId(messageId: Int) {
        // The callback is unregistered from the timer before it leaves the map; an unknown id does
        // nothing.
        if (countDownCallbackMap?.get(messageId) != null) {
            actionListener?.getCountDownTimer(10001)?.unregister(countDownCallbackMap?.get(messageId)!!)
            countDownCallbackMap?.remove(messageId)
        }
    }

    private fun clearCallByHolder(holder: ViewHolder) {
        // The holder's callback is matched by identity against the id map to recover its message
        // id. If the callback was already cleared, for example by onCountDownFinish, nothing
        // happens.
        val old = holderCallbackMap.remove(holder) ?: return
        val entry = countDownCallbackMap?.entries?.firstOrNull { it.value === old } ?: return
        clearCallByMessageId(entry.key)
    }

    private fun getDouble(time: Long): String {
        // Single-digit values get a leading zero: 7 becomes "07", while 12 stays "12".
        return if (time < 10) "0$time" else "$time"
    }

    //剩余可查看时间（毫秒），取自扩展字段 del_time（秒）
    private fun getPrivacyDeadTime(message: UiMessage): Long {
        if (message.expansion != null) {
            for ((key, value) in message.expansion) {
                if (key == "del_time") {
                    // del_time is an absolute deadline. For example, del_time 2000 gives 2,000,000
                    // ms; at 1,999,000 ms this leaves 1000 ms, and any past deadline clamps to 0.
                    val remain = value.toLongEx(0L) * 1000 - System.currentTimeMillis()
                    return if (remain > 0L) remain else 0L
                }
            }
        }
        return 0L
    }

    //消息状态，取自扩展字段 status
    private fun getPrivacyMsgStatus(message: UiMessage?): Long {
        // When the expansion or the key is missing, the result is 0, which bind treats as locked.
        if (message?.expansion != null) {
            for ((key, value) in message.expansion) {
                if (key == "status") {
                    return value.toLongEx(0L)
                }
            }
        }
        return 0L
    }

    private fun getUnlockingStatus(map: Map<String, String>?): Int {
        // An unlock request is pending when "unlocking" is "1"; a missing map or key yields 0.
        return map?.get("unlocking")?.toInt() ?: 0
    }

    /**
     * Status 1 means viewable and status 2 means destroyed. Every other value falls through to the
     * locked branch in bind.
     */
    private fun privacyIsCanLook(status: Long): Boolean {
        return status == 1L
    }

    private fun privacyIsDestroyed(status: Long): Boolean {
        return status == 2L
    }

    private fun senderIsMe(message: UiMessage?): Boolean {
        return if (message != null) {
            // A null sender id is compared as an empty string, and a null message counts as not
            // mine.
            isCurrentUser(message.message?.senderUserId ?: "")
        } else {
            false
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Messages flagged as destruct are not claimed by this provider.
        return messageContent is PrivacyMultipleFbMsg
                && !messageContent.isDestruct
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_fbls_chat_privacy_multiple, parent, false)
        return ViewHolder(parent.context, view)
    }

    //显示已销毁状态
    private fun setDestroyedViewUI(holder: ViewHolder?, message: UiMessage) {
        // The holder's root view is used as the context, and nothing changes when the holder or
        // its view is null.
        val context = holder?.convertView ?: return
        holder.getView<View>(io.rong.sight.R.id.rl_content).show(false)
        holder.getView<View>(io.rong.sight.R.id.rc_text).show(true)
        val msgData = message.message?.let { it.content as PrivacyMultipleFbMsg }
        val text = msgData?.content ?: ""
        val gData =
            try {
                Gson().fromJson<FbIMMultipleMsgData>(text, object : TypeToken<FbIMMultipleMsgData>() {}.type)
            } catch (e: Exception) {
                null
            }
        gData?.let {
            // The sender sees a plain "photo destroyed" or "video destroyed" string. The
            // receiver's string is formatted with the message user's name. Type 0 selects the
            // photo text, and any other type selects the video text.
            if (message.message?.messageDirection == Message.MessageDirection.SEND) {
                holder.getView<TextView>(io.rong.sight.R.id.rc_text).text =
                    context.context.getString(
                        if (it.type == 0) {
                            R.string.privacy_fbls_pack_photo_destroyed
                        } else {
                            R.string.privacy_fbls_pack_video_destroyed
                        }
                    )
            } else {
                holder.getView<TextView>(io.rong.sight.R.id.rc_text).text =
                    String.format(
                        context.context.getString(
                            if (it.type == 0) {
                                R.string.privacy_fbls_pack_photo_destroyed_re
                            } else {
                                R.string.privacy_fbls_pack_video_destroyed_re
                            }
                        ),
                        message.userInfo.name
                    )
            }
        }
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        messageContent: PrivacyMultipleFbMsg?,
        uiMessage: UiMessage,
        position: Int,
        messageState: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The old callback is unregistered before any early return, so a countdown for the
        // holder's previous message cannot keep writing into this view.
        clearCallByHolder(holder)
        val context = holder.convertView ?: return
        // Binding stops, logging the object name, when the grid view check fails.
        if (!checkViewsValid(holder.getView(R.id.multipleMsgRv))) {
            RLog.e(TAG, "checkViewsValid error,${uiMessage.objectName}")
            return
        }
        val content = messageContent?.content ?: return
        val gData =
            try {
                Gson().fromJson<FbIMMultipleMsgData>(content, object : TypeToken<FbIMMultipleMsgData>() {}.type)
            } catch (e: Exception) {
                null
            }
        // When the content does not parse, binding stops and the views are left as they were.
        if (gData == null) return

        //解锁、加载中
        holder.getView<View>(R.id.rc_m_privacy_loading).show(getUnlockingStatus(uiMessage.expansion) == 1)
        val status = getPrivacyMsgStatus(uiMessage)
        if (privacyIsCanLook(status)) {//可查看
            // A message whose deadline has passed is drawn as destroyed, even though its status
            // still reads 1.
            if (getPrivacyDeadTime(uiMessage) <= 0L) {//time is 0
                setDestroyedViewUI(holder, uiMessage)
                return
            }
            // Exactly three items use the dedicated three-picture view; every other count uses the
            // grid. isOpen is true here and false in the locked branch.
            if (gData.list.size == 3) {
                setThreePicUI(holder, context, true, gData, uiMessage)
            } else {
                setMultipleRv(holder, context, true, gData, uiMessage)
            }
            holder.getView<View>(R.id.rcTimer).show(true)
            holder.getView<View>(R.id.ll_rc_privacy).show(false)
            holder.getView<View>(io.rong.sight.R.id.rl_content).show(true)
            holder.getView<View>(io.rong.sight.R.id.rc_text).show(false)
            //开始计时
            val callBack = getCountDownCallBack(holder, uiMessage)
            actionListener?.getCountDownTimer(10001)?.showCountDownTimer(getPrivacyDeadTime(uiMessage), callBack)
            holder.getView<View>(R.id.privacy_multiple_tags).show(false)
        } else if (privacyIsDestroyed(status)) {//已销毁
            setDestroyedViewUI(holder, uiMessage)
            holder.getView<View>(R.id.privacy_multiple_tags).show(false)
        } else {
            // In the locked state the timer is hidden, the lock overlay is shown, and the caption
            // is formatted with the item count. The video caption is used only when the type
            // equals TYPE_VIDEO.
            if (gData.list.size == 3) {
                setThreePicUI(holder, context, false, gData, uiMessage)
            } else {
                setMultipleRv(holder, context, false, gData, uiMessage)
            }
            holder.getView<View>(R.id.rcTimer).show(false)
            holder.getView<View>(R.id.ll_rc_privacy).show(true)
            holder.getView<View>(io.rong.sight.R.id.rl_content).show(true)
            holder.getView<View>(io.rong.sight.R.id.rc_text).show(false)
            holder.getView<TextView>(R.id.rc_fbls_privacy_text).text =
                String.format(
                    context.context.getString(
                        if (gData.type == FbMediaTypes.TYPE_VIDEO) {
                            R.string.privacy_fbls_tag_videos
                        } else {
                            R.string.privacy_fbls_tag_photos
                        }
                    ), gData.list.size
                )
            // Tags appear only when bit 0x800 is set in the global config; a missing config counts
            // as 0.
            if (((AppConfigManager.globalConfig?.config ?: 0) and 0x800) > 0) {
                holder.getView<View>(R.id.privacy_multiple_tags).show(true)
                //set tags
                (holder.getView<View>(R.id.privacy_multiple_tags) as FbImgTagsView).setDataSource(gData.getAllTags())
            }
        }
    }

    override fun initUserInfo(
        holder: ViewHolder?,
        message: UiMessage?,
        position: Int,
        listener: IViewProviderListener<UiMessage>,
        loadUser: Boolean
    ) {
        // The portrait is hidden for destroyed messages. mConfig is shared across messages, so it
        // is set on every call before the superclass reads it.
        mConfig.showPortrait = !privacyIsDestroyed(getPrivacyMsgStatus(message))
        providerListener = listener
        super.initUserInfo(holder, message, position, listener, loadUser)
    }

    override fun initContent(
        holder: ViewHolder?,
        isSender: Boolean,
        message: UiMessage,
        position: Int,
        listener: IViewProviderListener<UiMessage>,
        messageState: MutableList<UiMessage>?
    ) {
        // Destroyed notices are centered. As with the portrait, the flag is set before the
        // superclass call consumes it.
        mConfig.centerInHorizontal = privacyIsDestroyed(getPrivacyMsgStatus(message))
        super.initContent(holder, isSender, message, position, listener, messageState)
    }

    override fun getSummarySpannable(
        context: Context?,
        messageContent: PrivacyMultipleFbMsg?
    ): Spannable {
        val content = messageContent?.content
        if (content != null) {
            val gData =
                try {
                    Gson().fromJson<FbIMMultipleMsgData>(content, object : TypeToken<FbIMMultipleMsgData>() {}.type)
                } catch (e: Exception) {
                    null
                }
            if (gData != null) {
                // Type 0 gives the image summary and TYPE_VIDEO the video summary, each formatted
                // with the item count, so four videos yield the video string with 4. A null
                // content, a parse failure or any other type falls back to the generic file
                // string.
                if (gData.type == 0) {
                    return SpannableString(context?.getString(R.string.privacy_fbls_images)?.let { String.format(it, gData.list.size) })
                } else if (gData.type == FbMediaTypes.TYPE_VIDEO) {
                    return SpannableString(context?.getString(R.string.privacy_fbls_videos)?.let { String.format(it, gData.list.size) })
                }
            }
        }
        return SpannableString(context?.getString(R.string.privacy_fbls_file))
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: PrivacyMultipleFbMsg?,
        message: UiMessage,
        position: Int,
        messageState: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Returning false leaves whole-bubble taps unhandled; item taps reach picClick through the
        // adapter and three-picture listeners.
        return false
    }

    private fun picClick(holder: ViewHolder?, data: FbIMMultipleMsgData, message: UiMessage, position: Int){
        // The checks run in order: destroyed, then unlock pending, then locked. Because of this,
        // the sender of a locked message goes straight to the preview.
        val status = getPrivacyMsgStatus(message)
        //过期了不可点击
        if (privacyIsDestroyed(status)) return
        //解锁中不可再点
        if (getUnlockingStatus(message.expansion) == 1) return
        //不可查看的，解锁后可看
        if (!privacyIsCanLook(status) && !senderIsMe(message)) {
            // The whole expansion map is replaced by the unlocking flag alone. Later taps
            // therefore stop at the unlocking check until the message is updated.
            message.expansion = hashMapOf("unlocking" to "1")
            SimpleFbRxBus.post(
                PrivacyLookFbEvent(
                    message,
                    message.message?.uId!!,
                    data.msgId,
                    -1
                )
            )
            holder?.getView<View>(R.id.rc_m_privacy_loading)?.show(true)
            return
        }
        // The preview receives the full message and the tapped item's position.
        val subsequentActivity = Intent(
            AppFbContext.getCurrentActivity(),
            FbMultiplePreActivity::class.java
        )
        subsequentActivity.putExtra("message", message.message)
        subsequentActivity.putExtra("position", position)
        //未过期且未销毁时为false
        subsequentActivity.putExtra(
            "isCountDown",
            !(getPrivacyDeadTime(message) > 0L && !privacyIsDestroyed(status))
        )
        AppFbContext.getCurrentActivity()?.startActivity(subsequentActivity)
    }

    /**
     * 使用缓存的adapter
     */
    private fun getItemImageAdapter(holder: ViewHolder,messageId: Int): MultipleMsgAdapter? {
        // The decoration is added only when the RecyclerView has none. Holder views are reused
        // across messages, so adding it for every new adapter would stack decorations.
        if (null == itemImageAdapterMap[messageId]){
            val adapter = MultipleMsgAdapter()
            itemImageAdapterMap[messageId] = adapter
            if (holder.getView<RecyclerView>(R.id.multipleMsgRv)?.getItemDecorationCount()!! <= 0){
                holder.getView<RecyclerView>(R.id.multipleMsgRv)?.addItemDecoration(
                    GridItemDecoration.Builder(AppFbContext.getContext())
                        .setColorResource(R.color.cl_0b0b0b)
                        .setHorizontalSpan(1.0f)
                        .setVerticalSpan(2.0f)
                        .build()
                )
            }
        }
        return itemImageAdapterMap[messageId]
    }

    private fun setMultipleRv(holder: ViewHolder, context: View, isOpen: Boolean, data: FbIMMultipleMsgData, message: UiMessage) {
        holder.getView<View>(R.id.multipleMsgRv).show(true)
        holder.getView<View>(R.id.threePic).show(false)

        //设置多图显示
        val adapter = getItemImageAdapter(holder,message.messageId)
        val list = data.list
        // The grid has six columns, so span 3 is half the width and span 2 is a third. For
        // example, 5 items give two halves and then three thirds; 7 give four halves and then
        // three; 8 give two halves and then six thirds; 2 or 4 give halves; 6 or 9 give thirds.
        // Any other count uses span 1.
        val layoutManager = GridLayoutManager(context.context, 6)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (list.size) {
                    2, 3, 4 -> 3
                    5 -> {
                        if (position >= 2) {
                            2
                        } else {
                            3
                        }
                    }
                    6 -> 2
                    7 -> {
                        if (position >= 4) {
                            2
                        } else {
                            3
                        }
                    }
                    8 -> {
                        if (position >= 2) {
                            2
                        } else {
                            3
                        }
                    }
                    9 -> 2
                    else -> 1
                }
            }

        })
        holder.getView<RecyclerView>(R.id.multipleMsgRv).layoutManager = layoutManager
        holder.getView<RecyclerView>(R.id.multipleMsgRv).adapter = adapter
        // gridMode is the inverse of isOpen: true for locked messages and false for viewable ones.
        adapter?.gridMode = !isOpen
        // The items are replaced rather than appended, because the cached adapter may still hold
        // the list from an earlier bind.
        adapter?.items?.clear()
        if (list.isNotEmpty()){
            adapter?.items?.addAll(list)

        }
        adapter?.notifyDataSetChanged()
        // The listener is reassigned on every bind so clicks act on this bind's holder, data and
        // message.
        adapter?.listener = (object : MultipleMsgAdapter.OnItemClickListener{
            override fun onItemClick(itemId: Long, position: Int) {
                picClick(holder, data, message, position)
            }

            override fun onItemLongClick(position: Int) {
                providerListener?.onViewLongClick(-4, message)
            }
        })
    }

    //===========================3张图设置=====================================

    /**
     * 3张图UI显示
     */

    private fun setThreePicUI(
        holder: ViewHolder,
        context: View,
        isOpen: Boolean,
        data: FbIMMultipleMsgData,
        message: UiMessage
    ) {
        holder.getView<View>(R.id.multipleMsgRv).show(false)
        holder.getView<View>(R.id.threePic).show(true)
        //多图点击事件
        holder.getView<ParticularPicFbView>(R.id.threePic).setData(data.list, isOpen)
        holder.getView<ParticularPicFbView>(R.id.threePic).setItemClickListener(object : ParticularPicFbView.OnItemClickListener{
            override fun onItemClick(itemId: Long?, position: Int) {
                picClick(holder, data, message, position)
            }

            override fun onItemLongClick(position: Int) {
                providerListener?.onViewLongClick(-4, message)
            }
        })
    }

    // 设置操作监听
    override fun setActionListener(actionListener: IActionListener?) {
        // This must be set before binding, or viewable messages show no running countdown.
        this.actionListener = actionListener
    }
    // 页面销毁
    override fun onViewDestroy() {
        // Drops both listeners and every cached callback and adapter. Countdowns register again
        // only after setActionListener supplies a timer.
        actionListener = null
        providerListener = null
        countDownCallbackMap?.clear()
        holderCallbackMap.clear()
        itemImageAdapterMap.clear()
    }
}
