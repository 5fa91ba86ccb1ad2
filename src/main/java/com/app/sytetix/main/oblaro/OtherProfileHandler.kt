/*
 * Opens another user's profile by stamping the entity with the captured media position and passing
 * it as a route action to the app route parser.
 */
package com.app.sytetix.main.oblaro

import com.dalravia.lib.common.AppFbContext

import com.dalravia.lib.common.comentity.HomePageUserEntity
import com.dalravia.lib.common.routebase.bean.RouteActionEntity

internal class OtherProfileHandler(
    private val mediaPosition: Int,
    private val fragment: OblaRoFragment
    ) : (HomePageUserEntity) -> Unit {
    override fun invoke(otherProfile: HomePageUserEntity) {
        otherProfile.itemPosition = mediaPosition
        val entityTemp = RouteActionEntity(
            8, otherProfile)
        // Skipped when the fragment has no context.
        fragment.context?.let {
            AppFbContext.getRouteParser()!!.parserRouteAction(it, entityTemp)
        }
    }
}
