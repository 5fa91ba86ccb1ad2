/*
 * Singleton layout strategy reached through INSTANCE, whose get returns the result of zzne.zzm()
 * after reading the shared ListStore.items list.
 */
package com.app.sytetix.widgets.looplayout;

import com.google.android.gms.internal.measurement.zzne;

import app.view.util.ListStore;
import app.view.util.LoopLayoutStrategy;

import java.util.List;

public final class LoopConfigProvider implements LoopLayoutStrategy {
    public static final LoopConfigProvider INSTANCE = new LoopConfigProvider();

    @Override
    public Object get() {
        List list = ListStore.items;
        return zzne.zzm();
    }
}
