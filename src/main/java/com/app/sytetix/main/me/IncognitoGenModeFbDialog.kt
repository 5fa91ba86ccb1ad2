/*
 * Shows a bottom dialog with two switches for turning a hidden profile mode on or off, and a save
 * button that sends the chosen mode to the server. The switch click handlers come from other
 * classes, while the save handler compares initialHideStatus with the user's stored isHide. A
 * differing value is sent through FbAppRepository and the result goes to ProfileFbViewModel. The
 * dialog then waits for the view model's hideStatus LiveData, which writes the new value into the
 * user, posts a bus event and dismisses. An equal value dismisses at once.
 */
package com.app.sytetix.main.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.callback2.PurchaseRequest
import app.callback2.KindedActionConsumer
import app.callback2.MappingActionConsumer
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.lib.common.appevents.UIEventFbProfileIsHide
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.UserHideStatusEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.clickWithTrigger
import constants.HideMode
import app.res.StyleIds
import app.res.getUser
import app.res.isHidden
import app.res.isVip
import app.ui.binding.IncognitoModelDialogBinding
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.chat.ui3.FragmentClickListener

class IncognitoGenModeFbDialog : BaseDialogFragment<ViewBinding>() {
    @JvmField
    var viewModel: ProfileFbViewModel? = null

    /**
     * Read from the user once when the fragment is constructed, not when its view is created. The
     * save button sends this field as the new value, so it is the value compared against the
     * user's isHide.
     */
    @JvmField
    var initialHideStatus: Int = getUser().isHide

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return IncognitoModelDialogBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        applyBottomWindow(0.5f, WRAP_CONTENT, StyleIds.bottom_pop_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FbAppRepository.payEventTrace(6, 31)
        // With cancel disabled, back presses and outside taps cannot close the dialog; only the
        // save button and the two observers below dismiss it.
        isCancelable = false

        viewModel = ViewModelProvider(this).get(ProfileFbViewModel::class.java)

        (binding!! as IncognitoModelDialogBinding).turnOnSwitch.updateSwitch(HideMode.HIDDEN, isHidden())
        (binding!! as IncognitoModelDialogBinding).turnOffSwitch.updateSwitch(0, !isHidden())

        (binding!! as IncognitoModelDialogBinding).turnOnSwitch.setOnClickListener(PurchaseRequest(this))
        (binding!! as IncognitoModelDialogBinding).turnOffSwitch.setOnClickListener(FragmentClickListener(this, 1))

        (binding!! as IncognitoModelDialogBinding).saveButton.clickWithTrigger {
            // Only send a request when the chosen state differs from the stored one
            if (initialHideStatus != getUser().isHide) {
                // If the view model or its disposable holder is missing, save does nothing and the
                // dialog stays open.
                if (viewModel != null) {
                    val model = viewModel!!
                    val disposables = model.disposableHolder
                    if (disposables != null) {
                        val request = FbAppRepository.updateHideStatus(initialHideStatus)
                        // Success goes to the view model's onHideStatusChanged and errors go to
                        // onHideStatusFailed; the entity and the throwable are cast because the
                        // consumers are untyped.
                        val observer = ConsumerSingleObserver(
                            KindedActionConsumer(0) { entity -> model.onHideStatusChanged(entity as UserHideStatusEntity) },
                            MappingActionConsumer { error -> model.onHideStatusFailed(error as Throwable) }
                        )
                        request.subscribe(observer)
                        // The observer is itself a Disposable, so adding it to the view model's
                        // holder lets the pending request be disposed along with the view model.
                        disposables.add(observer)
                    }
                }
            } else {
                dismissAllowingStateLoss()
            }
            // This trace runs whether or not a request was sent, for any non-VIP user whose chosen
            // mode is HIDDEN.
            if (!isVip() && initialHideStatus == HideMode.HIDDEN) {
                FbAppRepository.payEventTrace(7, 31)
            }
        }

        if (viewModel != null) {
            val getHideStatus = viewModel!!.hideStatus
            if (getHideStatus != null) {
                // Observed with viewLifecycleOwner, so the callback stops once the dialog's view
                // is destroyed. It copies is_hide into the user, so later comparisons in save see
                // the new value.
                getHideStatus.observe(viewLifecycleOwner) { entity: UserHideStatusEntity ->
                    val status = entity.is_hide
                    getUser().isHide = status
                    SimpleFbRxBus.post(UIEventFbProfileIsHide())
                    dismissAllowingStateLoss()
                }
            }
        }

        if (viewModel != null) {
            val getMediaDeleted = viewModel!!.mediaDeleted
            if (getMediaDeleted != null) {
                // Non-VIP users keep the dialog open on this signal; only VIP users get it
                // dismissed. The emitted boolean is ignored.
                getMediaDeleted.observe(viewLifecycleOwner) { _: Boolean ->
                    if (!isVip()) {
                        return@observe
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
