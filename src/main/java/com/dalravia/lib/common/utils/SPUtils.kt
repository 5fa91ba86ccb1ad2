/*
 * Reads and writes typed values in one private SharedPreferences file, app_setting, and maps keys
 * to per-account keys. Each getter and setter opens that file through the passed Context; with a
 * null Context, reads return the caller's default and writes do nothing. getAccountKey only builds
 * a key, so callers must pass its result to the get and put methods themselves.
 */
package com.dalravia.lib.common.utils

import android.content.Context
import com.dalravia.lib.common.AppFbContext
import app.res.getUser
import app.res.isLoginValid
import app.res.userScopedKey

object SPUtils {
    private const val APP_SETTING = "app_setting"

    //Context
    val context: Context = AppFbContext.getContext()

    /**
     * 清除sp数据
     * */
    fun clearSP(context: Context) {
        // Removes every key in app_setting, account-scoped ones included. It uses commit, which
        // writes before returning, while the setters use apply.
        val prefs = context.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)
        prefs?.edit()?.clear()?.commit()
    }

    /**
     * 获取与当前账号关联的键，未登录时返回原键
     * */
    fun getAccountKey(key: String): String {
        val curUser = getUser()
        // Falls back to the plain key when isLoginValid rejects the current user, so logged-out
        // reads and writes never touch a scoped entry.
        val accountKey =
            if (isLoginValid(curUser)) userScopedKey(key) else key
        return accountKey
    }

    fun getString(context: Context?, key: String?, defValue: String = ""): String {
        val sharedPreferences = context?.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)
        var result: String?
        result = sharedPreferences?.getString(key, defValue)
        // The Elvis operator covers both a null Context and a null stored string, so the default
        // comes back in either case.
        return result ?: defValue
    }

    fun getInt(context: Context?, key: String?, defaultValue: Int = 0): Int {
        val sharedPreferences = context?.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)
        val result = sharedPreferences?.getInt(key, defaultValue)
        return result ?: defaultValue
    }

    fun getLong(context: Context?, key: String?, defaultValue: Long = 0L): Long {
        val sharedPreferences = context?.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)
        val result = sharedPreferences?.getLong(key, defaultValue)
        return result ?: defaultValue
    }

    fun getBoolean(context: Context?, key: String?, defaultValue: Boolean = false): Boolean {
        val sharedPreferences = context?.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)
        val result = sharedPreferences?.getBoolean(key, defaultValue)
        return result ?: defaultValue
    }

    fun putBoolean(context: Context?, key: String?, value: Boolean = false) {
        val sharedPreferences = context?.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun put(context: Context?, key: String?, value: Any?) {
        val editor = context?.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE)?.edit()
        // Only String, Boolean, Int and Long are written. Null or any other type adds nothing, yet
        // apply still runs on the empty edit.
        when (value) {
            is String -> {
                editor?.putString(key, value)
            }

            is Boolean -> {
                editor?.putBoolean(key, value)
            }

            is Int -> {
                editor?.putInt(key, value)
            }

            is Long -> {
                editor?.putLong(key, value)
            }
        }
        editor?.apply()
    }

}
