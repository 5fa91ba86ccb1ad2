package com.dalravia.lib.common.comrepository

import io.reactivex.functions.Consumer

/**
 * Only type 0 goes through CommonRepository; every other type skips it.
 */
class AvatarLoader(@JvmField val type: Int, @JvmField val function: (Any?) -> Unit) : Consumer<Any?> {

    // Type 0 hands the value to the repository handler, any other type passes it straight to the function
    override fun accept(t: Any?) {
        when (type) {
            0 -> CommonRepository.acceptOnlineUsers(t, function)
            else -> function.invoke(t)
        }
    }
}
