/*
 * Pairs optional share content with a channel string, which defaults to empty.
 */
package com.dalravia.lib.common.comentity

class ShareChannelEntity {
    var share: ShareFbEntity? = null
    var channel: String = ""
}
