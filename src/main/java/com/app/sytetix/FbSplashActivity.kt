/*
 * Shows a splash screen, runs a short countdown, then routes to the next screen and closes itself.
 * onCreate either handles a relaunch over a running task, routing only when a push action is
 * present, or inflates the layout, starts a two-second timer and listens on the event bus for an
 * open-ad event. That event loads the ad image, keeps its action and restarts the timer with the
 * ad's stay time. When the countdown completes, openNextPage picks a route from login state and
 * the new-user flag, forwards any push data and finishes; the timer and bus subscriptions are
 * disposed on routing and in onDestroy.
 */
package com.app.sytetix

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppConfigManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIFbOpenAdEvent
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.thirdparty.fcm.FcmPushControl
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.res.getUser
import app.res.isLoggedIn
import app.res.loadImage
import app.ui.binding.FblsSplashBinding
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.login.GuardedSplashClickListener
import app.login.SplashActivityClickListener
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.NetworkUtils
import app.statusbar.StatusBarUtils
import java.util.concurrent.TimeUnit

/** 启动Splash */
class FbSplashActivity : AppCompatActivity() {
    private lateinit var binding: FblsSplashBinding
    /**
     * Only one countdown is meant to be live; each restart disposes the previous one so it cannot
     * complete as well.
     */
    private var timerSubscriber: Disposable? = null
    /**
     * Holds the bus subscription; once disposed, anything added to it later is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /** 开屏广告的action */
    var pendingAction:RouteActionEntity? = null

    // route to the next page and close the splash
    fun openNextPage() {
        // Stop the countdown and ad listener first so a late completion or ad event cannot route a
        // second time.
        timerSubscriber?.dispose()
        disposables.dispose()

        if (isLoggedIn()) {
            // A new-user value of zero or less takes route 2, carrying the push message as its
            // parameter, or an empty object when there is none.
            if (app.res.getUser().isNewUser <= 0) {
                val nextAction = RouteActionEntity(2)
                nextAction.param = FcmPushControl.getPushMessage(this.intent) ?: Any()
                AppFbContext.routeParser!!.parserRouteAction(this, nextAction)
            } else {
                // Route 4 is opened first; a push action is then parsed only to report its trace,
                // and malformed JSON yields null and is skipped.
                val nextAction = RouteActionEntity(4)
                AppFbContext.routeParser!!.parserRouteAction(this, nextAction)
                FcmPushControl.getPushMessage(intent)?.let { fcmPushMessage ->
                    fcmPushMessage.action?.let {
                        try {
                            Gson().fromJson<RouteActionEntity>(it, object : TypeToken<RouteActionEntity>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                    }?.takeIf { it.trace_id > 0 }?.let {
                        AppFbContext.routeParser!!.handleActionTrace(it)
                    }
                }
            }
        } else {
           val nextAction = RouteActionEntity(4)
            AppFbContext.routeParser!!.parserRouteAction(this, nextAction)
            FcmPushControl.getPushMessage(intent)?.let { fcmPushMessage ->
                fcmPushMessage.action?.let {
                    try {
                        Gson().fromJson<RouteActionEntity>(it, object : TypeToken<RouteActionEntity>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }?.takeIf { it.trace_id > 0 }?.let {
                    AppFbContext.routeParser!!.handleActionTrace(it)
                }
            }
        }

        // Every branch ends by closing the splash.
        finish()
    }

    private fun startNextPageTimer(seconds: Long) {
        timerSubscriber?.dispose()
        // intervalRange(1, seconds, 1, 1, SECONDS) emits one value per second after a one-second
        // delay, so with seconds = 2 completion fires after about two seconds, on the main thread.
        timerSubscriber = Flowable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {   }
            .doOnComplete { openNextPage() }
            .subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppConfigManager.pushEnabled = true
        // brought to front over an existing task: only handle the push action
        if (AppFbContext.taskStack.activities.size > 1 && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT!= 0 ){
            // The custom launcher action counts as a push without checking the intent's extras.
            val hasActionParam = if(intent?.action == "com.app.sytetix.launcher.fcm") true else  FcmPushControl.hasActionParam(intent)
            if(hasActionParam){
                openNextPage()
            }
            finish()
            return
        }
        binding = FblsSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusIcon(this)

        // When offline, only a toast is shown; no timer starts, so nothing here routes onward.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(resources.getString(R.string.error_fbls_no_net))
        } else {

            binding.adImage.setOnClickListener (GuardedSplashClickListener(this))
            startNextPageTimer(2)
            binding.timerLayout.show(true)

            binding.timerLayout.setOnClickListener(SplashActivityClickListener(this))
            // This second call disposes the timer started above, leaving a single two-second
            // countdown.
            startNextPageTimer(2)

            disposables.add(SimpleFbRxBus.observe(
                UIFbOpenAdEvent::class
            ) {
                // Skips UI changes once state is saved.
                if (supportFragmentManager.isStateSaved) return@observe
                binding.adImage.loadImage(
                    applicationContext,
                    it.openADData.banner?.cover ?: ""
                )
                pendingAction = it.openADData.action
                binding.timerLayout.show(true)
                // Stay times under 2 become 2; a stay time of 5 gives a five-second countdown
                // measured from this event.
                startNextPageTimer(seconds = 2L.coerceAtLeast(it.openADData.adStayTime))
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        timerSubscriber?.dispose()
        disposables.dispose()
    }


    companion object {
        const val defaultValue = 0
    }
}
