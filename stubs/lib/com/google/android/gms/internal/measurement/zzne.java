package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's feature-flag holder (no served version has this public
 * shape). Only the getters the project calls; every flag reads as off.
 */
public final class zzne {
    private zzne() {}

    public static boolean zzd() {
        return false;
    }

    public static boolean zzap() {
        return false;
    }

    public static boolean zzw() {
        return false;
    }

    public static boolean zzx() {
        return false;
    }

    public static long zzaa() {
        return 0L;
    }
}
