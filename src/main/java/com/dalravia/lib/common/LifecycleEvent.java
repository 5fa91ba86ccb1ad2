/*
 * Six lifecycle stages in call order, from CREATE to DESTROY, with a Kotlin entries list built
 * once from values() and returned by getEntries.
 */
package com.dalravia.lib.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY;

    private static final EnumEntries<LifecycleEvent> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LifecycleEvent> getEntries() {
        return entries;
    }
}
