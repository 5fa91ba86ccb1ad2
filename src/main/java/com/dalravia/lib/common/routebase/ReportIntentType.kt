/*
 * Gson type token that lets route parameters deserialize into ReportIntent.
 */
package com.dalravia.lib.common.routebase

import com.dalravia.lib.common.comentity.ReportIntent
import com.google.gson.reflect.TypeToken

class ReportIntentType : TypeToken<ReportIntent>()
