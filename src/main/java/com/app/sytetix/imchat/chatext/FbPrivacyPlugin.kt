/*
 * Adds a Private Album entry to the chat extension panel and turns chosen private media into chat
 * messages. A click on a ChatFragment saves the current conversation and a request code, then asks
 * the fragment's profile view model for privacy media. A successful result carries JSON for one
 * entity or for photo and video lists; Gson parses it and it goes to the single-album or
 * multiple-media sender. Both senders wrap the data as JSON in a custom message and send it
 * through IMCenter, but only to the conversation saved by the last click, so onClick must run
 * before any result can be sent.
 */
package com.app.sytetix.imchat.chatext

import codes.DismissClickListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import com.app.sytetix.appbeans.FbIMAlbumMsgData
import com.app.sytetix.appbeans.FbIMMultipleMsgData
import com.app.sytetix.imchat.ChatFragment
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.sytetix.imchat.msginfo.PrivacyMultipleFbMsg
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.MultipleMediaIntentBean
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.google.gson.Gson

import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message

class FbPrivacyPlugin : IPluginModule {
    /**
     * Conversation saved on the last valid click; it stays null until then, and both senders skip
     * sending while it is null.
     */
    private var conversation: ConversationIdentifier? = null
    private var requestCode: Int = -1

    override fun obtainDrawable(context: Context?): Drawable {
        // The passed context is ignored and the icon comes from the app-wide context; the non-null
        // assertion throws if the drawable lookup returns null.
        return AppFbContext.getContext().getDrawable(R.drawable.ic_fbls_plugin_privacy)!!
    }

    override fun obtainTitle(context: Context?): String {
        return "Private Album"
    }

    override fun onClick(fragment: Fragment?, extension: RongExtension?, index: Int) {
        // Each guard returns without doing anything: rapid repeat clicks, a host that is not a
        // ChatFragment, or an activity that is gone or finishing.
        if (FbDoubleUtils.isFastDoubleClick())
            return
        if (fragment == null || fragment !is ChatFragment)
            return
        if (fragment.activity == null || fragment.activity!!.isDestroyed || fragment.activity!!.isFinishing)
            return
        // Shifts the one-based index left by eight bits and adds 188, e.g. index 0 gives 256 + 188
        // = 444 and index 2 gives 768 + 188 = 956.
        requestCode = (index + 1).shl(8) + 188

        conversation = fragment.mRongExtension.getConversationIdentifier()
        fragment.profileViewModel()
                .getPrivacyMediaData(DismissClickListener.PRIVACY_ALBUM, requestCode, fragment, "")
    }

    /**
     * Sends one media item as an album message, but only when its sendType is 1; a null entity or
     * any other send type sends nothing.
     */
    fun sendAlbumMsg(entity: FbMediaEntity?) {
        if (entity == null) {
            return
        }
        if (entity.sendType != 1) {
            return
        }
        val imgAlbumMsgData = FbIMAlbumMsgData()
        imgAlbumMsgData.apply {
            url = entity.url
            id = entity.id
            type = entity.type
            duration = entity.duration
            thumb_url = entity.thumbUrl
        }

        val gs = Gson()
        val jsonResult: String = gs.toJson(imgAlbumMsgData)
        val privacyFbMsg = PrivacyAlbumFbMsg.obtain(jsonResult)
        conversation?.let {
            val message = Message.obtain(it, privacyFbMsg)
            // Allows expansion data on the message, then sends it with no callbacks.
            message.setCanIncludeExpansion(true)
            IMCenter.getInstance().sendMessage(message, null, null, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are read. A non-empty single-media extra takes precedence;
        // otherwise the photo and video lists are each handled, so one result can send two
        // messages.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                if (data == null)
                    return@let

                val mediaString = data.getStringExtra("extra_result_media")
                val mediaPhotoList = data.getStringExtra("extra_result_media_multiple_photo")
                val mediaVideoList = data.getStringExtra("extra_result_media_multiple_video")

                var entity: FbMediaEntity? = null

                if (mediaString != null && mediaString.isNotEmpty()) {
                    // A parse failure is swallowed and leaves entity null, which sendAlbumMsg then
                    // ignores.
                    try {
                        entity =
                            Gson().fromJson(mediaString, FbMediaEntityToken().type)
                    } catch (E: Exception) {

                    }

                    sendAlbumMsg(entity)
                } else {

                    var mediaIntent: MultipleMediaIntentBean? = null
                    if (mediaPhotoList != null) {

                        try {
                            mediaIntent = Gson().fromJson(
                                mediaPhotoList,
                                MultipleMediaIntentBeanToken().type
                            )
                        } catch (E: Exception) {

                        }

                        if (mediaIntent != null) {
                            // A one-item list is sent as an album message; the list's sendType is
                            // first copied onto the item because sendAlbumMsg checks the item's
                            // own field. Other sizes, including empty, go to sendMultipleMsg,
                            // which drops empty lists.
                            if (mediaIntent.mediaList.size == 1) {
                                mediaIntent.mediaList[0]?.sendType = mediaIntent.sendType
                                sendAlbumMsg(mediaIntent.mediaList[0])
                            } else {
                                sendMultipleMsg(mediaIntent)
                            }

                        }
                    }

                    if (mediaVideoList != null) {
                        // Reset so a parsed photo list is not sent again when the video extra
                        // fails to parse.
                        mediaIntent = null
                        try {
                            mediaIntent = Gson().fromJson(
                                mediaVideoList,
                                MultipleMediaIntentBeanAltToken().type
                            )
                        } catch (E: Exception) {

                        }
                        if (mediaIntent != null) {
                            if (mediaIntent.mediaList.size == 1) {
                                mediaIntent.mediaList[0]?.sendType = mediaIntent.sendType
                                sendAlbumMsg(mediaIntent.mediaList[0])
                            } else {
                                sendMultipleMsg(mediaIntent)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Needs a non-empty list and sendType 1; ids are comma-joined, e.g. ids 5 and 7 give "5,7"
     * with num 2, and the full list is embedded as well.
     */
    fun sendMultipleMsg(mediaIntent: MultipleMediaIntentBean) {

        if (mediaIntent.mediaList.isNotEmpty() && mediaIntent.sendType == 1) {
            val imgMultipleMsgData = FbIMMultipleMsgData()
            imgMultipleMsgData.mediaIds =
                mediaIntent.mediaList.joinToString(",") { it.id.toString() }
            imgMultipleMsgData.type = mediaIntent.type
            imgMultipleMsgData.num = mediaIntent.mediaList.size
            imgMultipleMsgData.list = mediaIntent.mediaList

            val gs = Gson()
            val jsonResult: String = gs.toJson(imgMultipleMsgData)
            val privacyFbMsg = PrivacyMultipleFbMsg.obtain(jsonResult)

            conversation?.let {
                val message = Message.obtain(it, privacyFbMsg)
                message.setCanIncludeExpansion(true)
                IMCenter.getInstance().sendMessage(message, null, null, null)
            }
        }

    }
}
