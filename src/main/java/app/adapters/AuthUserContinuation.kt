/*
 * Lets one stored object act as an RxJava Consumer, an RxJava Function or a Play services Task
 * Continuation, with each method casting block to the shape it needs.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comentity.AuthUserEntity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils

// Holds either a callback function or a TaskCompletionSource, depending on which interface is used.
class AuthUserContinuation(
    val block: Any,
) : Consumer<Any?>, Function<Any?, Any?>, Continuation<Any?, Any?> {
    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (block as (Any?) -> Unit).invoke(value)
    }

    /**
     * The result is cast to AuthUserEntity?, so a lambda that returns any other type fails with
     * ClassCastException.
     */
    override fun apply(value: Any?): AuthUserEntity? {
        @Suppress("UNCHECKED_CAST")
        return (block as (Any?) -> AuthUserEntity?).invoke(value)
    }

    /**
     * Needs block to be a TaskCompletionSource.
     */
    override fun then(task: Task<Any?>?): Any? {
        @Suppress("UNCHECKED_CAST")
        return Utils.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy(block as TaskCompletionSource<Any?>, task)
    }
}
