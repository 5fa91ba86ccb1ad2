/*
 * Shows a tap-to-check bar for received private album or multi-item messages in one chat, and
 * cycles through them one at a time. setUnlockData keeps the messages that pass unlockFilter in
 * unlockMsgList, chooses curShowMsg and its 1-based position, fills in the label and thumbnail,
 * and logs a show event. Each tap logs a click event and calls next(false, …), which calls the
 * scrollToNext callback and moves to the following message, wrapping around at the end. next(true,
 * …) removes a message. When the count reaches zero, setStatus hides the bar, updates the shared,
 * persisted set of chat targets that have such messages, and posts an UnlockChangeUiEvent.
 */
package com.app.sytetix.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat.ui.SynchronizedListHolder
import app.res.loadImage
import app.res.radiusForScreen
import app.res.currentUserId
import app.res.userScopedKey
import app.ui.binding.FasUnlockBinding
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.FbIMAlbumMsgData
import com.app.sytetix.appbeans.FbIMMultipleMsgData
import com.app.sytetix.appbeans.UnlockBarClickEventEntity
import com.app.sytetix.appbeans.UnlockBarEventFbEntity
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UnlockChangeUiEvent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toLongEx
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Message

class UnlockFbLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * FrameLayout.
     */
    private val binding: FasUnlockBinding =
        FasUnlockBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The click lambda reads curShowMsg only when a tap happens, after every property below has
     * been initialized, so declaring those fields later in the class is harmless.
     */
    init {
        clickWithTrigger(200) {
            curShowMsg?.let {
                clickEventLog(it)
                next(false, it.messageId)
            }
        }
    }

    /**
     * Seven days in milliseconds (604,800,000). unlockFilter drops messages older than this.
     */
    private val CAN_TIME_INTERVAL = 7 * 24 * 60 * 60 * 1000L
    /**
     * Peer id of the chat. setStatus adds or removes this value in SynchronizedListHolder.items.
     */
    private var targetId: String = ""
    /**
     * Mirrors unlockMsgList.size after each load or next call. It drives both the label
     * denominator and whether the bar is visible.
     */
    private var unlockCount = 0

    private fun clickEventLog(it: UiMessage) {
        FbAppRepository.logAccountEvent(
            FbEventLogKV.EVENT__PPV_BAR_CLICK, Gson().toJson(UnlockBarClickEventEntity().apply {
                sender_id = targetId
                receive_id = currentUserId ?: ""
                msg_id = it.uId
                // Album messages log 0 and every other content logs 1.
                msg_type = if (it.content !is PrivacyAlbumFbMsg) 1 else 0
                sent_time = it.sentTime
                // media_type is the type field parsed from the message's JSON content. If the JSON
                // fails to parse, the value is null and no exception leaves the method.
                media_type = if (it.content is PrivacyMultipleFbMsg) {
                    val json = (it.content as PrivacyMultipleFbMsg).content ?: ""
                    try {
                        Gson().fromJson<FbIMMultipleMsgData>(json,
                            object : TypeToken<FbIMMultipleMsgData>() {}.type)
                    } catch (e: Exception) {
                        null
                    }?.type
                } else {
                    // This branch casts the content straight to PrivacyAlbumFbMsg.
                    val json = (it.content as PrivacyAlbumFbMsg).content ?: ""
                    try {
                        Gson().fromJson<FbIMAlbumMsgData>(json,
                            object : TypeToken<FbIMAlbumMsgData>() {}.type)
                    } catch (e: Exception) {
                        null
                    }?.type
                }
            }), null, null
        )
    }

    /**
     * Holds the config flag read in setUnlockData. While it is false, next does nothing.
     */
    private var isShowBar = false
    /**
     * Only acts while unlockCount > 0. For an album it loads the bean's imageUrl. For a multiple
     * message it loads the first list item's image, unblurred, with a screen-based corner radius.
     */
    private fun setUiData() {
        val msg = curShowMsg ?: return
        if (unlockCount > 0) {
            // For example, the second of three messages shows "Check (2/3)".
            binding.checkBtn.text = "Check (${curShowMsgIndex}/${unlockCount})"
            if (msg.content is PrivacyAlbumFbMsg) {
                (msg.content as? PrivacyAlbumFbMsg)?.let {
                    val bean = try {
                        Gson().fromJson<FbIMAlbumMsgData>(it.content ?: "",
                            object : TypeToken<FbIMAlbumMsgData>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    // If parsing fails, ivMsg keeps whatever image the previous message loaded.
                    if (bean != null) {
                        binding.ivMsg.loadImage(
                            context,
                            bean.imageUrl,
                            blurRadius = 0,
                            radius = radiusForScreen(context)
                        )
                    }
                }
            }
            if (msg.content is PrivacyMultipleFbMsg) {
                (msg.content as? PrivacyMultipleFbMsg)?.let {
                    val bean = try {
                        Gson().fromJson<FbIMMultipleMsgData>(it.content ?: "",
                            object : TypeToken<FbIMMultipleMsgData>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    if (bean != null) {
                        // An empty list also leaves the previous image in place.
                        if (bean.list.size > 0) {
                            binding.ivMsg.loadImage(
                                context,
                                bean.list[0].imageUrl,
                                blurRadius = 0,
                                radius = radiusForScreen(context)
                            )

                        }
                    }
                }
            }
        }
    }

    private var curShowMsg: UiMessage? = null
    /**
     * 1-based position of curShowMsg in unlockMsgList. It is 0 when curShowMsg is not in the list.
     */
    private var curShowMsgIndex = -1
    private var unlockMsgList: ArrayList<UiMessage> = arrayListOf<UiMessage>()
    /**
     * Called with the tapped messageId on every non-removing next call. It starts as a no-op until
     * scrollToNext replaces it.
     */
    private var block: ((Int) -> Unit) = {}

    fun scrollToNext(block: ((Int) -> Unit)) {
        this.block = block
    }

    /**
     * Returns true unless the message expansion holds a "status" entry whose value does not
     * convert to 0. The conversion is given 0L as its fallback. A missing expansion or a missing
     * key counts as true, while "1" gives false.
     */
    private fun getPrivacyMsgStatus(it: UiMessage?): Boolean {
        var status = true
        it?.expansion?.let {
            for ((key, value) in it) {
                if (key == "status") {
                    status = value.toLongEx(0L) == 0L
                }
            }
        }
        return status
    }

    /**
     * Moves curShowMsg to the entry after messageId, wrapping to the first entry. With isRemove it
     * also deletes messageId from the list. For example, removing B from [A,B,C] shows C, leaves
     * [A,C], and gives the label "Check (2/2)".
     */
    fun next(isRemove: Boolean, messageId: Int) {
        if (!isShowBar) return
        unlockMsgList?.let { list ->
            var indexOfFirst = list.indexOfFirst {
                it.message?.messageId == messageId
            }
            // A removal of an unknown id changes nothing. An unknown id without removal has index
            // -1, so i becomes 0 and the first entry is shown.
            if (isRemove && indexOfFirst < 0) return

            if (!isRemove) {
                block?.invoke(messageId)
            }
            // The next entry is chosen before the removal below, so indexOfFirst still points at
            // the item being removed. Removing the only entry picks that same item, and the
            // empty-list branch then hides the bar.
            val i = indexOfFirst + 1
            curShowMsg = if (i >= list.size) {
                list[0]
            } else {
                list[i]
            }
            if (isRemove) {
                list.removeAt(indexOfFirst)
            }
            unlockCount = list.size
            if (list.isEmpty()) {
                setStatus()
                return
            }
            // The position is looked up again because the removal may have shifted curShowMsg one
            // slot left.
            val size = list?.indexOfFirst {
                it.message?.messageId == curShowMsg?.messageId
            } ?: -1
            curShowMsgIndex = size + 1
            setUiData()
        }
    }

    /**
     * Toggles visibility from unlockCount. The shared set is changed, saved as a comma-joined
     * string under the user-scoped key, and broadcast only when this target's membership actually
     * changes, so repeated calls post nothing.
     */
    private fun setStatus() {
        show(unlockCount > 0)
        if (unlockCount > 0) {

            if (!SynchronizedListHolder.items.contains(targetId)) {
                SynchronizedListHolder.items.add(targetId)
                SPUtils.put(
                    AppFbContext.getContext(),
                    userScopedKey("keyHasUnlockUserIds"),
                    SynchronizedListHolder.items.joinToString(",")
                )
                // 通知所有存在的本页面更新
                SimpleFbRxBus.post(
                    UnlockChangeUiEvent(
                        targetId
                    )
                )
            }
        } else {
            if (SynchronizedListHolder.items.contains(targetId)) {
                SynchronizedListHolder.items.remove(targetId)
                SPUtils.put(
                    AppFbContext.getContext(),
                    userScopedKey("keyHasUnlockUserIds"),
                    SynchronizedListHolder.items.joinToString(",")
                )
                // 通知所有存在的本页面更新
                SimpleFbRxBus.post(
                    UnlockChangeUiEvent(
                        targetId
                    )
                )
            }
        }
    }

    /**
     * When the config flag is off, the bar is hidden and returns early, so setStatus never runs
     * and the shared set stays untouched. Filtered messages are appended to unlockMsgList, and an
     * already chosen curShowMsg is kept.
     */
    fun setUnlockData(targetId: String, msgList: List<UiMessage>) {
        isShowBar = AppConfigManager.hasExtendedConfigFlag()
        if (!isShowBar) {
            show(false)
            return
        }
        this.targetId = targetId
        if (targetId.length > 0 && msgList.isNotEmpty()) {
            // The list is cut to the last 100 and reversed, so the index passed to unlockFilter
            // counts backward from the end of msgList, where the last message has index 0.
            msgList.take().reversed()
                .filterIndexed { index, uiMessage -> unlockFilter(index, uiMessage) }.let {
                    unlockMsgList.addAll(it)
                }
            if (unlockMsgList.isNotEmpty()) {
                if (curShowMsg == null) {
                    curShowMsg = unlockMsgList.first()
                }
                val size = unlockMsgList.indexOfFirst {
                    it.message?.messageId == curShowMsg?.messageId
                }
                // If the kept curShowMsg is no longer in the list, indexOfFirst returns -1 and the
                // position becomes 0.
                curShowMsgIndex = size + 1
                unlockCount = unlockMsgList.size
                setUiData()
                showEventLog(unlockMsgList)
            }
        }
        setStatus()
    }

    // 如果传进来的消息列表超过100条，只取其中100条的数据
    private fun List<UiMessage>.take(): List<UiMessage> {
        // Keeps the tail of the list, which is its final 100 elements.
        return if (size > 100) {
            takeLast(100)
        } else {
            this
        }
    }

    /**
     * Logs the uIds of every entry in the given list as one comma-joined string.
     */
    private fun showEventLog(list: List<UiMessage>) {
        FbAppRepository.logAccountEvent(
            FbEventLogKV.EVENT_PPV_BAR_SHOW, Gson().toJson(UnlockBarEventFbEntity().apply {
                sender_id = targetId
                receive_id = currentUserId ?: ""
                msg_ids = list.map { it.uId }.joinToString(",")
            }), null, null
        )
    }

    private fun unlockFilter(
        index: Int,
        message: UiMessage
    ): Boolean {
        val content = message.message?.content ?: return false
        // The message needs an index of at least chatUnlockTabMsgInterval, which defaults to 10.
        // With 15 messages and the default, only reversed indices 10–14 qualify, which are the
        // first five of msgList.
        var status = index >= ((AppConfigManager.globalConfig?.chatUnlockTabMsgInterval) ?: 10)
        // The message must have been sent within the last seven days.
        val canStatus = (message.sentTime + CAN_TIME_INTERVAL > System.currentTimeMillis())
        // The message must be older than chatUnlockTabInterval seconds, which defaults to 300. A
        // message sent 10 minutes ago passes because sentTime + 300,000 < now.
        val cuStatus =
            message.sentTime + (((AppConfigManager.globalConfig?.chatUnlockTabInterval) ?: 300) * 1000) < System.currentTimeMillis()
        status = status && cuStatus && canStatus
        // The message must also be a private album or multiple message, received rather than sent,
        // and pass getPrivacyMsgStatus.
        return (content is PrivacyAlbumFbMsg || content is PrivacyMultipleFbMsg)
                && message.messageDirection == Message.MessageDirection.RECEIVE
                && status && getPrivacyMsgStatus(message)
    }
}
