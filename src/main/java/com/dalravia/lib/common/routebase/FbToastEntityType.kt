/*
 * Gson type token that lets route parameters deserialize into FbToastEntity.
 */
package com.dalravia.lib.common.routebase

import com.dalravia.lib.common.comentity.FbToastEntity
import com.google.gson.reflect.TypeToken

class FbToastEntityType : TypeToken<FbToastEntity>()
