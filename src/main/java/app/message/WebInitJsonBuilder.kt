/*
 * Builds an init JSON string from a WebInitBean that carries the current user and a
 * WebClientEntity. The entity holds the app version, client name, device country and a device id,
 * and Gson serializes the whole bean.
 */
package app.message

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.WebClientEntity
import com.dalravia.lib.common.comentity.WebInitBean
import com.dalravia.lib.common.utils.DeviceUtil
import com.google.gson.Gson
import java.util.Locale

        object WebInitJsonBuilder {
            @JvmStatic
            fun buildInitJson(): String {
                  val initBean = WebInitBean()
                  initBean.`user` = app.res.getUser()
                  val client = WebClientEntity()
                  client.`version` = AppFbContext.versionName
                  client.`from` = AppFbContext.clientName
                  // A missing country or device id becomes an empty string rather than null,
                  // because Gson by default leaves null fields out of the output.
                  client.`locale` = Locale.getDefault().country ?: ""
                  client.`imei` = DeviceUtil.getUniqueId(AppFbContext.getContext()) ?: ""
                  initBean.`client` = client
                  val gson = Gson()
                  val json = gson.toJson(initBean)
                  return json
            }


        }
