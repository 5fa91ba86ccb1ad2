/*
 * Provides one process-wide event bus: post pushes any object into a shared PublishSubject, and
 * each observe or subscribe variant filters that stream by type and runs its handler on the
 * Android main thread. A PublishSubject keeps no past items, so a handler sees only events posted
 * after it subscribed, and delivery continues until the returned handle is disposed.
 */
package com.dalravia.lib.common.eventbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KClass

object SimpleFbRxBus {
    @JvmField
    val bus = PublishSubject.create<Any>().toSerialized()

    fun getBus(): SimpleFbRxBus = this

    @JvmStatic
    fun post(any: Any) {
        bus.onNext(any)
    }

    fun <T : Any> observe(event: KClass<T>, block: (data: T) -> Unit): io.reactivex.disposables.Disposable {
        return observe(event.java, block)
    }

    fun <T : Any> observe(clazz: Class<T>, block: (data: T) -> Unit): io.reactivex.disposables.Disposable {
        // ofType is an instance check, so observing a supertype also receives events of its
        // subclasses.
        return bus.ofType(clazz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Errors thrown by the handler are ignored so the subscription stays alive
                    runCatching {
                        block(it)
                    }
                }
    }

    inline fun <reified T : Any> observe(noinline block: (data: T) -> Unit): io.reactivex.disposables.Disposable =
        observe(T::class, block)

    /** Same as observe(), handing back the observer itself. */
    fun <T : Any> subscribe(event: KClass<T>, block: (data: T) -> Unit): LambdaObserver<T> =
        bus.ofType(event.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(LambdaObserver<T>({ runCatching { block(it) } },
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
}
