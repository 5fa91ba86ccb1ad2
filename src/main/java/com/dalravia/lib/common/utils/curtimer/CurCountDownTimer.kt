/*
 * Drives many per-listener countdowns from one Android CountDownTimer that ticks every REFRESH_GAP
 * milliseconds with no practical end. register stores each listener's total duration and an
 * elapsed counter of zero. Each tick adds REFRESH_GAP to every counter and reports the remaining
 * time as days, hours, minutes and seconds. At zero a listener gets an all-zero tick and
 * onCountDownFinish, then no more ticks. Call startCountDown before register, because restarting
 * while a timer exists drops every listener.
 */
package com.dalravia.lib.common.utils.curtimer

import android.os.CountDownTimer
import java.util.LinkedList

/*
* 使用时 1.startCountDown 2.register 3.unregister
* */
class CurCountDownTimer {
    private var countDownTimer: CountDownTimer? = null
    private var callbackListenerList: LinkedList<ICountDownListener>? = null
    private var tempCallbackListenerList: LinkedList<ICountDownListener>? = null

    //每个回调接口注册的倒计时时长
    private var millisInFutureMap: HashMap<ICountDownListener, Long>? = null

    //每个回调接口已经过的时间
    private var millisTimeAgoMap: HashMap<ICountDownListener, Long>? = null

    fun cancelCountDownAndRemoveListener() {
        countDownTimer?.cancel()
        callbackListenerList?.clear()
        tempCallbackListenerList?.clear()
        millisInFutureMap?.clear()
        millisTimeAgoMap?.clear()
    }

    /**
     * 页面相对短时间的倒计时使用，离开页面cancelCountDownAndRemoveListener
     * [ICountDownListener.onCountDownFinish]倒计时时间到
     * [unregister]取消倒计时回调（倒计时还是会继续执行，只是没有回调）
     * */
    fun register(countDownListener: ICountDownListener, millisInFuture: Long) {
        if (callbackListenerList == null) callbackListenerList = LinkedList()
        if (tempCallbackListenerList == null) tempCallbackListenerList = LinkedList()
        if (millisInFutureMap == null) millisInFutureMap = HashMap()
        if (millisTimeAgoMap == null) millisTimeAgoMap = HashMap()
        // Unregistering first means a repeated register of the same listener restarts its elapsed
        // time at zero rather than adding it twice.
        unregister(countDownListener)
        callbackListenerList?.add(countDownListener)
        millisInFutureMap?.put(countDownListener, millisInFuture)
        millisTimeAgoMap?.put(countDownListener, 0)
    }

    fun unregister(countDownListener: ICountDownListener) {
        millisInFutureMap?.remove(countDownListener)
        callbackListenerList?.remove(countDownListener)
        millisTimeAgoMap?.remove(countDownListener)
    }

    fun startCountDown() {
        if (countDownTimer != null) cancelCountDownAndRemoveListener()
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, REFRESH_GAP) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks loop over a copy because callDayHourMinuteSecond may remove a finished
                // listener from callbackListenerList mid-loop.
                tempCallbackListenerList?.clear()
                if (callbackListenerList.isNullOrEmpty()) return
                tempCallbackListenerList?.addAll(callbackListenerList!!)
                tempCallbackListenerList?.forEach {
                    // Elapsed time grows by a fixed REFRESH_GAP per tick rather than being read
                    // from a clock.
                    val timeAgo: Long = millisTimeAgoMap?.get(it)!! + REFRESH_GAP
                    millisTimeAgoMap?.put(it, timeAgo)
                    callDayHourMinuteSecond(millisInFutureMap?.get(it)!!, it)
                }
            }

            override fun onFinish() {
            }
        }.apply {
            start()
        }
    }

    private fun callDayHourMinuteSecond(millis: Long, listener: ICountDownListener) {
        if (millisTimeAgoMap == null) return
        val diffMillis = millis - millisTimeAgoMap?.get(listener)!!
        when {
            diffMillis <= 0 -> {
                listener.onCountDownTick(0, 0, 0, 0)
                listener.onCountDownFinish()
                callbackListenerList?.remove(listener)
            }

            else -> {
                // Example: 90,061,000 ms left gives 1 day (86,400,000). The remaining 3,661,000
                // gives 1 hour, 61,000 gives 1 minute and 1,000 gives 1 second.
                val day = diffMillis / DAY_MILLIS
                val hour = (diffMillis - day * DAY_MILLIS) / HOUR_MILLIS
                val minute =
                    (diffMillis - day * DAY_MILLIS - hour * HOUR_MILLIS) / MINUTE_MILLIS
                val second =
                    (diffMillis - day * DAY_MILLIS - hour * HOUR_MILLIS - minute * MINUTE_MILLIS) / REFRESH_GAP
                listener.onCountDownTick(day, hour, minute, second)
            }
        }
    }

    fun showCountDownTimer(millis: Long, countDownListener: ICountDownListener) {
        // Reports the remaining time for the given total against the listener's current elapsed
        // count at once, without waiting for a tick.
        callDayHourMinuteSecond(millis, countDownListener)
    }
}
