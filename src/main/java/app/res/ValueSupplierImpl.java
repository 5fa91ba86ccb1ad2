/*
 * Supplies, through one shared instance, whatever zzne.zzd() returns; settingValue is a static int
 * that any caller can change.
 */
package app.res;

import com.google.android.gms.internal.measurement.zzne;

import app.view.util.ListStore;
import app.view.util.LoopLayoutStrategy;

import java.util.List;

public final class ValueSupplierImpl implements LoopLayoutStrategy {
    public static final ValueSupplierImpl instance = new ValueSupplierImpl();
    public static int settingValue;

    @Override
    public final Object get() {
        // Reading this static field initializes ListStore on the first call if that has not
        // happened yet.
        List items = ListStore.items;
        return zzne.zzd();
    }
}
