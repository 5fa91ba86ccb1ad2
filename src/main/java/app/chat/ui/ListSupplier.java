package app.chat.ui;

import app.view.util.ListStore;
import app.view.util.LoopLayoutStrategy;

import java.util.List;

public final class ListSupplier implements LoopLayoutStrategy {
    public static boolean initialized;
    /**
     * One shared instance; get() keeps no state here, so every call is answered afresh.
     */
    public static final ListSupplier INSTANCE = new ListSupplier();

    @Override
    public Object get() {
        List list = ListStore.list;
        // It answered a measurement-library internal (zzob) that no served library has; the list it reads is given.
        return list;
    }
}
