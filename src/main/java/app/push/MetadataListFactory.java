/*
 * Stores a fresh list in a map and, as an Invocable, calls onMetadata on a Subscription.
 */
package app.push;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MetadataListFactory
        implements Callbacks.Action.Invocable {

    /**
     * put replaces any list already under the key. The returned list is the one held by the map,
     * so items added to it later show up there.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onMetadata();
    }

    public MetadataListFactory(Subscription.EventInfo eventInfo, Metadata metadata) {
    }
}
