/*
 * This is the last step of the review chain. When the review flow task finishes, it runs the
 * callback only if the task succeeded and a ReviewInfo exists; otherwise it dismisses the evaluate
 * dialog.
 */
package app.dialog.actions

import com.app.sytetix.widgets.fbdialog.FbEvaluateDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewCompleteListener(
    private val reviewInfo: ReviewInfo?,
    private val onComplete: () -> Unit,
    private val dialog: FbEvaluateDialog
) : OnCompleteListener<Void> {
    override fun onComplete(reviewTask: Task<Void>) {
        val success = reviewTask.isSuccessful && reviewInfo != null
        if (success) {
            onComplete.invoke()
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
