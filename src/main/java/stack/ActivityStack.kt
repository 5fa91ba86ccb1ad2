package stack

import android.app.Activity

/**
 * The app's list of live activities, kept by AppFbContext's lifecycle callbacks (created ones are
 * added, destroyed ones removed), and the activities whose state was saved since they last resumed.
 */
class ActivityStack {

    val activities = ArrayList<Activity>()
    val savedActivities = ArrayList<Activity>()

    /** An activity resumed: none of the listed ones is in a saved-state pause any more. */
    fun onResume() {
        savedActivities.clear()
    }

    object Holder {
        @JvmField
        val instance = ActivityStack()
    }
}
