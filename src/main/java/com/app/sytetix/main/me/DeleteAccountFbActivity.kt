/*
 * Screen where the user picks a reason for deleting their account and then confirms the deletion.
 * The reason list comes from the global config, with a free-text option appended last. The
 * adapter's two selection callbacks keep deleteReason and the submit button state in step with the
 * chosen option. Submitting opens a confirmation dialog. Confirming puts the button into loading,
 * logs the deletion event with the reason, and only on success asks the view model to delete the
 * account; the observer registered at the end of onCreate handles that result.
 */
package com.app.sytetix.main.me

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.feedback.reasons.ReasonAdapter
import app.callback2.DeleteAccountObserver
import app.callback2.DeleteTextWatcher
import app.ui.binding.DeleteAccountBinding
import com.dalravia.lib.common.utils.keyboard.KeyboardUtil
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.app.sytetix.widgets.SUButtonStatus
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.combase.FbBaseActivity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.views.comdialog.CommonAlertDialog
import io.rong.imkit.widget.FixedLinearLayoutManager

class DeleteAccountFbActivity : FbBaseActivity<ViewBinding>(){
    var reasonsAdapter: ReasonAdapter? = null
    var profileViewModel: ProfileFbViewModel? = null
    /**
     * Reason sent with the delete event; it stays empty until an option is chosen.
     */
    var deleteReason : String = ""


    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return DeleteAccountBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, and its accountDeleted result is observed at
        // the end of onCreate.
        profileViewModel = ViewModelProvider(this@DeleteAccountFbActivity).get(ProfileFbViewModel::class.java)
        reasonsAdapter = ReasonAdapter()
        (binding as DeleteAccountBinding).reasonsRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = FixedLinearLayoutManager(this@DeleteAccountFbActivity, RecyclerView.VERTICAL, false)
            adapter = reasonsAdapter
        }
        // A null config or a null list gives an empty list, so only the free-text option appears.
        // For example, a config list of A and B yields A, B and "Other reasons", with the
        // free-text option at index 2.
        val accountDelList : List<String> = AppConfigManager.loadGlobalConfig()?.accountDelList?: listOf()
        val finalOptions = accountDelList.toMutableList().apply {
            add("Other reasons")
        }
        // Replace the adapter's reasons with the configured list plus the free-text option
        reasonsAdapter?.apply {
            items.clear()
            items.addAll(finalOptions)
            notifyDataSetChanged()
        }
        (binding as DeleteAccountBinding).reasonsEditText.addTextChangedListener(DeleteTextWatcher(this))
        (binding as DeleteAccountBinding).submitButton.setHeight(48)
        (binding as DeleteAccountBinding).submitButton.setText(getString(R.string.submit))
        (binding as DeleteAccountBinding).leftBackButton.clickWithTrigger { finish() }

        // The last item is the free-text option. Selecting it shows the text group and enables
        // submit only if text is already present. Deselecting it hides the group and the keyboard.
        reasonsAdapter?.onLastItemSelected = { isLastSelected ->
            (binding as DeleteAccountBinding).reasonsGroup.show(isLastSelected)
            if(isLastSelected){
                // Captures the text as it is at selection time. Later edits reach the screen
                // through the text watcher that was given this activity.
                deleteReason = (binding as DeleteAccountBinding).reasonsEditText.text.toString()
                (binding as DeleteAccountBinding).submitButton.setButtonStatus(if((binding as DeleteAccountBinding).reasonsEditText.text.toString().isNotEmpty()){
                    SUButtonStatus.Activated
                }else{
                    SUButtonStatus.Disabled
                })
            }else{
                KeyboardUtil.hideKeyboard(this)
            }
        }
        // Any option other than the last activates submit at once and stores its text. The
        // position argument is ignored.
        reasonsAdapter?.onItemSelected = { position, reasonsContent ->
            (binding as DeleteAccountBinding).submitButton.setButtonStatus(SUButtonStatus.Activated)
            deleteReason = reasonsContent
        }

        (binding as DeleteAccountBinding).submitButton.clickWithTrigger {
            CommonAlertDialog(CommonAlertDialog.AlertBuilder().apply {
                title = getString(R.string.account_fbls_del)
                content = getString(R.string.account_fbls_del_desc)
                gravity = Gravity.CENTER_HORIZONTAL
                textSelectable = false
                // Cancelling returns the button to Activated.
                setCancel(getString(R.string.btn_fbls_cancel)){
                    (binding as DeleteAccountBinding).submitButton.setButtonStatus(SUButtonStatus.Activated)
                }
                setConfirm(getString(R.string.btn_fbls_sure)){
                    (binding as DeleteAccountBinding).submitButton.setButtonStatus(SUButtonStatus.Loading)
                    // The deletion is requested only from the success callback of the event log.
                    // The failure callback returns the button from Loading to Activated, so the
                    // user can retry.
                    FbAppRepository.logAccountEvent(FbEventLogKV.EVENT_LOG_DEL, deleteReason,{
                        profileViewModel?.deleteSelfAccount()
                    },{ data ->
                        (binding as DeleteAccountBinding).submitButton.setButtonStatus(SUButtonStatus.Activated)
                    })
                }
            }).show(supportFragmentManager, CommonAlertDialog::class.java.name)
        }

        profileViewModel?.accountDeleted?.observe(this, DeleteAccountObserver(this))
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    /**
     * Each touch-down on this screen marks the user session as active.
     */
    override fun onTouchDown() {
        UserSessionManager.startUserActive()
    }

    override fun shouldSkipStatusBarPadding(): Boolean {
        return true
    }
}
