package com.app.sytetix.widgets.looplayout;

import com.google.android.gms.internal.measurement.zzne;

import app.view.util.ListStore;
import app.view.util.LoopLayoutStrategy;

import java.util.List;

public final class LoopIndexProvider implements LoopLayoutStrategy {
    public static final LoopIndexProvider INSTANCE = new LoopIndexProvider();

    // Adds the offset to the index and, for a non-zero count, wraps the result into [0, count).
    public static final int wrapIndex(int i, int i2, int i3) {
        int i4 = i + i2;
        if (i3 != 0) {
            i4 %= i3;
        }
        // A negative remainder is lifted by the count, e.g. wrapIndex(1, -3, 5): -2 becomes 3. A
        // count of zero returns the plain sum.
        return i4 < 0 ? i4 + i3 : i4;
    }

    @Override
    public Object get() {
        List list = ListStore.items;
        return zzne.zzs();
    }
}
