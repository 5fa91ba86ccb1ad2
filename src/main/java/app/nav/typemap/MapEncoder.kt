/*
 * Flattens a value into a map from argument names to lists of strings, driven by callbacks from
 * the base encoder. The index callback records which element comes next. storeElement then turns
 * that index into a name through the serializer, finds that name's NavType in typeMap and stores
 * its string form. encodeToMap starts the walk and returns a copy, and because values is never
 * cleared, reusing one instance carries old entries over.
 */
package app.nav.typemap

import FoOiiTtxFgzGGGVqgFiszaFipRAPlGITrA.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2
import FoOiiTtxFgzGGGVqgFiszaFipRAPlGITrA.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2
import FoOiiTtxFgzGGGVqgFiszaFipRAPlGITrA.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
import QzrZMxvIxKaGYTwfydalZAjSIFJYxrPvL.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
import WcInulUHQptpLACfsjZSlRiFLiNkRjv.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2
import androidx.navigation.NavType

/**
 * Encodes a value into a map from each argument name to its serialized values,
 * using the NavType registered for that argument in the type map.
 */
class MapEncoder<T>(
    val serializer: vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2<T>,
    typeMap: LinkedHashMap<String, NavType<Any?>>
) : vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2() {
    val typeMap: Map<String, NavType<Any?>> = typeMap
    val module: DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 = XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb
    val values = LinkedHashMap<String, List<String>>()
    var currentIndex = -1

    fun storeElement(value: Any?) {
        val currentName = serializer.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb().vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(currentIndex)
        // A name with no entry in typeMap stops encoding with IllegalStateException.
        val argType = typeMap[currentName]
            ?: throw IllegalStateException("Cannot find NavType for argument $currentName. Please provide NavType through typeMap.")
        // The list-style NavType supplies its own list, and any other type yields a one-element
        // list.
        val serialized: List<String> = when (argType) {
            is MJaQxiuxFhjAFfcZRvzjtqATBNGbFs.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2<Any?> ->
                argType.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw(value)
            else -> listOf(argType.serializeAsValue(value))
        }
        // A repeated name replaces the earlier list.
        values[currentName] = serialized
    }

    fun encodeToMap(value: Any): Map<String, List<String>> {
        // Calls the superclass version rather than the override below, which would store the whole
        // value under the current name.
        super.YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV(serializer, value as T)
        return values.toMap()
    }

    override fun ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY(value: Any) {
        storeElement(value)
    }

    override fun <T> YtbhKhdAFZLbFedaJMnRMYUQGmFKABqV(
        serializer: QzrZMxvIxKaGYTwfydalZAjSIFJYxrPvL.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2<in T>,
        value: T
    ) {
        storeElement(value)
    }

    override fun lOClVINjVsStLZzxRxphqtTmymSTSqe(descriptor: yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2, index: Int) {
        currentIndex = index
    }

    override fun rywrmydksWekLqKHhPmNEoacZiWqqEBK(): DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 = module
}
