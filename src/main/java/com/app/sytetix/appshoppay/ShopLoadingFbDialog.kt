/*
 * Shows a small loading dialog while a web payment result is checked. When its view is created, it
 * starts the repository check for its product type and pay channel. Success and failure both go to
 * the view model, and the observer is stored in the model's disposables. The dialog closes itself
 * whenever the model's webPayError emits.
 */
package com.app.sytetix.appshoppay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ShopLoadingDialogBinding
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.utils.exts.toPx
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * 订阅支付-支付查询中
 */
class ShopLoadingFbDialog(
    var productType: Int = 0,
    var payChannel: Int = 0
) : BaseDialogFragment<ShopLoadingDialogBinding>() {

    /**查询支付结果*/
    val viewModel: FbPayViewModel? by lazy {
        // The Factory builds the model, scoped to this dialog fragment.
        ViewModelProvider(this, FbPayViewModel.Factory()).get(FbPayViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShopLoadingDialogBinding {
        return ShopLoadingDialogBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to 108 by 108, converted with toPx, on every start.
        applyDialogWindow(this, 108.toPx, 108.toPx)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check must finish first: its answer or its error (both through webPayError) dismisses it.
        setCancelable(false)
        // If the model or its disposableHolder is null, no check starts.
        viewModel?.let { model ->
            //查询网页支付结果，订阅加入到viewModel的disposables中
            model.disposableHolder?.let { disposables ->
                val observer = ConsumerSingleObserver<Any>(
                    { model.onWebPayChecked(it) },
                    { model.onWebPayCheckFailed(it) }
                )
                FbAppRepository.checkWebPay(this.productType, this.payChannel).subscribe(observer)
                // Registering the observer lets the model dispose the subscription; it is added
                // only after subscribing.
                disposables.add(observer)
            }
        }
        // Observed with the fragment as lifecycle owner, so emissions stop once it is destroyed.
        viewModel?.webPayError?.observe(this) {
            dismissAllowingStateLoss()
        }
    }
}
