/*
 * Subclassing TypeToken captures FbUpdateEntity as a type Gson can deserialize into.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.comentity.FbUpdateEntity
import com.google.gson.reflect.TypeToken

class FbUpdateEntityTypeToken : TypeToken<FbUpdateEntity>()
