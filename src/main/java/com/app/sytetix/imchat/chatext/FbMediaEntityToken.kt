/*
 * Gson type token that lets fromJson build a nullable FbMediaEntity from JSON text.
 */
package com.app.sytetix.imchat.chatext

import com.dalravia.lib.common.comentity.FbMediaEntity
import com.google.gson.reflect.TypeToken

class FbMediaEntityToken : TypeToken<FbMediaEntity?>() {}
