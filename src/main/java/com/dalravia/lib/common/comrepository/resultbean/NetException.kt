/*
 * Network error carrying a code, whose message returns msg as given rather than the formatted code
 * and message text.
 */
package com.dalravia.lib.common.comrepository.resultbean

class NetException(val code: Int, private val msg: String?) :
    Exception(String.format("code=%s, message=%s", code, msg)) {

    override val message: String?
        get() = msg
}
