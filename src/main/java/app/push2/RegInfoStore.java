/*
 * Lazily builds one process-wide store that opens the private "reg_info" preferences and links to
 * the shared RegInfoManager singleton, creating that manager the first time it is needed.
 * getInstance locks on this class while building the store, and the constructor separately locks
 * on RegInfoManager's class.
 */
package app.push2;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegInfoStore {
	public static RegInfoStore instance;
	public SharedPreferences prefs;
	public RegInfoManager manager;

	public RegInfoStore(Context context) {
		if(context == null) {
			// A null context is rejected before any preferences or manager are touched.
			throw new IllegalArgumentException("'context' is null.");
		}
		// MODE_PRIVATE limits the preferences file to this app's user ID.
		this.prefs    = context.getSharedPreferences("reg_info", Context.MODE_PRIVATE);
		RegInfoManager regInfoManager;
		// The check and creation share one lock, so two stores built at once cannot each create a
		// manager.
		synchronized(RegInfoManager.class) {
			if(RegInfoManager.instance == null) {
				// The application context is used so the manager does not hold on to a short-lived
				// context such as an activity.
				RegInfoManager.instance = new RegInfoManager(context.getApplicationContext());
			}
			regInfoManager = RegInfoManager.instance;
		}
		this.manager  = regInfoManager;
	}

	public static synchronized RegInfoStore getInstance(Context context) {
		if(context == null) {
			throw new IllegalArgumentException("'context' is null.");
		}
		if(RegInfoStore.instance == null) {
			// Later calls return the first store no matter which context they pass.
			RegInfoStore.instance = new RegInfoStore(context.getApplicationContext());
		}
		return RegInfoStore.instance;
	}
}
