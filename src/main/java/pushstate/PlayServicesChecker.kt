package pushstate

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/** Whether Google Play services can serve FCM on this device (a ConnectionResult code). */
class PlayServicesChecker {
    fun checkAvailability(context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    companion object {
        @JvmStatic
        val instance = PlayServicesChecker()
    }
}
