package app.callback2

import app.callback.ValueConsumer

class ActionConsumer(val action: (Any?) -> Unit) : ValueConsumer {

    /**
     * Passes the value straight to action; null reaches it unchanged.
     */
    override fun accept(t: Any?) = action(t)
}
