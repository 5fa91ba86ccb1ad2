package app.view.util;

import java.util.Collections;
import java.util.List;

/**
 * Shared read-only lists that the value suppliers read; all empty.
 */
public final class ListStore {
    public static final List items = Collections.emptyList();
    public static final List list = Collections.emptyList();
    public static final List values = Collections.emptyList();

    private ListStore() {}
}
