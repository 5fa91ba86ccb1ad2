/*
 * Adapts an untyped source to RxJava and Task callbacks: accept and apply cast it to a
 * one-argument function, and then casts it to a CountDownLatch and counts down.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import java.util.concurrent.CountDownLatch

/** The source is a Function1 for accept/apply, or a CountDownLatch for then. */
class LatchContinuation(val source: Any?) : Function<Any?, Any?>, Consumer<Any?>, Continuation<Any?, Any?> {
    override fun accept(o: Any?) { (source as Function1<Any?, Any?>).invoke(o) }
    /**
     * A non-null result of any other type throws ClassCastException here.
     */
    override fun apply(o: Any?): Any? = (source as Function1<Any?, Any?>).invoke(o) as AuthUserEntity?
    override fun then(task: Task<Any?>): Any? { (source as CountDownLatch).countDown(); return null }
}
