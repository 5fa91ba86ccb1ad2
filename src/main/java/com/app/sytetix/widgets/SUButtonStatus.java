/*
 * Three button states, with a Kotlin EnumEntries list built once from values() and returned by
 * getEntries.
 */
package com.app.sytetix.widgets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SUButtonStatus {
    Disabled,
    Loading,
    Activated;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SUButtonStatus> getEntries() {
        return $ENTRIES;
    }
}
