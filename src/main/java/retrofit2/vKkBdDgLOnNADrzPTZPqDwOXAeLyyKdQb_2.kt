/*
 * Turns each call of a service method into its return value. invoke builds a new InvocationCall
 * from the three constructor values and the call's arguments, then passes it to the abstract
 * vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo, which each subclass fills. DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2
 * and vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 adapt the call, take the Continuation from the last
 * argument, wrap it in a cancellable and register a callback on the adapted call.
 * vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_3 returns the adapter's output directly.
 */
package retrofit2

import BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2
import BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2
import orfWtHxGbBVUjMzZBLaLnsuqUAuhIUE.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2
import orfWtHxGbBVUjMzZBLaLnsuqUAuhIUE.rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2
import servicecall.AwaitCallback
import servicecall.InvocationCall
import servicecall.NullableAwaitCallback
import servicecall.ServiceMethodBase
import servicecall.UploadResultMapper

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2

/**
 * Creates an [InvocationCall] for every invocation and turns it into the method's return value
 * through [vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo].
 *
 * @param ResponseT The deserialized body type of each HTTP response.
 * @param ReturnT   The return type declared on the service method.
 */
abstract class vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2<ResponseT, ReturnT>(
    val vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb: YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2,
    val DLzdQuiUNYkkKgkdrpwzzqiRITIaLk: XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2,
    val vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo: YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2<rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2, ResponseT>,
) : ServiceMethodBase<ReturnT>() {
    /**
     * Final, so every subclass shares this build-then-delegate sequence and only the delegated
     * step varies.
     */
    final override fun invoke(args: Array<Any?>): ReturnT {
        // A new InvocationCall is made per invocation, so no call object is shared between
        // invocations.
        val call = InvocationCall(
            vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb,
            args,
            DLzdQuiUNYkkKgkdrpwzzqiRITIaLk,
            vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo,
        )
        // ReturnT is erased, so this cast is not checked here; a wrong type only fails where the
        // caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(call, args) as ReturnT
    }

    /**
     * Receives the per-invocation call and the raw argument array; its result becomes invoke's
     * return value.
     */
    abstract fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(call: InvocationCall<ResponseT>, args: Array<Any?>): Any?

    /**
     * Adapts the call and suspends until it delivers its body.
     */
    class DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2<ResponseT>(
        retrofit: YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2,
        requestFactory: XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2,
        responseConverter: YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2<rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2, ResponseT>,
        val XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy: BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2<ResponseT, BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2<ResponseT>>,
    ) : vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2<ResponseT, Any?>(retrofit, requestFactory, responseConverter) {
        // Selects the NullableAwaitCallback path when true and the AwaitCallback path when false;
        // it is initialised to false.
        val yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX: Boolean = false

        override fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(call: InvocationCall<ResponseT>, args: Array<Any?>): Any? {
            // Everything below assumes args is non-empty with a Continuation last: an empty array
            // fails at index args.size - 1, which is -1.
            val adaptedCall = XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(call)
            // The continuation of the suspending service method is passed as the last argument.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            val result: Any?
            if (yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX) {
                // The cancellable is built on continuation.intercepted(), the Continuation wrapped
                // by its context's interceptor, not on the raw argument.
                val cancellable = yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2(1, continuation.intercepted())
                // The await lambda wraps adaptedCall and is handed to the cancellable before the
                // callback is registered on adaptedCall.
                cancellable.lOClVINjVsStLZzxRxphqtTmymSTSqe(
                    `KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2`(adaptedCall)
                )
                // NullableAwaitCallback holds the same cancellable, linking adaptedCall's outcome
                // to this invocation's Continuation.
                adaptedCall.syWGOnfpNwfDwvpcioFySJeZHIeiTuX(NullableAwaitCallback(cancellable))
                // The cancellable's AngzVolLVoyXoGpPruFDLFDjNDHfFDp value is what this method
                // returns and what invoke passes back to the caller.
                result = cancellable.AngzVolLVoyXoGpPruFDLFDjNDHfFDp()
            } else {
                val cancellable = yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2(1, continuation.intercepted())
                cancellable.lOClVINjVsStLZzxRxphqtTmymSTSqe(
                    `KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1`(adaptedCall)
                )
                // AwaitCallback holds the cancellable here, as NullableAwaitCallback does in the
                // other branch.
                adaptedCall.syWGOnfpNwfDwvpcioFySJeZHIeiTuX(AwaitCallback(cancellable))
                result = cancellable.AngzVolLVoyXoGpPruFDLFDjNDHfFDp()
            }
            return result
        }
    }

    /**
     * Adapts the call and suspends until it delivers its response.
     */
    class vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2<ResponseT>(
        retrofit: YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2,
        requestFactory: XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2,
        responseConverter: YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2<rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2, ResponseT>,
        val XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy: BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2<ResponseT, BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2<ResponseT>>,
    ) : vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2<ResponseT, Any?>(retrofit, requestFactory, responseConverter) {
        override fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(
            call: InvocationCall<ResponseT>,
            args: Array<Any?>,
        ): Any? {
            // Same adaptation as in DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2, with the same non-empty args
            // precondition for the continuation lookup below.
            val adaptedCall = XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(call)
            // The continuation of the suspending service method is passed as the last argument.
            @Suppress("UNCHECKED_CAST")
            val continuation = args[args.size - 1] as Continuation<Any?>
            val cancellable = yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2(1, continuation.intercepted())
            // Uses the awaitResponse lambda rather than either await lambda of
            // DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.
            cancellable.lOClVINjVsStLZzxRxphqtTmymSTSqe(
                `KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1`(adaptedCall)
            )
            // UploadResultMapper is the callback here and wraps the cancellable created above.
            adaptedCall.syWGOnfpNwfDwvpcioFySJeZHIeiTuX(UploadResultMapper(cancellable))
            return cancellable.AngzVolLVoyXoGpPruFDLFDjNDHfFDp()
        }
    }

    /**
     * Returns whatever the call adapter makes of the call.
     */
    class vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_3<ResponseT, ReturnT>(
        retrofit: YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV_2,
        requestFactory: XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2,
        responseConverter: YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2<rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2, ResponseT>,
        val XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy: BtWVSUCbMoGCtyjMdgXNiCOOhbiLGvFRm.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2<ResponseT, ReturnT>,
    ) : vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2<ResponseT, ReturnT>(retrofit, requestFactory, responseConverter) {
        /**
         * No continuation is taken and args is not read, so an empty array is fine here; invoke
         * casts the adapter's output and returns it.
         */
        override fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(call: InvocationCall<ResponseT>, args: Array<Any?>): Any? =
            XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(call)
    }
}
