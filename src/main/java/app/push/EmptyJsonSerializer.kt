package app.push

import callbacks.Action
import com.google.gson.Gson
import kotlin.jvm.internal.Intrinsics

class EmptyJsonSerializer(index: Int, eventTime: EventListener.EventTime, flag: Boolean) : Action.Invocable {

companion object {

    // Serializes an empty object; a null result is reported with the given message
    @JvmStatic
    fun Gson.serializeEmpty(name: String): String {
        // Gson writes a plain Any with no fields as "{}".
        val json = this.toJson(Any())
        Intrinsics.checkNotNullExpressionValue(json, name)
        return json
    }
}

    /**
     * Non-EventListener listeners throw ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as EventListener).onIndexedEvent()
    }

}
