/*
 * Routes one owner object through three callback interfaces and casts it differently in each: to a
 * view model for the Consumer, to a function for the Function, and to a
 * SessionReportingCoordinator for the task Continuation.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.app.sytetix.main.me.ProfileFbViewModel
import com.dalravia.lib.common.comentity.UserHideStatusEntity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator

class ProfileViewModelCallback(
    val owner: Any
) : Function<Any?, Any?>, Consumer<Any?>, Continuation<Any?, Any?> {
    /**
     * The incoming value is ignored, and each call requests profile info with a new Any() as its
     * argument.
     */
    override fun accept(value: Any?) {
        val viewModel = owner as ProfileFbViewModel
        viewModel.lastError.getUserProfileInfo(Any())
    }

    override fun apply(value: Any?): Any? = (owner as (Any?) -> Any?)(value) as UserHideStatusEntity?

    override fun then(task: Task<Any?>): Any? = SessionReportingCoordinator
        .vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(owner as SessionReportingCoordinator, task)
}
