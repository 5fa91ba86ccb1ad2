package com.app.sytetix

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** App-wide subscriptions that FlinGoApplication.onTerminate disposes: the device-id lookup and the token refresh. */
object AppDisposables {
    var devIdObserver: Disposable? = null
    var devIdFlag: Long = 0L
    val tokenDisposable = CompositeDisposable()
}
