/*
 * Keeps the signed-in user as one process-wide AuthUserEntity, read lazily from preferences as
 * JSON and written back after changes. Login and logout replace that object, persist it, refresh
 * request headers and notify the IM callback and the event bus. Every query helper reads through
 * getUser, so callers get an empty entity rather than null when nothing is stored or the stored
 * JSON fails to parse.
 */
package app.res

import app.home.DeferredActionRunnable
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIFbLogoutEvent
import com.dalravia.lib.common.appevents.UILoggedInEvent
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.httpbase.HeaderManager
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.webcore.WebMsgManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Null only until the first getUser call; after that it always holds an entity.
 */
var cachedUser: AuthUserEntity? = null

fun saveLoginUser() {
    SPUtils.put(
        AppFbContext.getContext(),
        "key-local-loginuser", Gson().toJson(getUser())
    )
}

fun isLoginValid(user: AuthUserEntity?): Boolean {
    // True only for a non-null user whose auth_token and userId are both non-empty.
    return !(user == null || user.auth_token.length <= 0 || user.userId.length <= 0)
}

fun logout() {
    val loginActivity = getUser()
    // Posted before the cache is replaced so listeners receive the outgoing user, not the empty
    // one.
    SimpleFbRxBus.post(UIFbLogoutEvent(loginActivity))
    cachedUser = AuthUserEntity()
    saveLoginUser()
    HeaderManager.updateHeaders()
    AppConfigManager.imCoreCallBack?.onLogout()
}

fun updateRight(right: UserRightBean?) {
    if (right == null) return
    // Changes only the in-memory user; it reaches storage at the next saveLoginUser call.
    getUser().right = right
}

fun getUser(): AuthUserEntity {
    // Reads storage only while nothing is cached; a missing key or a parse exception leaves the
    // cache null, and the next step then fills it with a fresh empty entity.
    if (cachedUser == null) {
        val japLoginStr: String = SPUtils.getString(
            AppFbContext.getContext(), "key-local-loginuser", ""
        )
        if (japLoginStr.isNotEmpty()) {
            cachedUser = try {
                Gson().fromJson<AuthUserEntity>(japLoginStr, object : TypeToken<AuthUserEntity>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }
    if (cachedUser == null) {
        cachedUser = AuthUserEntity()
    }
    return cachedUser!!
}

fun login(newUserInfo: AuthUserEntity) {
    // The cache and storage are updated before headers are refreshed, so the header refresh runs
    // after the new user is in place.
    cachedUser = newUserInfo
    saveLoginUser()
    HeaderManager.updateHeaders()
    AppConfigManager.imCoreCallBack?.onLogin()
    // Send an empty JSON object with code "-100" to the web layer
    WebMsgManager.sendWebMessage(Gson().toJson(Any()), "-100")
    SimpleFbRxBus.post(UILoggedInEvent(newUserInfo))
}

fun logoutAndNotify() {
    logout()
    val activity = AppFbContext.getCurrentActivity()

    // Skipped when there is no current activity or it is finishing; the logout itself has already
    // happened.
    activity?.takeIf { !it.isFinishing }?.let {
        it.runOnUiThread(
            DeferredActionRunnable(
                it,
                1
            )
        )
    }
}

fun updateUserInfo(userInfo: UserEntity) {
    if (!isCurrentUser(userInfo.userId)) {
        return
    }
    val loginedUser = getUser() ?: return
    if (loginedUser.userId != userInfo.userId) {
        return
    }
    loginedUser.avatarUrl = userInfo.avatarUrl
    // An empty or null ImToken keeps the stored one, and a null right does the same; every other
    // field below is copied as given, nulls included.
    val imToken: String? = userInfo.ImToken
    if (imToken != null && imToken.isNotEmpty()) {
        loginedUser.ImToken = userInfo.ImToken
    }
    loginedUser.isNewUser = userInfo.isNewUser
    loginedUser.nickname = userInfo.nickname
    loginedUser.sign = userInfo.sign
    loginedUser.age = userInfo.age
    loginedUser.gender = userInfo.gender
    loginedUser.birthday = userInfo.birthday
    loginedUser.desires = userInfo.desires
    loginedUser.tags = userInfo.tags
    loginedUser.mediaList = userInfo.mediaList
    loginedUser.pushConfig = userInfo.pushConfig
    loginedUser.sexuality = userInfo.sexuality
    loginedUser.isHide = userInfo.isHide
    if (userInfo.right != null) {
        loginedUser.right = userInfo.right
    }
    saveLoginUser()
}

fun isLoggedIn(): Boolean {
    val auth_token: String? = getUser().auth_token
    if (auth_token == null || auth_token.isEmpty()) {
        return false
    }
    val userId = currentUserId
    return !(userId == null || userId.isEmpty())
}

fun hasPrivilege(): Boolean {
    val right = getUser().right
    // A user with no rights object counts as privileged.
    return right == null || right.getVip() > 0 || right.getLike_cnt() > 0
}

fun isHidden(): Boolean {
    return getUser().isHide > 0
}

fun hasRole(): Boolean {
    return getUser().role > 0
}

fun isCurrentUser(targetUserId: String?): Boolean {
    return targetUserId != null && targetUserId == currentUserId
}

val currentUserId: String?
    get() = getUser().userId

fun isImLocked(): Boolean {
    val right = getUser().right
    return right != null && right.getIm_lock_type() > 0
}

fun isVip(): Boolean {
    val right = getUser().right
    return right != null && right.getVip() > 0
}

fun hasPushFlag(bit: Int): Boolean {
    // All bits in the mask must be set: with pushConfig 6, bit 2 gives true, bit 1 false and bit 3
    // false.
    return (getUser().pushConfig and bit) == bit
}

fun userScopedKey(key: String): String {
    // Braces stay literal: key "theme" with user id 42 gives "theme_{42}", and a null id gives
    // "theme_{null}".
    return "${key}_{${currentUserId}}"
}
