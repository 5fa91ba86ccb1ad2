/*
 * As a Consumer it feeds each value to the task and ignores the outcome; as a Function it passes
 * the value and task to FbResourceManager.mapPullResult, whatever kind holds.
 */
package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.fileload.FbResourceManager

class ResourceTaskRunner(
    val kind: Int,
    val task: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(value: Any?) {
        // Both kinds simply forward the value to the task.
        when (kind) {
            0 -> task(value)
            else -> task(value)
        }
    }

    override fun apply(value: Any?): Any? = FbResourceManager.mapPullResult(value, task)
}
