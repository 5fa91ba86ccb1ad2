/*
 * Reports connectivity through ConnectivityManager's NetworkInfo API: whether a network is
 * connected, whether the active one is Wi-Fi or mobile, and whether a VPN or a JVM HTTP proxy is
 * set. A null context counts as offline or not connected. The public currentNetworkType fetches
 * the active network and hands it to the private overload, which maps it to a NetworkState.
 * isMobile and isOnline are built on those lookups. Nothing is cached, and every call queries the
 * system service again.
 */
package com.dalravia.lib.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {
    /**
     * Only the Wi-Fi and mobile types get their own state. Ethernet, Bluetooth and any other type
     * fall into Offline, the same as a null info.
     */
    private fun currentNetworkType(info: NetworkInfo?): NetworkState {
        return if (info == null) {
            NetworkState.Offline
        } else if (info.type == ConnectivityManager.TYPE_WIFI) {
            NetworkState.WIFI
        } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
            NetworkState.Mobile
        } else {
            NetworkState.Offline
        }
    }

    private fun isOffline(context: Context?): Boolean {
        return if (getConnectivityManager(context) != null) {
            val info = getConnectivityManager(context)!!.activeNetworkInfo
            // Counts as offline when there is no active network or it exists but is not yet
            // connected.
            info == null || !info.isConnected
        } else {
            true
        }
    }

    private fun isWifiProxy(context: Context): Boolean {
        val property = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")
        val p = (port ?: "-1").toInt()
        // Both system properties must be set: a non-empty host and a port other than -1.
        return property != null && property.isNotEmpty() && p != -1
    }


    /**
     * 检测网络是否可用
     */
    fun isNetworkConnected(mContext: Context?): Boolean {
        if (mContext == null) {
            return false
        }
        val connectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnected
        }
        return false
    }

    @SuppressLint("WrongConstant")
    fun isVpnActive(context: Context): Boolean {
        val manager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_VPN)

        return networkInfo?.isConnected ?: false

    }

    fun currentNetworkType(context: Context?): NetworkState {
        return if (getConnectivityManager(context) != null) {
            val info = getConnectivityManager(context)!!.activeNetworkInfo
            currentNetworkType(info)
        } else {
            // The cast picks the private NetworkInfo overload, which returns Offline for null.
            currentNetworkType(null as NetworkInfo?)
        }
    }

    private fun getConnectivityManager(context: Context?): ConnectivityManager? {
        return context?.let { it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    }

    fun isMobile(context: Context?): Boolean {
        // This is true for every state other than WIFI, so Offline also yields true.
        return currentNetworkType(context) != NetworkState.WIFI;
    }

    /**
     * Returns 1 when either a proxy or a VPN is detected, and 0 otherwise.
     */
    fun isVpnOrProxyActive(context: Context): Int {
        return if (isWifiProxy(context) || isVpnActive(context)) {
            1
        } else {
            0
        }
    }

    /**
     * 网络是否打开
     */
    fun isOnline(context: Context?): Boolean {
        return !isOffline(context)
    }
}
