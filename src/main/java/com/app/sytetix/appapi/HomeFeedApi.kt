package com.app.sytetix.appapi

import app.adapters.AccountService
import app.adapters.ExploreEntityFunction
import app.adapters.IdentityFunctionAdapter
import app.adapters.LogEventDbTask
import app.adapters.MixDataAdapter
import app.adapters.StringFunctionAdapter2
import com.dalravia.lib.common.httpbase.ComServiceFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.sytetix.appapi.Schedulers

val accountService =
    ComServiceFactory.get(AccountService::class.java)

fun selectUser(
    type: Int,
    userId: String,
    count: Int,
    source: Int,
    trace: String
): Single<ChooseAccountInfo> {
    // The service takes userId before type and trace before source; the result is wrapped with the
    // requested type and count.
    return accountService.postSelectUser(userId, type, count, trace, source, "account/selectuser")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(LogEventDbTask({ ChooseAccountInfo(type, count, it) }, 0))

}

/**
 * Same as [selectUser] with an empty trace.
 */
fun selectUserNoTrace(
    id: String,
    clickCount: Int,
    userPic: Int,
    source: Int
): Single<ChooseAccountInfo> {
    // Positional mapping: clickCount becomes selectUser's type and userPic becomes its count, so
    // these names don't line up with selectUser's.
    return selectUser(clickCount,id,userPic,source,"")
}


/**
 * 获取点赞列表
 */
fun fetchLikeList(url: String, lastId: String): Single<List<UserFilmRead>> {
    // Page size is fixed at 20, and lastId is passed through unchanged.
    return accountService.requestLikeList(url, 20, lastId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(MixDataAdapter { it.data })
}

fun viewLikes(userPic: Int):Single<LikeListItemRead>{
    return accountService.requestViewLikes(userPic, "account/viewlikes")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(IdentityFunctionAdapter { it.data })
}

fun blockUser(userPic: Int, userId: String): Single<String> {
    return accountService.requestBlock(userId, userPic, "account/blockuser")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(StringFunctionAdapter2 { it.data })
}


fun getSwipeList(lastIds: String): Single<UserBlueEntity> {
    // Uses the same fixed page size of 20 as fetchLikeList.
    return accountService.requestSwipeList(lastIds, 20, "v2/swipe/userswipe")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(ExploreEntityFunction(0) { it.data })
}
