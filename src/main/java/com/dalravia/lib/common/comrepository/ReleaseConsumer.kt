/*
 * Routes each consumed value by type, like AvatarLoader, and also acts as a PlayBack callback that
 * cancels the Subscription it is given.
 */
package com.dalravia.lib.common.comrepository

import io.reactivex.functions.Consumer
import listeners.Callbacks
import app.push.Subscription

class ReleaseConsumer(@JvmField val target: Any?, @JvmField val type: Int) : Consumer<Any?>, Callbacks.PlayBack<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            // In both branches target must be a one-argument function, or the cast throws.
            0 -> CommonRepository.acceptLocationSwitch(t, target as (Any?) -> Unit)
            else -> (target as (Any?) -> Unit).invoke(t)
        }
    }

    override fun invoke(callback: Any?) {
        (callback as Subscription).cancelMyQuestion()
    }
}
