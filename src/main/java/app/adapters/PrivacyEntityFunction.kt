package app.adapters

import com.app.sytetix.appbeans.PrivacyLookFbEntity

class PrivacyEntityFunction(val callback: (Any?) -> Any?) : ChatCallbacks.ValueFunction, ChatCallbacks.ValueConsumer {
    override fun accept(o: Any?) { callback(o) }
    /**
     * A result that is neither a PrivacyLookFbEntity nor null throws ClassCastException.
     */
    override fun apply(o: Any?): Any? = callback(o) as PrivacyLookFbEntity?
}
