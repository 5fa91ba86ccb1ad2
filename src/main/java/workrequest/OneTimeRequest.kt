/*
 * Callers set a OneTimeBuilder's Spec fields and then call build, which reads them at that moment;
 * with the defaults, the request has no constraints and no delay.
 */
package workrequest

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/** One-time WorkManager request whose spec (constraints, initial delay) is set field by field. */
object OneTimeRequest {
    class Spec {
        var constraints: Constraints = Constraints.NONE
        var initialDelay: Long = 0L
    }

    class OneTimeBuilder(private val workerClass: Class<out ListenableWorker>) {
        val spec = Spec()

        /**
         * initialDelay counts milliseconds, so 1500 holds the work back by 1.5 s.
         */
        fun build(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(spec.constraints)
            .setInitialDelay(spec.initialDelay, TimeUnit.MILLISECONDS)
            .build()
    }
}
