/*
 * Three connection states; getEntries returns one list, built once from values(), in the order
 * Mobile, WIFI, Offline.
 */
package com.dalravia.lib.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkState {
        Mobile,
        WIFI,
        Offline;

    private static final EnumEntries<NetworkState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NetworkState> getEntries() {
        return $ENTRIES;
    }
}
