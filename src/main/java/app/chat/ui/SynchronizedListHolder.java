/*
 * Shared string list whose individual calls are synchronized on the list.
 */
package app.chat.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SynchronizedListHolder {
    /**
     * Iterating over the list needs a manual synchronized block on it.
     */
    public static final List<String> items = Collections.synchronizedList(new ArrayList<String>());

}
