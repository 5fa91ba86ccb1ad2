/*
 * Works as an RxJava mapping function that casts each value to PluginObject, throwing
 * ClassCastException for any other type, and offers string concatenation helpers.
 */
package app.message

import io.reactivex.functions.Function
import app.web.PluginObject

        class MessageStringOps : Function<Any, Any> {
            override fun apply(value: Any): Any {
                return value as PluginObject
            }

            companion object {
                @JvmStatic
                fun concatThree(prefix: String?, middle: String?, suffix: String?): StringBuilder {
                      // StringBuilder.append writes null as the text null, so concatThree(null,
                      // "a", "b") gives nullab.
                      return StringBuilder().append(prefix).append(middle).append(suffix)
                }

                @JvmStatic
                fun concatLong(prefix: String?, value: Long): String {
                      return prefix + value
                }
            }


        }
