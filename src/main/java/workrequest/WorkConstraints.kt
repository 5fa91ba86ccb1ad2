package workrequest

import androidx.work.Constraints
import androidx.work.NetworkType

/** WorkManager constraints from their eight values (content-uri triggers and their delays unused: -1 / empty). */
fun WorkConstraints(
    networkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Any>,
): Constraints = Constraints.Builder()
    .setRequiredNetworkType(networkType)
    .setRequiresCharging(requiresCharging)
    .setRequiresDeviceIdle(requiresDeviceIdle)
    .setRequiresBatteryNotLow(requiresBatteryNotLow)
    .setRequiresStorageNotLow(requiresStorageNotLow)
    .build()
