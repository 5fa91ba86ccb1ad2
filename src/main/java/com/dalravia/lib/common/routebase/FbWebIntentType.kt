/*
 * Gson type token that lets route parameters deserialize into FbWebIntent.
 */
package com.dalravia.lib.common.routebase

import com.dalravia.lib.common.comentity.FbWebIntent
import com.google.gson.reflect.TypeToken

class FbWebIntentType : TypeToken<FbWebIntent>()
