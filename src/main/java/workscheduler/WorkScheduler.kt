package workscheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl

/** The app's WorkManager, or null from getInstance() while WorkManager is not initialised. */
class WorkScheduler(private val workManager: WorkManagerImpl) {

    /** Enqueues the requests as one unique work named after their worker, under the given policy. */
    fun enqueueAll(policy: ExistingWorkPolicy, requests: List<OneTimeWorkRequest>) {
        workManager.beginUniqueWork(requests[0].workSpec.workerClassName, policy, requests).enqueue()
    }

    companion object {
        @JvmStatic
        fun getInstance(): WorkScheduler? = WorkManagerImpl.getInstance()?.let { WorkScheduler(it) }
    }
}
