package app.chat.ui

import android.net.Uri
import android.util.Log
import app.res.getUser
import app.res.isCurrentUser
import com.app.sytetix.imchat.IMFbCore
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo

/**
 * The IM user-info provider; target is the IMFbCore that fetches other users' info. (Its other roles, codec
 * matching and list listeners of the player library, are left out: their obfuscated player types can't be had.)
 */
class ImUserInfoProvider(private val target: Any?) : UserDataProvider.UserInfoProvider {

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
}
