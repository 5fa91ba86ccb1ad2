/*
 * Maps a JsMessage in RxJava so that its msgType field and the msg_type key in its JSON agree,
 * except when msgType is -1.
 */
package app.message

import io.reactivex.functions.Function
import app.web.JsMessage
import org.json.JSONObject

        class ReflectionInvoker : Function<Any, Any> {
            override fun apply(value: Any): Any {
                  val msg = value as JsMessage
                  // Invalid JSON throws JSONException here and ends the mapping.
                  val jsonObject = JSONObject(msg.`json`)
                  if (msg.`msgType` != "-1") {
                        // A msg_type already in the JSON overrides the field. Otherwise the field
                        // is written into the JSON and the stored string is replaced.
                        if (jsonObject.has("msg_type")) {
                              msg.`msgType` = jsonObject["msg_type"].toString()
                        } else {
                              jsonObject.put("msg_type", msg.`msgType`)
                              msg.`json` = jsonObject.toString()
                        }

                  }
                  return msg
            }


        }
