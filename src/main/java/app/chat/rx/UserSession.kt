/*
 * Forwards each accepted value to the stored function, cast at every call.
 */
package app.chat.rx

import io.reactivex.functions.Consumer
import com.google.android.exoplayer2.LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF_2

class UserSession(val function: Any?) : Consumer<Any?>,
    LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF_2.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX_2 {
    override fun accept(t: Any?) {
        (function as (Any?) -> Unit).invoke(t)
    }
}
