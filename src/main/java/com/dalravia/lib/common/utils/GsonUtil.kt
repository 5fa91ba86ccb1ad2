/*
 * Shares a single Gson instance with HTML escaping turned off, so characters such as < and = are
 * written literally. Both fromJson overloads catch any exception and return null instead.
 */
package com.dalravia.lib.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonUtil {
    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()


    fun <T> fromJson(json: String?, cls: Class<T>?): T? {
        return kotlin.runCatching {
            gson.fromJson(json, cls)
        }.getOrNull()
    }

    fun <T> fromJson(json: String?, type: Type?): T? {
        return kotlin.runCatching {
            gson.fromJson<T>(json, type)
        }.getOrNull()
    }

    fun toJson(any: Any): String {
       return gson.toJson(any)
    }

}
