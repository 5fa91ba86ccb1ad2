/*
 * Describes one user mention in text, located by start and length; equality and hashing use the
 * user id alone.
 */
package com.dalravia.lib.common.comentity

data class FbChatAtInfo(
        val userId: String,
        val nickname: String,
        var param: Any? = null
) {
    var start: Int = 0
    var length: Int = 0
    val end: Int
        get() {
            // Start 4 with length 6 gives end 10.
            return start + length
        }

    // Two mentions are equal when they refer to the same user
    override fun equals(other: Any?): Boolean {
        return (other as? FbChatAtInfo)?.run {
            userId == this@FbChatAtInfo.userId
        } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes only userId, which keeps it consistent with equals.
        var result = userId.hashCode()
        return result
    }
}
