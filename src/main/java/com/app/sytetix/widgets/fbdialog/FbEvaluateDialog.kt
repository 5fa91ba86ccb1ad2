/*
 * Shows a rating prompt once per user key and, on confirm, starts the Play in-app review flow. The
 * launcher reads a user-scoped preference flag and shows the dialog only while the flag is 0 and a
 * FragmentActivity is current. onViewCreated logs an open event and sets the flag to 1, so later
 * launcher calls skip the prompt. The confirm button logs a second event, then requests the review
 * flow and leaves closing the dialog to the completion listener or to a failure.
 */
package com.app.sytetix.widgets.fbdialog

import app.dialog.actions.ReviewFlowListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.DialogEvaluateAlertBinding
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.events.FbEventLogKV
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.AppFbEvaluateEntity
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.google.android.play.core.review.ReviewManagerFactory
import app.res.userScopedKey
import app.statusbar.ScreenUtils
import app.chat.ui3.DialogCloseClickListener
import app.chat.ui3.MultiPreClickListener

class FbEvaluateDialog : BaseDialogFragment<DialogEvaluateAlertBinding> {
    lateinit var evaluate: AppFbEvaluateEntity

    /**
     * No-argument constructor for framework recreation; evaluate stays uninitialized in that case,
     * which is why the text is filled only after the isInitialized check.
     */
    constructor() {}

    constructor(evaluate: AppFbEvaluateEntity) {
        this.evaluate = evaluate
    }

    object EvaluateDialogLauncher {
        fun show(entity: AppFbEvaluateEntity) {
            val activity = AppFbContext.currentActivity as? FragmentActivity
            val keyIsEvaluateDialog = SPUtils.getInt(activity, userScopedKey("keyIsEvaluateDialog"), 0)
            if (keyIsEvaluateDialog == 0 && activity != null){
                FbEvaluateDialog(entity).show(activity.supportFragmentManager, FbEvaluateDialog::class.java.getName())
            }

        }

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogEvaluateAlertBinding =
        DialogEvaluateAlertBinding.inflate(inflater, parent, false)

    override fun onStart() {
        super.onStart()
        // The window width is 85% of the screen width, so 1080 px gives 918 px, and the height
        // fits the content.
        applyDialogWindow(this, (ScreenUtils.getScreenWidth(context) * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FbAppRepository.logAccountEvent(FbEventLogKV.EVENT_LOG_MARK_OPEN.first, FbEventLogKV.EVENT_LOG_MARK_OPEN.second, null, null)
        // Remember that the rating prompt has already been shown
        SPUtils.put(getContext(), userScopedKey("keyIsEvaluateDialog"), 1)
        // Back presses and outside taps do not close the dialog, so it closes only through its
        // buttons or the review path.
        setCancelable(false)
        if (::evaluate.isInitialized) {
            binding!!.alertDialogTitle.setText(evaluate.title)
            binding!!.alertDialogContent.setText(evaluate.content)
        }
        binding!!.ivCloseEvaluate.setOnClickListener(DialogCloseClickListener(this, 1))
        binding!!.alertDialogCancel.setOnClickListener(MultiPreClickListener(this, 1))
        binding!!.alertDialogConfirm.clickWithTrigger {

            FbAppRepository.logAccountEvent(FbEventLogKV.EVENT_LOG_MARK_SURE.first, FbEventLogKV.EVENT_LOG_MARK_SURE.second, null, null)
            val onReviewDone = {
                this@FbEvaluateDialog.dismissAllowingStateLoss()
            }
            // Start the in-app review flow; close the dialog if it cannot be started
            runCatching {
                val activity = AppFbContext.currentActivity
                if (activity != null) {
                    // Uses the application context for the review manager when there is one and
                    // falls back to the activity otherwise.
                    val reviewContext: Context = activity.applicationContext ?: activity
                    val reviewManager = ReviewManagerFactory.create(reviewContext)
                    reviewManager.requestReviewFlow()
                        .addOnCompleteListener(ReviewFlowListener(reviewManager, activity, this@FbEvaluateDialog, onReviewDone))
                } else {
                    // With no current activity, no review is requested and the dialog stays open.
                    null
                }
            }.onFailure {
                // Any exception while creating the manager or requesting the flow closes the
                // dialog.
                dismissAllowingStateLoss()
            }
        }

    }

    companion object {
        const val DEFAULT_ID: Int = 0

    }
}
