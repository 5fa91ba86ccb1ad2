/*
 * Stores the first emitted value in resultRef, then throws AbortFlowException to stop the flow
 * from emitting more.
 */
package app.flow.state

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(val resultRef: Ref.ObjectRef<Any?>) :FlowCollector<Any?> {
    override suspend fun emit(element: Any?) {
        resultRef.element = element
        throw AbortFlowException(this)
    }
}
