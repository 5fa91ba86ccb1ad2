/*
 * Pairs a message type string with optional content of any type.
 */
package com.dalravia.lib.common.comentity

data class WebNotifyData<T>(var msg_type: String = "", var content:T?=null)
