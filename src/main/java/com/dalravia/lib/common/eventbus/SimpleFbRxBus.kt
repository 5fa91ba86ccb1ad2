package com.dalravia.lib.common.eventbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KClass

object SimpleFbRxBus {
    /**
     * Serialized so post() can be called from several threads at once. Nothing is replayed, so
     * events posted before observe() are never delivered.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(any: Any) {
        bus.onNext(any)
    }

    fun observe(event: KClass<*>, block: (data: Any) -> Unit): io.reactivex.disposables.Disposable {
        // Handlers run on the main thread. Dispose the returned Disposable to stop them.
        return bus.ofType(event.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Errors thrown by the handler are ignored so the subscription stays alive
                    runCatching {
                        block(it!!)
                    }
                }
    }

    fun observe(clazz: Class<*>, block: (data: Any) -> Unit): io.reactivex.disposables.Disposable {
        return bus.ofType(clazz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Errors thrown by the handler are ignored so the subscription stays alive
                    runCatching {
                        block(it)
                    }
                }
    }
}
