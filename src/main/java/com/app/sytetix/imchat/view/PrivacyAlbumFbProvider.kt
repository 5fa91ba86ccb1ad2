/*
 * Renders private-album chat messages in a RongIM conversation list as one of three layouts: a
 * locked blurred preview, an opened view with a live countdown, or a destroyed notice. The layout
 * is chosen from the message expansion keys "status", "del_time" and "unlocking". Each bind parses
 * the message's JSON content into FbIMAlbumMsgData with Gson and then shows or hides views for
 * that state. Opened messages get an ICountDownListener registered with the timer that
 * actionListener returns for key 10001; countDownCallbackMap, keyed by message id, and the
 * convertView tag let a later bind or the finish callback unregister it. Clicks either post an
 * unlock request on SimpleFbRxBus or open FbImageActivity, and countdowns only register once
 * setActionListener has supplied a listener.
 */
package com.app.sytetix.imchat.view

import app.codes.FbMediaTypes
import app.res.isCurrentUser
import jp.wasabeef.glide.transformations.BlurTransformation
import app.statusbar.ScreenUtils
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.app.sytetix.appbeans.FbIMAlbumMsgData
import com.app.sytetix.appbeans.events.PrivacyCountDownFbEvent
import com.app.sytetix.appbeans.events.PrivacyLookFbEvent
import com.app.sytetix.imchat.chatpicview.FbImageActivity
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.widgets.FbImgTagsView
import com.app.cryptosignal.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.FbDoubleUtils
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

/**
 * 私密相册消息展示
 */
class PrivacyAlbumFbProvider : BaseMessageItemProvider<PrivacyAlbumFbMsg>() {

    /**
     * Supplies the shared countdown timer; while it is null, every timer call below is skipped by
     * the safe calls, so no countdown runs and no tick updates arrive.
     */
    private var actionListener: IActionListener? = null
    val TAG = "PrivacyAlbumFbProvider"

    /**
     * Maps a message id to the countdown listener registered for it; it is created lazily on the
     * first countdown and holds at most one listener per message, so that exact listener can later
     * be unregistered.
     */
    private var countDownCallbackMap: HashMap<Int, ICountDownListener>? = null

    /**
     * mConfig belongs to the provider and applies to every row it draws, so this block turns off
     * the bubble, send progress and read state for all private-album rows at once.
     */
    init {
        mConfig.apply {
            // 关闭内容显示
            showContentBubble = false
            // 关闭 发送状态
            showProgress = false
            // 关闭 已读状态显示
            showReadState = false
        }
    }

    /**
     * 清除该消息已注册的倒计时监听
     */
    private fun clearCallByMessageId(messageId: Int) {

        // Only acts when a listener is recorded for this id; an unknown id or a map that was never
        // created makes the call a no-op.
        val isRegisterCount = countDownCallbackMap?.get(messageId) != null

        if (isRegisterCount) {
            // Unregisters from the same key 10001 used for registering, then drops the map entry
            // so the id can be registered afresh.
            actionListener?.getCountDownTimer(10001)?.unregister(
                countDownCallbackMap?.get(messageId)!!
            )

            countDownCallbackMap?.remove(messageId)


        }
    }

    /**
     * Creates the countdown listener for one message, replaces any earlier one recorded for the
     * same id, tags the row view with it and registers it with the remaining milliseconds from
     * getPrivacyDeadTime.
     */
    private fun getCountDownCallBack(
        context: Context,
        holder: ViewHolder,
        uiMessage: UiMessage
    ): ICountDownListener {
        if (countDownCallbackMap == null) {
            countDownCallbackMap = HashMap()
        }

        val callback = object : ICountDownListener {
            override fun onCountDownTick(
                days: Long,
                hours: Long,
                minutes: Long,
                seconds: Long
            ) {

                // Days are dropped and each part is zero-padded, so 1 h 5 min 9 s gives
                // "01:05:09"; the same text is posted on the bus with finished set to false.
                val text = hours.getDouble() + ":" + minutes.getDouble() + ":" + seconds.getDouble()
                SimpleFbRxBus.post(PrivacyCountDownFbEvent(uiMessage.messageId, text, false))

                // Writes into the holder captured when the listener was created; the tag check at
                // the start of each bind unregisters an older listener before a recycled holder
                // shows another message.
                holder.getView<TextView>(R.id.rc_timer).text = text

            }

            override fun onCountDownFinish() {
                // On expiry the row switches to the destroyed layout, the listener unregisters
                // itself, and the finished event carries empty text and true.
                setDestroyedViewUI(context, holder, uiMessage)

                clearCallByMessageId(uiMessage.messageId)

                SimpleFbRxBus.post(PrivacyCountDownFbEvent(uiMessage.messageId, "", true))

            }

        }

        // Removing any earlier listener for this id first keeps repeated binds of one message from
        // stacking duplicate registrations.
        clearCallByMessageId(uiMessage.messageId)

        countDownCallbackMap?.put(uiMessage.messageId, callback)
        // The tag lets the next bind of this convertView find and unregister this listener, even
        // when the view is reused for a different message.
        holder.convertView?.setTag(R.id.rc_timer, callback)

        actionListener?.getCountDownTimer(10001)
            ?.register(callback, getPrivacyDeadTime(uiMessage))

        return callback

    }


    /**
     * Pads to two digits: 5 becomes "05", while 12 and 100 keep their digits as they are.
     */
    private fun Long.getDouble(): String {
        return if (this < 10) {
            "0$this"
        } else {
            toString()
        }

    }

    /**
     * Treats "del_time" as seconds, converts it to a deadline in milliseconds and returns the time
     * left, clamped to 0. For example, a deadline 90,000 ms after now returns 90000, and a past
     * one returns 0. A null expansion, a missing key, or a value that toLongEx maps to its 0L
     * fallback also gives 0.
     */
    private fun getPrivacyDeadTime(message: UiMessage): Long {

        if (message.expansion != null) {
            for ((key, value) in message.expansion) {
                if (key == "del_time") {
                    val deadline = value.toLongEx(0L) * 1000
                    val dead = deadline - System.currentTimeMillis()
                    return if (dead <= 0) 0 else dead
                }

            }
        }

        return 0
    }


    //已打开
    private fun privacyIsOpened(privacyStatusLong: Long): Boolean {
        // Status 1 selects the opened branch in binding and click handling.
        return privacyStatusLong == 1L
    }

    //被销毁
    private fun privacyIsDestroyed(privacyStatusLong: Long): Boolean {
        // Status 2 drives centering, the hidden portrait and the destroyed layout.
        return privacyStatusLong == 2L
    }

    /**
     * Returns the "status" expansion value; a null message, null expansion or missing key gives 0,
     * which binding and clicks treat as neither opened nor destroyed.
     */
    private fun getPrivacyMsgStatus(message: UiMessage?): Long {
        if (message?.expansion != null) {
            for ((key, value) in message.expansion) {
                if (key == "status") {
                    return value.toLongEx(0L)
                }

            }
        }
        return 0
    }

    /**
     * A value of 1 means an unlock request is pending: binding shows the spinner and clicks are
     * ignored. A null map or missing key gives 0, and a non-numeric value makes Integer.parseInt
     * throw NumberFormatException.
     */
    private fun getUnlockingStatus(map: Map<String, String>?): Int {
        if (map != null) {
            val unlocking = map["unlocking"]


            if (unlocking != null) {
                return Integer.parseInt(unlocking)
            }
        }

        return 0
    }


    /**
     * The listener stored here supplies the timer used for every countdown and unregister call in
     * this provider.
     */
    override fun setActionListener(actionListener: IActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * 控制消息内容的显示 控件
     */
    override fun initContent(
        holder: ViewHolder?,
        flag: Boolean,
        data: UiMessage?,
        position: Int,
        itemClickListener: IViewProviderListener<UiMessage>?,
        viewTypes: List<UiMessage>?
    ) {
        // mConfig is shared by all rows, so this flag is recomputed for each item just before
        // super reads it. Destroyed messages are centered and all others are not; setting it after
        // the super call would apply the previous row's value instead.
        mConfig.centerInHorizontal = privacyIsDestroyed(getPrivacyMsgStatus(data))
        super.initContent(holder, flag, data, position, itemClickListener, viewTypes)

    }

    /**
     * 控制 头像-气泡-消息内容 的显示 控件 用于自定义
     */
    override fun initUserInfo(
        holder: ViewHolder?,
        data: UiMessage?,
        position: Int,
        itemClickListener: IViewProviderListener<UiMessage>?,
        viewTypes: Boolean
    ) {
        // Follows the same per-item pattern: destroyed rows hide the portrait and every other
        // status shows it.
        mConfig.showPortrait = !privacyIsDestroyed(getPrivacyMsgStatus(data))
        super.initUserInfo(holder, data, position, itemClickListener, viewTypes)

    }

    /**
     * 触发条件
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Messages flagged isDestruct are not claimed by this provider.
        return messageContent is PrivacyAlbumFbMsg && !messageContent.isDestruct
    }

    /**
     * 注册 item -- id
     */
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fbls_chat_privacy_album, parent, false)

        return ViewHolder(view.context, view)
    }

    private fun senderIsMe(uiMessage: UiMessage?): Boolean {
        uiMessage?.let {
            return isCurrentUser(uiMessage.message?.senderUserId ?: "")
        }

        return false
    }

    /**
     * 注册 item 内容 处理
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parent: ViewHolder?,
        message: PrivacyAlbumFbMsg,
        uiMessage: UiMessage,
        position: Int,
        viewTypes: MutableList<out UiMessage>?,
        mItemClickListener: IViewProviderListener<UiMessage>?
    ) {
        // The whole bind runs only when the holder has a convertView. If that view still carries a
        // listener from an earlier bind, the listener's message id is found by identity in the map
        // and unregistered, so a recycled row stops ticking for its old message.
        holder.convertView?.let {
            (it.getTag(R.id.rc_timer) as? ICountDownListener)?.let { old ->
                countDownCallbackMap?.entries?.firstOrNull { e -> e.value === old }?.key
                    ?.let { id -> clearCallByMessageId(id) }
            }
            // When the base-class check fails, the error is logged and the row is left exactly as
            // it was.
            if (!checkViewsValid(holder.getView<View>(R.id.rc_image))) {
                RLog.e(
                    TAG,
                    "checkViewsValid error," + uiMessage.objectName
                )
                return
            }

            // Null content or malformed JSON yields null, and then none of the state handling
            // below runs for this bind.
            val albumData: FbIMAlbumMsgData? = message.content?.let { json ->
                try {
                    Gson().fromJson<FbIMAlbumMsgData>(json, object : TypeToken<FbIMAlbumMsgData>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }

            // The spinner is visible only while the "unlocking" flag is 1.
            albumData?.let { imData ->
                holder.getView<ProgressBar>(R.id.rc_privacy_loading).show(getUnlockingStatus(uiMessage.expansion) == 1)
                val privacyStatus = getPrivacyMsgStatus(uiMessage)

                // Status 1 leads to the opened branch and 2 to the destroyed branch; any other
                // value, including the 0 returned when the key is missing, shows the locked
                // preview.
                when {
                    //已打开
                    privacyIsOpened(privacyStatus) -> {
                        // An opened message whose deadline has already passed is drawn as
                        // destroyed straight away, without registering a countdown.
                        if (getPrivacyDeadTime(uiMessage) <= 0) {
                            setDestroyedViewUI(it.context, holder, uiMessage)
                        } else {

                            //开启计时
                            holder.getView<TextView>(R.id.rc_timer).show(true)
                            holder.getView<ImageView>(R.id.flag_video).show(true)

                            holder.getView<View>(R.id.ll_rc_privacy)
                                .show(false)

                            //展示内容
                            holder.getView<View>(R.id.rl_content)
                                .show(true)

                            //走隐藏逻辑
                            holder.getView<TextView>(R.id.rc_text)
                                .show(false)

                            holder.getView<View>(R.id.ll_rc_privacy)
                                .show(false)

                            val ll_content = holder.getView<View>(R.id.rl_content)
                            val rc_image = holder.getView<ImageView>(R.id.rc_image)
                            // A radius of 0 makes loadImage skip the blur, so opened content is
                            // shown sharp.
                            loadImage(ll_content, rc_image, imData.imageUrl, 0)
                            holder.getView<ImageView>(R.id.flag_video)
                                .setImageResource(if (imData.type == FbMediaTypes.VIDEO) R.mipmap.ic_fbls_private_tag_video else R.mipmap.ic_fbls_private_tag_photo)

                            // Registers a fresh listener for this message, then passes the same
                            // remaining time and listener to the timer's showCountDownTimer.
                            val countDownCallBack = getCountDownCallBack(it.context, holder, uiMessage)
                            actionListener?.getCountDownTimer(10001)
                                ?.showCountDownTimer(
                                    getPrivacyDeadTime(uiMessage), countDownCallBack

                                )

                            holder.getView<View>(R.id.privacy_album_tags)
                                .show(false)

                        }

                    }

                    //已销毁
                    privacyIsDestroyed(privacyStatus) -> {
                        // Destroyed rows show only the notice text, and album tags are hidden.
                        setDestroyedViewUI(it.context, holder, uiMessage)
                        holder.getView<View>(R.id.privacy_album_tags)
                            .show(false)
                    }

                    else -> {
                        // Locked preview: the timer is hidden, while the type icon and the privacy
                        // overlay are shown over a blurred image.
                        holder.getView<TextView>(R.id.rc_timer).show(false)
                        holder.getView<ImageView>(R.id.flag_video).show(true)

                        holder.getView<View>(R.id.ll_rc_privacy).show(true)

                        //展示内容
                        holder.getView<View>(R.id.rl_content).show(true)

                        //走隐藏逻辑
                        holder.getView<TextView>(R.id.rc_text).show(false)

                        holder.getView<View>(R.id.ll_rc_privacy).show(true)

                        val ll_content_2 = holder.getView<View>(R.id.rl_content)
                        val rc_image = holder.getView<ImageView>(R.id.rc_image)
                        // Blur grows with screen width and is stronger for photos. A width of 1440
                        // gives 140 for video or 160 for photo; 1080 is not above 1080, so it
                        // gives 110 or 125; 720 gives 65 or 75.
                        val radius = if (imData.type == FbMediaTypes.VIDEO) {
                            val screenWidth = ScreenUtils.getScreenWidth(it.context)
                            when {
                                screenWidth > 1080 -> 140
                                screenWidth > 720 -> 110
                                else -> 65
                            }


                        } else {
                            val screenWidth = ScreenUtils.getScreenWidth(it.context)
                            when {
                                screenWidth > 1080 -> 160
                                screenWidth > 720 -> 125
                                else -> 75
                            }
                        }

                        loadImage(ll_content_2, rc_image, imData.imageUrl, radius)
                        holder.getView<ImageView>(R.id.flag_video)
                            .setImageResource(if (imData.type == FbMediaTypes.VIDEO) R.mipmap.ic_fbls_private_tag_video else R.mipmap.ic_fbls_private_tag_photo)
                        holder.getView<TextView>(R.id.rc_privacy_text)
                            .setText(if (imData.type == FbMediaTypes.VIDEO) R.string.privacy_fbls_tag_video else R.string.privacy_fbls_tag_photo)
                        // A null global config or config value falls back to 0, so the tag view is
                        // not turned on.
                        val tagFlag =
                            AppConfigManager.globalConfig?.config ?: 0


                        // Tags are shown only when bit 0x800 of the config is set, and a null tag
                        // list is passed as an empty one.
                        if ((tagFlag and 0x800) > 0) {
                            holder.getView<View>(R.id.privacy_album_tags)
                                .show(true)

                            holder.getView<FbImgTagsView>(R.id.privacy_album_tags)
                                .setDataSource(imData.tags ?: listOf())


                        }


                    }
                }


            }

        }


    }

    /**
     * 会话列表--消息提示
     */
    override fun getSummarySpannable(context: Context, t: PrivacyAlbumFbMsg?): Spannable {

        // Null content or unparsable JSON gives null, which falls through to the file summary.
        val summaryData: FbIMAlbumMsgData? = t?.content?.let { json ->
            try {
                Gson().fromJson<FbIMAlbumMsgData>(json, object : TypeToken<FbIMAlbumMsgData>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

        summaryData?.let {
            // Type 0 gives the image summary and FbMediaTypes.VIDEO the video summary; any other
            // type, or a parse failure, gives the file summary.
            if (it.type == 0) {
                return SpannableString(context.getString(R.string.privacy_fbls_image))
            }
            if (it.type == FbMediaTypes.VIDEO) {
                return SpannableString(context.getString(R.string.privacy_fbls_video))
            }
        }

        return SpannableString(context.getString(R.string.privacy_fbls_file))
    }


    /**
     * Switches a row to the destroyed layout: the timer, content and type icon are hidden and the
     * text line is shown, with wording chosen by direction and media type.
     */
    private fun setDestroyedViewUI(
        context: Context,
        holder: ViewHolder,
        data: UiMessage
    ) {
        holder.getView<TextView>(R.id.rc_timer).show(false)

        holder.getView<View>(R.id.rl_content).show(false)

        holder.getView<TextView>(R.id.rc_text).show(true)

        holder.getView<ImageView>(R.id.flag_video).show(false)


        // The cast expects the message content to be a PrivacyAlbumFbMsg. Null JSON becomes "",
        // for which Gson returns null, and then no text is set.
        data.message?.let { message ->

            val json = (message.content as PrivacyAlbumFbMsg).content ?: ""

            val atData: FbIMAlbumMsgData? = try {
                Gson().fromJson<FbIMAlbumMsgData>(json, object : TypeToken<FbIMAlbumMsgData>() {}.type)
            } catch (e: Exception) {
                null
            }

            atData?.let {

                // The sender sees a plain notice, while the receiver's notice is formatted with
                // data.userInfo.name. Type 0 picks the photo wording and every other type picks
                // the video wording.
                if (message.messageDirection == Message.MessageDirection.SEND) {
                    holder.getView<TextView>(R.id.rc_text).text = context.getString(
                        if (it.type == 0) R.string.privacy_fbls_photo_destroyed
                        else R.string.privacy_fbls_video_destroyed
                    )

                } else {
                    holder.getView<TextView>(R.id.rc_text).text = String.format(
                        context.getString(
                            if (it.type == 0) R.string.privacy_fbls_photo_destroyed_re else R.string.privacy_fbls_video_destroyed_re
                        ),
                        data.userInfo.name


                    )

                }

            }
        }


    }

    /**
     * Every path returns true, so the click is always consumed, even when the content cannot be
     * parsed.
     */
    override fun onItemClick(
        holder: ViewHolder,
        t: PrivacyAlbumFbMsg?,
        uiMessage: UiMessage,
        position: Int,
        viewTypes: MutableList<out UiMessage>?,
        mItemClickListener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Rapid repeat clicks are swallowed before any state is read.
        if (FbDoubleUtils.isFastDoubleClick()) return true

        val rc_privacy_loading = holder.getView<ProgressBar>(R.id.rc_privacy_loading)

        // While an unlock request is pending, further clicks do nothing.
        if (getUnlockingStatus(uiMessage.expansion) == 1) return true

        val img: FbIMAlbumMsgData? = t?.content?.let { json ->
            try {
                Gson().fromJson<FbIMAlbumMsgData>(json, object : TypeToken<FbIMAlbumMsgData>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

        // Destroyed messages, and opened ones whose deadline has passed, are consumed without any
        // action.
        img?.let { imData ->

            val privacyStatus = getPrivacyMsgStatus(uiMessage)
            //销毁状态下 直接返回
            if (privacyIsDestroyed(privacyStatus) || (privacyIsOpened(privacyStatus) && getPrivacyDeadTime(uiMessage) <= 0)) {
                return true
            }

            //未打开 且 不是自己发出去的消息
            if (!privacyIsOpened(privacyStatus) && !isCurrentUser(uiMessage.message?.senderUserId ?: "")) {

                // Replaces the whole expansion map with just "unlocking" set to "1", so "status"
                // and "del_time" are absent locally until the map is replaced again; the next bind
                // shows the spinner and blocks clicks.
                uiMessage.expansion = hashMapOf(
                    "unlocking" to "1"
                )

                // The unlock request carries the UiMessage, the message uId, original_msgid and
                // the album id converted to Int.
                SimpleFbRxBus.post(
                    PrivacyLookFbEvent(
                        uiMessage,
                        uiMessage.message.uId,
                        imData.original_msgid,
                        imData.id.toInt()
                    )

                )
                // The spinner is shown at once, without waiting for a rebind.
                rc_privacy_loading.show(true)

                return true
            }

            // Reached by the sender of an unopened message, or by anyone for an opened message
            // that has time left; the Message is passed as the "message" extra.
            val intent = Intent(holder.context, FbImageActivity::class.java)
            intent.putExtra("message", uiMessage.message)
            holder.context.startActivity(intent)


        }

        return true
    }


    /**
     * Loads url into imageView with a gray placeholder and error drawable, and adds a
     * BlurTransformation only when radius is above 0. onResourceReady asks contentView to lay out
     * again so the container fits the loaded image. Both listener methods return false, so Glide
     * still sets the result or error drawable itself.
     */
    private fun loadImage(
        contentView: View,
        imageView: ImageView,
        url: String,
        radius: Int = 0
    ) {
        if (radius > 0) {
            Glide.with(imageView)
                .load(Uri.parse(url))
                .placeholder(R.drawable.bg_fbls_square_gray_r)
                .error(R.drawable.bg_fbls_square_gray_r)
                .transform(BlurTransformation(radius))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        contentView.requestLayout()
                        return false
                    }
                })
                .into(imageView)

        } else {
            Glide.with(imageView)
                .load(Uri.parse(url))
                .placeholder(R.drawable.bg_fbls_square_gray_r)
                .error(R.drawable.bg_fbls_square_gray_r)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        contentView.requestLayout()
                        return false
                    }
                })
                .into(imageView)
        }
    }

    /**
     * Drops the action listener so later timer calls are skipped, and empties the message-id map.
     */
    override fun onViewDestroy() {
        actionListener = null
        countDownCallbackMap?.clear()
    }
}
