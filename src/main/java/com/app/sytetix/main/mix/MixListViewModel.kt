/*
 * The view model sends HomeFeedApi requests through Rx single observers and reports the results
 * through LiveData fields that a view can observe. Each request runs only when disposableHolder is
 * non-null, and its observer is then added to that holder. Fetching likes turns the response into
 * a MixBaseRvItemInfo for mixList. Like and pass requests post the user id on success, or show an
 * error toast and set likeStatus to -1 on failure.
 */
package com.app.sytetix.main.mix

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.app.sytetix.appapi.HomeFeedApi
import com.app.sytetix.appbeans.MixDataEntity
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import com.dalravia.lib.common.comentity.MixBaseRvItemInfo
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import com.dalravia.lib.common.utils.ToastUtils
import constants.AppConstants
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.ArrayList
import error.showErrorToast

class MixListViewModel : BaseViewModel() {

    val mixList = MutableLiveData<MixBaseRvItemInfo>()
    val likedUserId = MutableLiveData<String>()
    val passedUserId = MutableLiveData<String>()
    val likeStatus = MutableLiveData<Int>()

    /**
     * A null response gives MixBaseRvItemInfo a null list, while a null likeUserList gives an
     * empty one. Every item gets the same callBack, and page is passed through unchanged. Errors
     * go to requestError through ErrorCodeCheckUtil, and mixList is left untouched.
     */
    fun fetchLikeListMixListData(from: Int, url: String, lastId: String, page: Int, callBack: Any?) {
        disposableHolder?.run {
            val observer = ConsumerSingleObserver<MixDataEntity?>(Consumer {
                mixList.setValue(
                    MixBaseRvItemInfo(
                        it?.run {
                            (likeUserList ?: emptyList()).mapTo(ArrayList()) { itemInfo ->
                                BaseRvItemInfo(
                                    itemInfo,
                                    // the item view type depends on where the list was opened from
                                    if (from == AppConstants.FROM_LIKES_PAGE) 6 else 1,
                                    callBack
                                )
                            }
                        }, page
                    )
                )
            }, Consumer { requestError.setValue(ErrorCodeCheckUtil.getError(it)) })
            HomeFeedApi.fetchLikeList(url, lastId).subscribe(observer)
            add(observer)
        }
    }

    /**
     * Nothing is posted on success or on failure.
     */
    fun likeItemRead(likeId: Int) {
        disposableHolder?.run {
            // the result and any error are ignored
            val observer = ConsumerSingleObserver<Any?>(Consumer { }, Consumer { })
            HomeFeedApi.viewLikes(likeId).subscribe(observer)
            add(observer)
        }
    }

    companion object {
        @JvmStatic
        fun likeTargetUser(viewModel: MixListViewModel, userId: String, now: Int) {
            viewModel.disposableHolder?.run {
                val observer = ConsumerSingleObserver<String>(
                    Consumer { viewModel.likedUserId.setValue(userId) },
                    Consumer {
                        showErrorToast(it, it, ToastUtils.INSTANCE)
                        // Success never writes likeStatus, so observers learn of success through
                        // likedUserId.
                        viewModel.likeStatus.setValue(-1)
                    })
                // 0 and the empty string are passed as fixed values to selectUser.
                HomeFeedApi.selectUser(AppConstants.SELECT_LIKE, userId, now, 0, "").subscribe(observer)
                add(observer)
            }
        }

        @JvmStatic
        fun passTargetUser(viewModel: MixListViewModel, userId: String, now: Int) {
            viewModel.disposableHolder?.run {
                val observer = ConsumerSingleObserver<String>(
                    Consumer { viewModel.passedUserId.setValue(userId) },
                    Consumer {
                        showErrorToast(it, it, ToastUtils.INSTANCE)
                        viewModel.likeStatus.setValue(-1)
                    })
                // This mirrors likeTargetUser but sends SELECT_PASS and posts to passedUserId.
                HomeFeedApi.selectUser(AppConstants.SELECT_PASS, userId, now, 0, "").subscribe(observer)
                add(observer)
            }
        }
    }
}
