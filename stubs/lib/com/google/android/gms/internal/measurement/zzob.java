package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's feature-flag holder zzob (no served version has this public
 * shape). Only the getter the project calls (app.chat.ui.ListSupplier); the flag reads as off.
 */
public final class zzob {
    private zzob() {}

    public static boolean zzc() {
        return false;
    }
}
