package app.message

import app.functions.ValueFunction
import app.web.PluginObject

        class MessageStringOps : ValueFunction {
            override fun apply(value: Any): Any {
                return value as PluginObject
            }

            companion object {
                @JvmStatic
                fun concatThree(prefix: String?, middle: String?, suffix: String?): StringBuilder {
                      return StringBuilder().append(prefix).append(middle).append(suffix)
                }

                @JvmStatic
                fun concatLong(prefix: String?, value: Long): String {
                      // concatLong("id=", 42) gives "id=42". A null prefix gives "null42".
                      return prefix + value
                }
            }


        }
