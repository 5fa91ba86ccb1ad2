/*
 * Serializable holder passing a media list with two integer type codes.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class MultipleMediaIntentBean : Serializable {
    var type: Int = 0
    var mediaList: List<FbMediaEntity> = emptyList()
    var sendType = 0
}
