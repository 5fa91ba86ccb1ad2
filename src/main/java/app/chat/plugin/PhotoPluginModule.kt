/*
 * Adds a photo entry to the chat extension panel that lets the user pick an image or video and
 * sends it into the current conversation. A tap in onClick records the conversation and a request
 * code. It then either opens the picker directly or asks for media-read permission, and
 * onRequestPermissionResult opens the picker once that permission is held. openPictureSelector
 * launches the picker with the stored request code, and onActivityResult receives the selection. A
 * private selection with a URL is sent as one custom album message built from Gson JSON, while
 * ordinary items go through the image or media send managers, followed by a typing status in
 * private chats.
 */
package app.chat.plugin

import app.res.hasRole
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.app.sytetix.appbeans.FbIMAlbumMsgData
import com.app.sytetix.imchat.ChatFragment
import com.app.sytetix.imchat.msginfo.PrivacyAlbumFbMsg
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.google.gson.Gson
import io.rong.imkit.IMCenter
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import kotlin.math.roundToInt

class PhotoPluginModule : IPluginModule,
    IPluginRequestPermissionResultCallback {
    /**
     * Set in onClick from the chat extension and null until then; while it is null, every send in
     * onActivityResult is skipped without any error.
     */
    @JvmField
    var conversationIdentifier: ConversationIdentifier? = null
    /**
     * Request code handed to the picker; it stays -1 until onClick computes it from the plugin
     * index.
     */
    @JvmField
    var requestCode = -1
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val selectList = PictureSelector.obtainMultipleResult(intent)
            val isPrivate = PictureSelector.obtainSelectorAsPrivate(intent)
            val privateMediaEntity =
                PictureSelector.obtainSelectorAsPrivateMediaEntity(intent)
            val duration: Int
            // 如果为私密加密图片/视频且Url参数存在，进行发送自定义消息
            if (isPrivate && privateMediaEntity != null && privateMediaEntity.url.isNotEmpty()) {// 加密图片/视频
                // Only the first selected item supplies the duration and type, because the custom
                // message describes a single item.
                val localMedia = selectList[0]
                // The duration is divided by 1000 and rounded half up, so 2500 becomes 3 and 1499
                // becomes 1; a zero or negative duration gives 0.
                duration = if (localMedia.duration > 0) {
                    (localMedia.duration.toInt().toFloat() / 1000).roundToInt()
                } else {
                    0
                }
                val data = FbIMAlbumMsgData().apply {
                    this.url = privateMediaEntity.url
                    this.id = privateMediaEntity.id
                    // The type is 1 when the MIME type contains "video" and 0 for anything else,
                    // so "image/jpeg" gives 0.
                    this.type = if (localMedia.mimeType.contains("video")) {
                        1
                    } else {
                        0
                    }
                    this.duration = duration
                }
                // The album data is serialized to JSON with Gson and wrapped as the content of the
                // custom message.
                val jsonGson = Gson().toJson(data)
                val fbSightEntity = PrivacyAlbumFbMsg.obtain(jsonGson)
                conversationIdentifier?.let {
                    val message = Message.obtain(it, fbSightEntity)
                    // The message is marked as able to carry expansion data before sending; the
                    // send passes no callbacks, so its outcome is not observed here.
                    message.setCanIncludeExpansion(true)
                    IMCenter.getInstance().sendMessage(message, null, null, null)
                }
            } else { // 普通图片/视频
                if (selectList != null && selectList.size > 0) {
                    // The original-size flag of the first item is applied to every image in the
                    // list.
                    val isOriginal = selectList[0].isOriginal
                    for (localMedia in selectList) {
                        if (localMedia.mimeType.contains("image")) {
                            conversationIdentifier?.let {
                                SendImageManager.getInstance()
                                    .sendImage(it, localMedia, isOriginal)
                                // Typing status is sent only for PRIVATE conversations and is
                                // tagged with the image message type string.
                                if (it.type == Conversation.ConversationType.PRIVATE) {
                                    RongIMClient.getInstance().sendTypingStatus(
                                        it.type,
                                        it.targetId,
                                        "RC:ImgMsg"
                                    )
                                }
                            }
                        } else if (localMedia.mimeType.contains("video")) {
                            var uri = Uri.parse(localMedia.path)
                            if (TextUtils.isEmpty(uri.scheme)) {
                                uri = Uri.parse(StringBuilder().append("file://").append(localMedia.path).toString())
                            }
                            conversationIdentifier?.let { conversationIdentifier ->
                                SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().context,
                                        conversationIdentifier,
                                        uri,localMedia.duration)
                                // Same rule as for images, but the status is tagged with the sight
                                // message type string.
                                if (conversationIdentifier.type == Conversation.ConversationType.PRIVATE) {
                                    RongIMClient.getInstance().sendTypingStatus(
                                            conversationIdentifier.type,
                                            conversationIdentifier.targetId,
                                            "RC:SightMsg")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(currentFragment: Fragment?, extension: RongExtension?, index: Int) {
        // Rapid repeated taps are dropped before any state is stored.
        if (FbDoubleUtils.isFastDoubleClick()) return
        if (currentFragment is ChatFragment) { // 聊天会话界面
            val chatFragment = currentFragment as ChatFragment?
            if (chatFragment != null) {
                val mExtension = chatFragment.mRongExtension
                if (mExtension != null) {
                    // State is stored before the permission check so that both the direct open and
                    // the later permission callback use this conversation and request code.
                    conversationIdentifier = mExtension.conversationIdentifier
                    // Infix shl binds looser than +, so this is ((index + 1) shl 8) + 188: index 0
                    // gives 444 and index 2 gives 956.
                    requestCode = (index + 1 shl 8) + 188
                    val activity = currentFragment.getActivity()
                    // No picker is launched into an activity that is destroyed or finishing.
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val permissions: Array<String?>
                        // When this check passes, the image and video read permissions are
                        // requested together; otherwise only the single external storage read
                        // permission is requested.
                        permissions = if (RongUtils.checkSDKVersionAndTargetIsTIRAMISU(
                                mExtension.context)) {
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                        } else {
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(), permissions)) {
                            openPictureSelector(currentFragment)
                        } else {
                            // Permission is requested through the extension with code 255, and the
                            // outcome comes back in onRequestPermissionResult.
                            mExtension.requestPermissionForPluginResult(permissions, 255)
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionResult(
        fragment: Fragment?,
        rongExtension: RongExtension?,
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ): Boolean {
        if (fragment != null) {
            // Permissions are checked again against the activity instead of reading grantResults.
            if (PermissionCheckUtil.checkPermissions(fragment.activity, permissions)) {
                // This requestCode is the callback parameter, not the field.
                if (requestCode != -1) {
                    openPictureSelector(fragment)
                }
            } else if (fragment.activity != null ) {
                // When the check fails and the fragment still has an activity, an alert built from
                // the permissions and grant results is shown.
                PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.context,
                    permissions,
                    grantResults)
            }
        }

        // Returns true in every branch, including when the fragment is null.
        return true
    }

    fun openPictureSelector(fragment: Fragment) {
        // The target id is compared below against the configured service, push and notice
        // accounts.
        val targetId = conversationIdentifier?.targetId ?: ""
        // Opens the picker for all media types in portrait with a selection limit of one,
        // delivering the result for the stored requestCode, which is -1 if onClick has not run.
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofAll())
            .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .videoDurationLimit(RongIMClient.getInstance().videoLimitTime)
            .maxSelectNum(1)
            .actionUse(1)
            .videoDurationLimit(15)
            .previewVideo(true)
            .crop(1)
            .imageSpanCount(3)
            .isGif(true)
            .showPrivateCheckBox(when {
                    // The private checkbox is hidden when hasRole() is true or the target is one
                    // of the three configured accounts, and the first matching branch decides.
                    hasRole() -> false
                    // 会话目标为这些账号时不展示
                    AppConfigManager.getServiceAccount()
                        .equals(targetId) -> false
                    AppConfigManager.getPushAccount()
                        .equals(targetId) -> false
                    AppConfigManager.getNoticeAccount()
                        .equals(targetId) -> false
                    else -> true
                }
            )
            .showOriginalCheckBox(false)
            .forResult(requestCode)
    }

    override fun obtainDrawable(context: Context?): Drawable {
        // The context argument is ignored because the application context supplies the icon, and
        // !! throws if the drawable comes back null.
        return AppFbContext.getContext().getDrawable(R.drawable.ic_fbls_plugin_photo)!!
    }

    override fun obtainTitle(context: Context?): String {
        // The title is a fixed literal rather than a string resource.
        return "My photo"
    }
}
