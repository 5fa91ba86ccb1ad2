package app.chat.ui

import android.net.Uri
import android.util.Log
import app.res.getUser
import app.res.isCurrentUser
import com.app.sytetix.imchat.IMFbCore
import com.dalravia.lib.common.comrepository.CommonRepository
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2
import com.google.android.exoplayer2.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2
import io.reactivex.functions.Consumer
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo
import kotlin.jvm.functions.Function1
import listeners.ListenerQueue

/**
 * One object serves several callback interfaces; the type target must have depends on which method
 * is called, and any other type throws ClassCastException.
 */
class ImUserInfoProvider(private val target: Any?) : UserDataProvider.UserInfoProvider, Consumer<Any?>,
    ListenerQueue.Invocation, MediaCodecUtil.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2<Any> {

    override fun getUserInfo(userId: String?): UserInfo? {
        val imChatActivity = target as IMFbCore
        Log.d("im_tag", "userinfo:$userId")
        // A null userId is treated as an empty string.
        if (isCurrentUser(userId ?: "")) {
            return UserInfo(userId ?: "", getUser().nickname, Uri.parse(getUser().avatarUrl))
        } else {
            // Other users always get null here; their info is requested through
            // queryUserSimpleInfo instead.
            imChatActivity.queryUserSimpleInfo(userId ?: "")
        }
        return null
    }

    // 1 when the codec's MIME type matches the format and the codec supports the format, else 0
    override fun vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(codecInfo: Any): Int {
        val format1 = target as udoofAsuhDZxEROYvwgeZmOMzfooPVe_2
        val codecInfo1 = codecInfo as XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2
        var result = 0
        // Either the format's own MIME field or the one MediaCodecUtil derives from the format
        // counts as a match.
        if ((codecInfo1.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk == format1.GGPDOKfNMdaGXTvHUJJZjHrgXFVqzcmBT_3 || codecInfo1.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk == MediaCodecUtil.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(
                format1
            ))
            && codecInfo1.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(format1, false)
        ) {
            result = 1
        }
        return result
    }

    override fun accept(param: Any?) {
        // target must be a one-argument function; it is passed on together with param.
        CommonRepository.acceptNoticeSwitch(param, target as Function1<Any?, Unit>)
    }

    override fun invoke(param: Any?) {
        val list = target as List<*>
        val listener = param as GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
        // target must be a List; it is handed to the listener unchanged.
        listener.NEZVRDXJbqQIRrGItAdOoBZlDZmlRk(list)
    }
}
