/*
 * State entry that pairs a Long id, read from JSON key states_id, with an address.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

class LocationsStateEntity {
    @SerializedName("states_id")
    var statesId: Long = 0
    var address: String = ""
}
