/*
 * Turns a color string into an Android color int, and returns the caller's default i when the
 * string is null or cannot be parsed.
 */
package com.dalravia.lib.common.utils;

import android.graphics.Color;

import kotlin.text.StringsKt;

public final class ColorUtil {

    public static final ColorUtil INSTANCE = new ColorUtil();

    private ColorUtil() {
    }

    public final int str2color(String argb, int i) {
        int color = i;
        if (argb != null) {
            try {
                // Prefix checks are case-sensitive, so "0X12" falls to the last branch, becomes
                // "#0X12", fails to parse, and returns i.
                if (StringsKt.startsWith(argb, "0x", false)) {
                    color = Color.parseColor(StringsKt.replace(argb, "0x", "#", false));
                } else if (StringsKt.startsWith(argb, "#", false)) {
                    color = Color.parseColor(argb);
                } else {
                    color = Color.parseColor("#" + argb);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return color;
    }
}
