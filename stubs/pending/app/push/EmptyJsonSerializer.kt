// Stand-in (stubs/pending) while the project's app/push/EmptyJsonSerializer.kt is not in the build (its class
// implements the missing callbacks.Action.Invocable); see pending/Pending.kt. Only the companion's
// Gson.serializeEmpty, which FbSynMsgEx calls, is here: it serializes an empty object.
package app.push

class EmptyJsonSerializer {
    companion object {
        @JvmStatic
        fun com.google.gson.Gson.serializeEmpty(name: String): String = toJson(Any())
    }
}
