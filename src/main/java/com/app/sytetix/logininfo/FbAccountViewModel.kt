/*
 * Holds login state in three LiveData fields and starts Google or email login from the Single
 * results returned by FbAppRepository. Each login method subscribes with two callbacks. The
 * success callback fills user. The error callback turns the throwable into text and stores it in
 * tokenError for Google login or in emailError for email login. Each subscription is added to
 * disposableHolder so it can be disposed together with the view model.
 */
package com.app.sytetix.logininfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import app.legal.MultiConsumerAdapter
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.login.callbacks.DbCursorTask
import viewmodel.BaseViewModel

class FbAccountViewModel : BaseViewModel() {
    /**
     * 登录结果，用户信息。
     */
    val user: MutableLiveData<AuthUserEntity> = MutableLiveData()

    /**
     * 登录过程的Token错误。
     */
    val tokenError: MutableLiveData<String> = MutableLiveData()

    /**
     * 邮箱登录的错误信息。
     */
    val emailError: MutableLiveData<String> = MutableLiveData()

    /**
     * Ignores modelClass and returns a new FbAccountViewModel on every call.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val vm = FbAccountViewModel()
            return vm as T
        }
    }

    /**
     * 使用Google账号登录
     */
    fun loginByGoogle(idToken: String) {
        val holder = disposableHolder
        if (holder != null) {
            val single = FbAppRepository.googleLogin(idToken)
            val observer = ConsumerSingleObserver(
                DbCursorTask({ entity: AuthUserEntity? ->
                    user.value = entity
                }, 0),
                MultiConsumerAdapter(1, { e: Throwable? ->
                    tokenError.value = ErrorCodeCheckUtil.getError(e!!)
                })
            )
            single.subscribe(observer)
            // ConsumerSingleObserver is itself a Disposable, so adding it lets the holder cancel
            // the pending Google login.
            holder.add(observer)
        }
    }

    /**
     * 使用邮箱和密码登录
     */
    fun emailLogin(email: String, pwd: String) {
        // The safe call skips evaluating the argument when disposableHolder is null, so no email
        // login request is made in that case.
        disposableHolder?.add(
            FbAppRepository.emailLogin(email, pwd).subscribe(
                DbCursorTask(EmailLoginSuccessListener(this), 0),
                MultiConsumerAdapter(1, EmailLoginErrorListener(this))
            )
        )
    }
}
