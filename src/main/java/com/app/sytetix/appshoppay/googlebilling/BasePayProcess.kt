package com.app.sytetix.appshoppay.googlebilling

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the pay processes: the requests a process starts are held in disposables.
 */
abstract class BasePayProcess {
    var disposables: CompositeDisposable? = CompositeDisposable()
}
