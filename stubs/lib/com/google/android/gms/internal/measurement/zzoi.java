package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's feature-flag holder zzoi (no served version has this public
 * shape). Only the getter the project calls; the flag reads as off.
 */
public final class zzoi {
    private zzoi() {}

    public static boolean zzb() {
        return false;
    }
}
