/*
 * Submits a HomeFeedApi.selectUser request for the user card currently in front, identified by the
 * front view's tag, with success and error handled by PassTargetUserSuccess and
 * PassTargetUserError.
 */
package com.app.sytetix.main.oblaro

import android.view.View

import com.app.sytetix.appapi.HomeFeedApi

import app.oblaro.callbacks.CallbackWrapper
import app.oblaro.callbacks.RoutingConsumer
import app.codes.AesConfig
import com.app.sytetix.main.me.PassTargetUserError

import com.dalravia.lib.common.comentity.HomePageUserEntity

import io.reactivex.internal.observers.ConsumerSingleObserver

internal class PassCurrentUserHandler(
    private val fragment: OblaRoFragment,
    private val frontView: View,
    private val trace: String
    ) : (HomePageUserEntity) -> Unit {
    override fun invoke(p1: HomePageUserEntity) {
        // Nothing is sent without a view model or its disposable holder.
        fragment.viewModel?.let {
            val passUserId = frontView.tag.toString()
            // Card type 0 gives source 0; every other card type gives 1.
            val passUserSource = if (p1.cardType == 0) 0 else 1
            it.disposableHolder?.let { holder ->
                val passTargetUserRequest = HomeFeedApi.selectUser(
                    AesConfig.configInt02, passUserId,
                    AesConfig.configInt03, passUserSource, trace
                )
                val observer = ConsumerSingleObserver<Any>(
                    RoutingConsumer(0, PassTargetUserSuccess as (Any?) -> Unit),
                    CallbackWrapper(PassTargetUserError)
                )
                passTargetUserRequest.subscribe(observer)
                // Holding the observer lets disposing the holder cancel a pending request.
                holder.add(observer)
            }
        }
    }
}
