/*
 * Sends a flash chat or a greeting through FbAppRepository and reports the outcome. Each request's
 * subscription is added to disposableHolder. Both the success and the failure path end by posting
 * true or false to flashChatLiveData, and the success path also shows a toast. The nested Factory
 * lets ViewModelProvider build instances without arguments.
 */
package com.app.sytetix.main.recentchat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel
import app.chat.ui2.ResultConsumer
import app.login.RepositoryFunctionConsumer
import app.main.tabs.NavControllerFinder
import com.app.sytetix.appapi.FbAppRepository
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast

class GDChatViewModel : BaseViewModel() {

    /**
     * Set to true after a successful flash chat or greeting and to false after a failure. Because
     * value is assigned directly, these callbacks must run on the main thread.
     */
    val flashChatLiveData = MutableLiveData<Boolean>()

    /** Observed by GdFlashChatedActivity; nothing in the tree posts to it. */
    val accountLiveData = MutableLiveData<Any>()

    /** Observed by GDMatchedActivity; nothing in the tree posts to it. */
    val greetingLiveData = MutableLiveData<Any>()
    /**
     * On success, sets NavControllerFinder.flashChatDone and shows the result as a toast. The
     * result must be a String, or the cast throws.
     */
    fun flashChatAccount(flameSize: Int, userId: String, msg: String) {
        disposableHolder?.add(
            FbAppRepository.flashChatAccount(flameSize, userId, msg)
                .subscribe(RepositoryFunctionConsumer(2) {
                    NavControllerFinder.flashChatDone = true
                    ToastUtils.showToast(it as String)
                    flashChatLiveData.value = true
                }, ResultConsumer<Throwable>(0) {
                    showErrorToast(it!!, it, ToastUtils.INSTANCE)
                    flashChatLiveData.value = false
                }))
    }

    fun sayHi(userId: String, msg: String) {
        // Because of the safe call, a null disposableHolder means the argument is never evaluated,
        // so no request is sent.
        disposableHolder?.add(
            FbAppRepository.sayHiMsg(userId, msg)
                .subscribe(ResultConsumer<Any>(0) {
                    ToastUtils.showToast(R.string.sent_fbls_successfully)
                    flashChatLiveData.value = true
                }, ResultConsumer<Throwable>(0) {
                    showErrorToast(it!!, it, ToastUtils.INSTANCE)
                    flashChatLiveData.value = false
                })
        )
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GDChatViewModel() as T
    }
}
