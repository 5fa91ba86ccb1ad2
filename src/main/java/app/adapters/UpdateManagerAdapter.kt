package app.adapters

import com.dalravia.lib.common.fileload.UpdateManager

class UpdateManagerAdapter(
    val block: (Any?) -> Any?,
) : ChatCallbacks.ValueFunction, ChatCallbacks.ValueConsumer {
    override fun apply(value: Any?): Any? {
        return block.invoke(value)
    }

    /**
     * Unlike apply, accept passes block to UpdateManager instead of calling it.
     */
    override fun accept(value: Any?) {
        UpdateManager.acceptDownloadedApk(value, block)
    }
}
