package com.google.android.gms.internal.measurement;

/**
 * Stand-in for another of the measurement library's feature-flag holders (no served version has this
 * public shape). Only the getter the project calls; the flag reads as off.
 */
public final class zzps {
    private zzps() {}

    public static boolean zzc() {
        return false;
    }
}
