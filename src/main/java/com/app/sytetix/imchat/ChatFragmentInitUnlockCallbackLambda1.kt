/*
 * Advances the fragment's unlock layout with the received count, but only when it is positive; a
 * null value throws at the !!.
 */
package com.app.sytetix.imchat

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChatFragmentInitUnlockCallbackLambda1(private val chatFragment: ChatFragment) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        if (integer!! > 0) {
            chatFragment.fasUnlockLayout.next(true, integer)
        }
    }
}
