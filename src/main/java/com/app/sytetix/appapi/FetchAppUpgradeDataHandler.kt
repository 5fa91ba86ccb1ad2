/*
 * Handles an app upgrade check result by copying the update entity, posting it on the event bus,
 * then routing it as a route action with the entity as parameter. When the check came from the
 * settings menu, the entity is flagged to force its dialog. A null result or null data ends the
 * handler silently.
 */
package com.app.sytetix.appapi

import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.FbUIEventAppUpdate
import com.dalravia.lib.common.comentity.FbUpdateEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.google.gson.Gson

internal class FetchAppUpgradeDataHandler(
    private val fromSettingMenu: Boolean
) : (HttpResult<FbUpdateEntity>?) -> Unit {
    override fun invoke(result: HttpResult<FbUpdateEntity>?) {
        result ?: return
        val data = result.data ?: return

        // Copy the entity through a JSON round trip
        val json = Gson().toJson(data)
        // A Gson parse failure or null result also stops the handler before anything is posted.
        val updateEntity = try {
            Gson()
                .fromJson<FbUpdateEntity>(
                    json,
                    FbUpdateEntityTypeToken().type
                )
        } catch (e: Exception) {
            null
        } ?: return

        SimpleFbRxBus.post(FbUIEventAppUpdate(updateEntity))

        val routeActionEntity = RouteActionEntity()
        routeActionEntity.id = 1008
        updateEntity.forceShowDialog = fromSettingMenu
        routeActionEntity.param = updateEntity
        // Without a context, routing is skipped, though the bus event has already gone out.
        AppFbContext.context?.let { context ->
            AppFbContext.routeParser.parserRouteAction(context, routeActionEntity)
        }
    }
}
