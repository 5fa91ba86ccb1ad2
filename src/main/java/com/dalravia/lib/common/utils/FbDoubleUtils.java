/*
 * Reports repeat clicks that come within 500 ms, keeping one static timestamp for the whole
 * process.
 */
package com.dalravia.lib.common.utils;

public class FbDoubleUtils {

    private static long lastClickTime;
    private final static long TIME = 500;//这是时间间隔

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < TIME && time > lastClickTime) {
            return true;
        }
        // Only accepted clicks reset the timestamp, so calls at t, t+300 and t+600 ms return
        // false, true, false.
        lastClickTime = time;
        return false;
    }

}
