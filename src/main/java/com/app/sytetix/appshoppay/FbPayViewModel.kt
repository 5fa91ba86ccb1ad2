package com.app.sytetix.appshoppay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.callbacks.ConsumerDispatcher
import viewmodel.BaseViewModel
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast
import io.reactivex.internal.observers.ConsumerSingleObserver

// view model
// -----------------------------------------------------------------------------------------------------------------------------
class FbPayViewModel : BaseViewModel() {
    /**
     * vip shop commodity information
     */
    val pageData = MutableLiveData<FbVIPPageData>()

    /**
     * Shop-list failures arrive here, also shown as a toast.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * The web-pay check's end arrives here: a failure's text (also shown as a toast), or "0" for an answer.
     */
    val webPayError = MutableLiveData<String>()

    val orderResult = MutableLiveData<ShopOrderResult>()


    /**
     * Loads the shop page of [type] (payment/shopcatalog) into pageData; failures go to
     * errorMessage.
     */
    fun getShopList(type: Int, from: Int) {
        disposableHolder?.let {
            val observer = ConsumerSingleObserver<FbVIPPageData?>(
                { page -> page?.let(FbPayViewModelGetShopList2(type, this)) },
                { e -> FbPayViewModelGetShopList3(this).invoke(e) }
            )
            FbAppRepository.getShopList(type, from).subscribe(observer)
            it.add(observer)
        }
    }

    /** The web-pay check (payment/shopaction) answered: the check dialog closes. */
    fun onWebPayChecked(result: Any?) {
        ConsumerDispatcher(this, 2).accept(result)
    }

    fun onWebPayCheckFailed(e: Throwable) {
        FbPayViewModelToWebPayCheck2(this).invoke(e)
    }

    /**
     * Requests the user alert; failures are shown as a toast.
     */
    fun userAlert() {
        // With disposableHolder null, the request is never made.
        disposableHolder?.let {
            val observer = ConsumerSingleObserver<Any>(
                { },
                { e -> showErrorToast(e, e, ToastUtils.INSTANCE) }
            )
            FbAppRepository.userAlert().subscribe(observer)
            // Adding the observer lets it be disposed along with the others.
            it.add(observer)
        }
    }
    // factory
// -----------------------------------------------------------------------------------------------------------------------------
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; any requested class yields FbPayViewModel.
            return FbPayViewModel() as T
        }
    }
}
