/*
 * Data event wrapping a NetworkState that may be null; equality compares that state.
 */
package com.dalravia.lib.common.appevents

import com.dalravia.lib.common.utils.NetworkState

data class UINetStateChangedEvent(val state: NetworkState?)
