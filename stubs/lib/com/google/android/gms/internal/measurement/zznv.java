package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement-library feature-flag holder (no served version has this public shape), as zzne:
 * only the getter the project calls (app.collections.ArrayOps); the flag reads as off.
 */
public final class zznv {
    private zznv() {}

    public static boolean zzb() {
        return false;
    }
}
