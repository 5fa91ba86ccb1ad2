/*
 * Registers the device for push from a WorkManager worker. It checks whether the Play services
 * sign-in activity resolves and whether the availability checker reports SUCCESS. On SUCCESS it
 * requests the FCM token. Otherwise, if that activity exists, it enqueues another run of itself
 * after an exponential delay. The shared static retryCount links runs in the same process: it
 * grows with each scheduled retry and is reset to 0 on SUCCESS.
 */
package com.dalravia.lib.thirdparty.fcm

import pushlog.PushLogger
import app.push.FcmTokenListener
import pushregistrar.PushRegistrar
import pushstate.PlayServicesChecker
import pushstate.PushFlags
import workscheduler.WorkScheduler
import workrequest.OneTimeRequest
import workrequest.WorkConstraints

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.common.ConnectionResult
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.pow

class RegisterFcmPushWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * retryCount is static, so every worker instance in the process reads and changes the same
     * value.
     */
    companion object {
        private const val TAG = "PushControl"

        /**
         * 记录注册重试次数
         */
        @JvmField
        var retryCount: Int = 0
    }

    override fun doWork(): Result {
        Log.d(TAG, "RegisterPushWorker doWork")
        val context = applicationContext
        val pm = context.packageManager

        val googleServicesSignInIntent = Intent()
        googleServicesSignInIntent.setClassName(
            "com.google.android.gms",
            "com.google.android.gms.signin.activity.SignInActivity"
        )
        // resolveActivity returns null when no installed activity matches, so this is true only if
        // that sign-in activity exists on the device.
        val isGoogleServiceInstalled =
            googleServicesSignInIntent.resolveActivity(pm) != null

        // 检查Google服务是否可用以及GetPush功能是否开启
        val connectionResult = PlayServicesChecker.instance.checkAvailability(context)
        val isGeTuiTurnedOn = PushFlags.geTuiTurnedOn
        // 谷歌服务连接状态码为 ConnectionResult.SERVICE_MISSING，则为当前设备不含谷歌服务，如果是需要用户操作的错误类型也是当前不可用
        val isGoogleServiceAvailable =
            connectionResult == ConnectionResult.SERVICE_MISSING ||        //谷歌服务不存在
                    connectionResult == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||  //谷歌服务需要升级
                    connectionResult == ConnectionResult.SERVICE_DISABLED ||  //谷歌服务不可用
                    connectionResult == ConnectionResult.SERVICE_INVALID         //谷歌服务无效
        // Despite its name, this is true only when the check returns SUCCESS, and it alone picks
        // the FCM branch; the error-code flag above is only logged.
        val isGoogleServiceNotAvailable = connectionResult == ConnectionResult.SUCCESS // SUCCESS表示 谷歌服务可用
        Log.d(
            TAG,
            "connectionResult = $connectionResult, isUserResolvableError = $isGoogleServiceAvailable, " +
                    "isGPSExist='$isGoogleServiceInstalled', isGPAvailable='$isGoogleServiceNotAvailable'"
        )

        // The counter is reset so that a later failure starts the backoff again at its first step.
        // The token arrives asynchronously through FcmTokenListener.
        if (isGoogleServiceNotAvailable) {
            retryCount = 0
            Log.d(TAG, "start register with Fcm")
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())
        } else if (isGoogleServiceInstalled && retryCount <= 1) { // 谷歌服务存在，则重试
            if (PushRegistrar.instance == null) {
                PushRegistrar.instance = PushRegistrar()
            }
            scheduleRetryForRegisterPushProvider()
        } else {
            //谷歌服务不可用，不使用谷歌服务注册
            Log.d(TAG, "register with GeTui, isGeTuiTurnedOn = $isGeTuiTurnedOn")
        }
        // Every branch reports success, so further attempts come only from the newly enqueued
        // request, not from a WorkManager retry result.
        return Result.success()
    }

    private fun scheduleRetryForRegisterPushProvider() {
        PushLogger.log("scheduleRetryForRegisterPushProvider()")

        // The counter is incremented before the delay is computed, so the first retry uses
        // exponent 1.
        retryCount++
        var delayInMillis = 0.toLong()
        when {
            retryCount < 0 -> {
                PushLogger.defaultLogger.warn("retry count cannot less than 0.")
                delayInMillis = 0
            }
            else -> {    //指数级的延迟重试时间 (2的次幂 * 5秒) 最长不能超过一天
                // For example, a count of 1 gives 2^1 = 2, which becomes 10 000 ms; a count of 2
                // gives 4, which becomes 20 000 ms.
                val powRetryCount = 2.0.pow(abs(retryCount).toDouble()).toInt()
                delayInMillis =
                    TimeUnit.SECONDS.toMillis(powRetryCount.toLong()) * 5L
                // Whatever the count, the delay is capped at one day (86 400 000 ms).
                val maxRetryMills = TimeUnit.DAYS.toMillis(1)
                if (delayInMillis > maxRetryMills) delayInMillis =
                    maxRetryMills
                PushLogger.d("ExponentialOffset = %s", delayInMillis)
            }
        }

        val requestBuilder = OneTimeRequest.OneTimeBuilder(RegisterFcmPushWorker::class.java)

        // 默认不要求网络，这里改为要求联网
        var requiredNetworkType = NetworkType.NOT_REQUIRED
        val contentUriTriggers = LinkedHashSet<Any>()
        // This overrides the default, so the retry waits until a network connection exists.
        requiredNetworkType = NetworkType.CONNECTED
        val triggers =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) contentUriTriggers.toSet() else emptySet()
        requestBuilder.spec.constraints = WorkConstraints(
            requiredNetworkType,
            false, false, false, false, -1L, -1L, triggers
        )

        // Converting from MILLISECONDS to millis leaves the value unchanged.
        requestBuilder.spec.initialDelay = TimeUnit.MILLISECONDS.toMillis(delayInMillis)
        // This throws IllegalArgumentException if the current time plus the delay would overflow a
        // Long.
        require(Long.MAX_VALUE - System.currentTimeMillis() > requestBuilder.spec.initialDelay) {
            "The given initial delay is too large and will cause an overflow!"
        }
        val request = requestBuilder.build()

        // A missing scheduler throws here, so doWork fails with an exception instead of returning
        // success.
        val workScheduler = WorkScheduler.getInstance()
            ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
        // The single request is enqueued with the REPLACE policy.
        workScheduler.enqueueAll(ExistingWorkPolicy.REPLACE, Collections.singletonList(request))
    }
}
