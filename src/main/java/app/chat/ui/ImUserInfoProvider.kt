/*
 * Serves as the chat library's user-info source and as an RxJava Consumer, both acting through one
 * untyped target. The current user's info is built from the local profile; for anyone else a
 * lookup is started on the target and null is returned. Accepted values go to
 * CommonRepository.acceptNoticeSwitch with the target as the callback, so the target must be an
 * IMFbCore for lookups and a Function1 for consumption, or the casts throw.
 */
package app.chat.ui

import android.net.Uri
import android.util.Log
import app.res.getUser
import app.res.isCurrentUser
import com.app.sytetix.imchat.IMFbCore
import com.dalravia.lib.common.comrepository.CommonRepository
import io.reactivex.functions.Consumer
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo

class ImUserInfoProvider(private val target: Any?) : UserDataProvider.UserInfoProvider, Consumer<Any?> {

    override fun getUserInfo(userId: String?): UserInfo? {
        // The cast runs before the branch, so current-user lookups also need an IMFbCore target.
        val imChatActivity = target as IMFbCore
        Log.d("im_tag", "userinfo:$userId")
        // A null id is treated as an empty string in each use below.
        if (isCurrentUser(userId ?: "")) {
            return UserInfo(userId ?: "", getUser().nickname, Uri.parse(getUser().avatarUrl))
        } else {
            imChatActivity.queryUserSimpleInfo(userId ?: "")
        }
        // Other users get no info from this call; their info is only requested above.
        return null
    }

    override fun accept(param: Any?) {
        CommonRepository.acceptNoticeSwitch(param, target as Function1<Any?, Unit>)
    }
}
