package app.adapters

import com.dalravia.lib.common.fileload.FbResourceManager
import functions.ValueConsumer
import functions.ValueFunction

class ResourceTaskRunner(
    val kind: Int,
    val task: (Any?) -> Any?
) : ValueConsumer, ValueFunction {
    override fun accept(value: Any?) {
        // Both kinds simply forward the value to the task.
        when (kind) {
            0 -> task(value)
            else -> task(value)
        }
    }

    /**
     * apply ignores kind and always goes through FbResourceManager.mapPullResult.
     */
    override fun apply(value: Any?): Any? = FbResourceManager.mapPullResult(value, task)
}
