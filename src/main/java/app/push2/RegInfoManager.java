package app.push2;

import android.content.Context;

/** The one manager that every RegInfoStore shares (RegInfoStore creates it under a lock on this class). */
public final class RegInfoManager {
	public static RegInfoManager instance;
	public final Context context;

	public RegInfoManager(Context context) {
		this.context = context;
	}
}
