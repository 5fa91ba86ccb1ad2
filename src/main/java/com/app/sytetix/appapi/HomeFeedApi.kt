/*
 * Wraps account service calls as RxJava Singles for the home feed. Each function passes its
 * arguments, plus fixed values such as a request path or a page size, to one service method. It
 * then subscribes on the io scheduler, delivers on the Android main thread and maps the response
 * with an OblaRoRepository mapper.
 */
package com.app.sytetix.appapi

import app.adapters.AccountService
import com.app.sytetix.appbeans.MixDataEntity
import com.dalravia.lib.common.comentity.ExploreFbEntity
import com.dalravia.lib.common.httpbase.ComServiceFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Called as HomeFeedApi.selectUser(...) etc.
 */
object HomeFeedApi {
/**
 * Built once when the object is first used, and shared by every function below.
 */
val accountService =
    ComServiceFactory.get(AccountService::class.java)

fun selectUser(
    type: Int,
    userId: String,
    count: Int,
    source: Int,
    trace: String
): Single<String> {
    // The service takes userId before type and trace before source; the result is mapped with the
    // requested type and count (the page it was chosen from).
    return accountService.postSelectUser(userId, type, count, trace, source, "account/selectuser")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(OblaRoRepositoryChooseAccountInfo(type, count))

}

/**
 * Same as [selectUser] with an empty trace.
 */
fun selectUserNoTrace(
    id: String,
    clickCount: Int,
    userPic: Int,
    source: Int
): Single<String> {
    // The arguments are reordered: selectUserNoTrace("u", 1, 5, 0) becomes selectUser(type 1,
    // userId "u", count 5, source 0, trace "").
    return selectUser(clickCount,id,userPic,source,"")
}


/**
 * 获取点赞列表
 */
fun fetchLikeList(url: String, lastId: String): Single<MixDataEntity?> {
    // The page size is fixed at 20, and lastId is passed through unchanged.
    return accountService.requestLikeList(url, 20, lastId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(OblaRoRepositoryFetchLikeListData)
}

fun viewLikes(userPic: Int):Single<Any?>{
    return accountService.requestViewLikes(userPic, "account/viewlikes")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(OblaRoRepositoryLikeItemRead)
}

fun blockUser(userPic: Int, userId: String): Single<String> {
    // The service takes userId before userPic, the reverse of this function's order.
    return accountService.requestBlock(userId, userPic, "account/blockuser")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(OblaRoRepositoryBlockFbUser)
}


fun getSwipeList(lastIds: String): Single<ExploreFbEntity?> {
    // This also requests a fixed page of 20, keyed by lastIds.
    return accountService.requestSwipeList(lastIds, 20, "v2/swipe/userswipe")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(OblaRoRepositoryGetSwipeList)
}
}
