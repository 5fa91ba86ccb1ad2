package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's feature-flag holder zzps (no served version has this public
 * shape). Only the getter the project calls; the flag reads as off.
 */
public final class zzps {
    private zzps() {}

    public static boolean zzc() {
        return false;
    }
}
