/*
 * Handles the result of requesting ReviewInfo. On success it launches the review flow and passes
 * that flow's completion to ReviewCompleteListener with the same callback and dialog. On failure
 * it dismisses the dialog at once.
 */
package app.dialog.actions

import android.app.Activity
import com.app.sytetix.widgets.fbdialog.FbEvaluateDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewInfo

class ReviewFlowListener(private val manager: ReviewManager,
                         private val activity: Activity,
                         private val dialog: FbEvaluateDialog,
                         private val onComplete: () -> Unit) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The result is read only after isSuccessful is confirmed, because the Tasks API
            // throws when the result of a failed task is read.
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(
                ReviewCompleteListener(reviewInfo, onComplete, dialog)
            )
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
