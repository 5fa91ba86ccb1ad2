/*
 * Data class pairing a mutable list of media entities with a lastid string.
 */
package com.app.sytetix.appbeans

import com.dalravia.lib.common.comentity.FbMediaEntity

data class UIPrivateListResult(var list : ArrayList<FbMediaEntity>, var lastid : String)
