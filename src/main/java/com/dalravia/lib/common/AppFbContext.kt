/*
 * Holds the application context, app identity, route handler and upload service for the whole
 * process, and also serves as the app's activity lifecycle callbacks. Each lateinit property must
 * be assigned before it is read; only getRouteParser checks first and returns null. Each lifecycle
 * callback may update the weak current-activity reference and the shared ActivityStack, then runs
 * the listeners registered for the matching LifecycleEvent.
 */
package com.dalravia.lib.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.route.RouteHandler
import stack.ActivityStack
import UploadHelperHolder.UploadService
import java.lang.ref.WeakReference

object AppFbContext : Application.ActivityLifecycleCallbacks {

    @get:JvmName("context")
    lateinit var context: Context
    var appName: String ?= null

    lateinit var appKey: String
    @get:JvmName("routeParser")
    lateinit var routeParser: RouteHandler

    var versionCode: Int = 0
    var versionName: String = ""
    var clientName: String = ""

    @get:JvmName("uploadHandle")
    lateinit var uploadHandle : UploadService

    /** The form that AlbumUtil uses (AppFbContext.getUploadHandle()). */
    @JvmStatic
    fun getUploadHandle(): UploadService = uploadHandle

    /**
     * For each event, the set runs its listeners in the order they were registered.
     */
    private val lifecycleListeners = LinkedHashMap<LifecycleEvent, MutableSet<((Context) -> Unit)>>()

    @JvmStatic
    fun getContext(): Context = context
    /** The form that Kotlin callers use (AppFbContext.getRouteParser()!!); null while no parser is set. */
    @JvmStatic
    fun getRouteParser(): RouteHandler? = if (::routeParser.isInitialized) routeParser else null
    val appContext: Context
        @JvmName("appContext") get() = context
    val globalContext: Context
        get() = context
    val taskStack: ActivityStack
        get() = ActivityStack.Holder.instance

    fun getString(id: Int): String = getString2(id)

    fun getString2(id: Int): String {
        // Throws if context was never assigned, because it reads the lateinit property directly.
        return context.getString(id)
    }

    /**
     * Each call wraps content in a new lambda, so the set never sees two registrations as
     * duplicates: registering the same function twice makes it run twice per event. Nothing here
     * removes listeners.
     */
    fun registerLifecycleCallback(event: LifecycleEvent, content: (Context) -> Unit) {
        val listener = lifecycleListeners[event]?:LinkedHashSet<((Context) -> Unit)>()
        listener.add {
            content(it)
        }
        lifecycleListeners.put(event, listener)
    }

    @SuppressLint("StaticFieldLeak")
    private var currentActivityRef: WeakReference<Activity> ?= null
    val currentActivity: Activity?
        @JvmName("currentActivity") get() = getCurrentActivity()
    /**
     * Returns null when no activity is recorded, when the weak reference was cleared by garbage
     * collection, or when the recorded activity is already destroyed.
     */
    fun getCurrentActivity() : Activity? {
        val activityRef = currentActivityRef?.get()
        if (null != activityRef) {
            if (!activityRef.isDestroyed) return activityRef
        }
        return null
    }

    fun getCurrentFragmentActivity() : FragmentActivity ?{
        val activityRef = currentActivityRef?.get()
        if (null != activityRef) {
            // A non-null result also needs the activity to be a FragmentActivity; a plain Activity
            // gives null.
            if (!activityRef.isDestroyed) return activityRef as? FragmentActivity
        }
        return null
    }

    // On destroy, clears the reference only if it still points at the given activity.
    private fun updateCurrentActivity(activity: Activity, destroy: Boolean) {
        if (destroy) {
            val activityRef = currentActivityRef?.get()
            // This check stops a late destroy of an older activity from clearing the reference to
            // a newer activity that was created or resumed after it.
            if (activityRef == activity) {
                currentActivityRef = null
            }
        } else {
            currentActivityRef = WeakReference<Activity>(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        updateCurrentActivity(activity, false)
        ActivityStack.Holder.instance.activities.add(activity)
        lifecycleListeners[LifecycleEvent.CREATE]?.forEach {
            it(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        updateCurrentActivity(activity, true)
        ActivityStack.Holder.instance.activities.remove(activity)
        lifecycleListeners[LifecycleEvent.DESTROY]?.forEach {
            it(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleListeners[LifecycleEvent.PAUSE]?.forEach {
            it(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Resuming makes the activity current again, for example after a destroyed activity
        // cleared the reference.
        updateCurrentActivity(activity, false)
        ActivityStack.Holder.instance.onResume()
        lifecycleListeners[LifecycleEvent.RESUME]?.forEach {
            it(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Entries are only added here; this object never removes anything from savedActivities.
        ActivityStack.Holder.instance.savedActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleListeners[LifecycleEvent.START]?.forEach {
            it(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        lifecycleListeners[LifecycleEvent.STOP]?.forEach {
            it(activity)
        }
    }

}
