/*
 * Turns arbitrary JSON into plain Kotlin values, recursing into arrays (lists) and objects
 * (ordered maps). Numbers are typed by their text: a decimal point or exponent gives Double, and
 * other numbers give Int when they fit, else Long.
 */
package com.dalravia.lib.common.httpbase

import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.ArrayList

class CusObjectTypeAdapter : TypeAdapter<Any>() {
    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Any? {
        val token: JsonToken = `in`.peek()
        return when (token) {
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = ArrayList()
                `in`.beginArray()
                while (`in`.hasNext()) {
                    list.add(read(`in`))
                }
                `in`.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                // Keeps key order, and a repeated name overwrites the earlier value.
                val map = LinkedTreeMap<String, Any?>()
                `in`.beginObject()
                while (`in`.hasNext()) {
                    map[`in`.nextName()] = read(`in`)
                }
                `in`.endObject()
                map
            }
            // Quoted numbers stay strings; only the NUMBER token is converted.
            JsonToken.STRING -> `in`.nextString()
            JsonToken.NUMBER -> {
                val temp: String = `in`.nextString()
                // Example: "1.0" gives Double 1.0, "42" gives Int 42 and "3000000000" gives Long.
                if (temp.contains(".") || temp.contains("e") || temp.contains("E")) {
                    temp.toDouble()
                } else {
                    val lvalue = temp.toLong()
                    // Values outside the Int range stay Long rather than being truncated.
                    if (lvalue <= Int.MAX_VALUE && lvalue >= Int.MIN_VALUE) {
                        lvalue.toInt()
                    } else {
                        lvalue
                    }
                }
            }
            JsonToken.BOOLEAN -> `in`.nextBoolean()
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }
            else -> throw IllegalStateException()
        }
    }

    override fun write(out: JsonWriter?, value: Any?) {}
}
