/*
 * Handles a click on the like action for another user's profile. Fast repeated clicks are dropped.
 * Users with privilege send a like for userEntity and, on success, reload the profile
 * recommendation data. Other users are routed to a payment page. The like runs as an RxJava
 * Single, and its observer is added to the view model's disposable holder, so the request is only
 * sent when that holder exists.
 */
package com.app.sytetix.main.me

import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.appapi.HomeFeedApi
import com.app.sytetix.appbeans.FbPayIntent
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.utils.FbDoubleUtils
import constants.AppConstants
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.push.ReflectionHelper
import app.res.hasPrivilege

class LikeUserClickListener(
    val activity: OtherPageFbActivity,
    val userEntity: UserEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (FbDoubleUtils.isFastDoubleClick()) {
            return
        }

        if (hasPrivilege()) {
            val viewModel: ProfileFbViewModel = activity.viewModel
            val likeTargetId: String = userEntity.userId
            val fromType: Int = activity.fromType
            // 其他来源统一为默认来源
            val from = when (fromType) {
                AppConstants.LIKE_FROM_PRIMARY -> {
                    AppConstants.LIKE_FROM_PRIMARY
                }

                AppConstants.LIKE_FROM_SECONDARY -> {
                    AppConstants.LIKE_FROM_SECONDARY
                }

                else -> {
                    AppConstants.LIKE_FROM_DEFAULT
                }
            }
            // A non-zero card type on the activity is sent as 1, and zero is sent as 0.
            val cardType = if (activity.cardType != 0) 1 else 0
            val compositeDisposable = viewModel.disposableHolder
            // If there is no holder, the like is skipped without any message.
            if (compositeDisposable != null) {
                val likeTargetUser = HomeFeedApi.selectUserNoTrace(
                    likeTargetId,
                    AppConstants.SELECT_LIKE,
                    from,
                    cardType!!
                )
                // On success, the view model's paging state is reset to the first page before the
                // reload, so the recommendation list starts over. On error, the stack trace is
                // only printed.
                val observer = ConsumerSingleObserver<Any?>(
                    Consumer<Any?> {
                        viewModel.checkedPosition = 0
                        viewModel.isLoadMore = false
                        viewModel.page = 1
                        viewModel.isFirstLoad = false
                        viewModel.getProfileRecommendData()
                    },
                    Consumer<Throwable> {
                        it.printStackTrace()
                    }
                )
                likeTargetUser.subscribe(observer)
                // Adding the observer to the holder lets the holder dispose of a request that is
                // still in flight.
                compositeDisposable.add(observer)
            }
        } else {
            val routerBean = RouteActionEntity(1006)
            // The payment intent is built through its declared no-argument constructor, which is
            // made accessible first, and is then given the like payment source.
            val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            val fbPayIntent = ReflectionHelper.newInstance(
                declaredConstructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                routerBean
            ) as FbPayIntent
            val context = activity
            fbPayIntent.type = 0
            fbPayIntent.from = AppConstants.PAY_FROM_LIKE
            fbPayIntent.event_from = 3
            // routeParser must already be set, because the non-null assertion throws if it is
            // null.
            AppFbContext.routeParser!!.parserRouteAction(context, routerBean)
        }
    }
}
