/*
 * Gson type token that lets route parameters deserialize into AlertComEntity.
 */
package com.dalravia.lib.common.routebase

import com.dalravia.lib.common.comentity.AlertComEntity
import com.google.gson.reflect.TypeToken

class AlertComEntityType : TypeToken<AlertComEntity>()
