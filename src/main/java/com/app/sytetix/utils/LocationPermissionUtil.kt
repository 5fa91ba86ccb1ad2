/*
 * Records whether location sharing is on. When it is on and a location permission is held, it
 * finds a location and reports it to the server through CommonRepository. A reported location
 * posts a nearby-refresh event on SimpleFbRxBus and stores values from the response on
 * UserSessionManager. Turning sharing off reports switch value 0 with no coordinates and no
 * permission check.
 */
package com.app.sytetix.utils

import android.location.Location
import android.location.LocationManager
import com.app.sytetix.UserSessionManager
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIEventFbRefreshNearby
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import androidx.core.content.ContextCompat as PermissionCompat

object LocationPermissionUtil {
    fun refreshLocationPermission(
        isStarted: Boolean
    ) {
        // The flag is stored before any checks, so it is set even when permission is missing or no
        // location is found.
        UserSessionManager.isStarted = isStarted
        if (isStarted) {
            val context = AppFbContext.context
            // A result of 0 is PackageManager.PERMISSION_GRANTED, and either fine or coarse
            // permission is enough.
            if (PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                val locationManager = context.getSystemService("location") as LocationManager
                if (locationManager != null) {
                    val providers = locationManager.allProviders
                    // If the manager lists no providers, nothing is reported, and even the fused
                    // client is not tried.
                    if (providers.isNotEmpty()) {
                        // Last known GPS fix first, then network, then the fused provider
                        if (providers.contains("gps")) {
                            // runCatching swallows a failure from this provider, and the next
                            // source is tried. Because the lambda is inline, the return leaves
                            // refreshLocationPermission as a whole once a fix has been reported.
                            kotlin.runCatching {
                                val lastKnownLocation: Location? = locationManager.getLastKnownLocation("gps")
                                if (lastKnownLocation != null) {
                                    reportLocation(lastKnownLocation)
                                    return
                                }
                            }
                        }
                        if (providers.contains("network")) {
                            kotlin.runCatching {
                                val lastKnownLocation: Location? = locationManager.getLastKnownLocation("network")
                                if (lastKnownLocation != null) {
                                    reportLocation(lastKnownLocation)
                                    return
                                }
                            }
                        }
                        // The fused lookup is asynchronous: this method returns before the
                        // listener runs, and a null location reports nothing.
                        kotlin.runCatching {
                            val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                            client.lastLocation.addOnSuccessListener { location: Location? ->
                                if (location != null) {
                                    reportLocation(location)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            CommonRepository.updateLocationSwitch(0)
        }
    }

    fun reportLocation(location: Location) {
        // The callback receives the response entity. It posts the refresh event first, then stores
        // statesId as activeIntervalMillis and address as tag.
        CommonRepository.updateLocationSwitch(1, location.latitude, location.longitude) { switchedResponseEntity ->
            SimpleFbRxBus.post(UIEventFbRefreshNearby())
            UserSessionManager.activeIntervalMillis = switchedResponseEntity.statesId
            UserSessionManager.tag = switchedResponseEntity.address
        }
    }
}
