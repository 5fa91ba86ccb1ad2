/*
 * Three conversation tabs: all, love and save.
 */
package com.app.sytetix.appbeans;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FbSelectedTab {
    CONVERSATION_ALL,
    CONVERSATION_LOVE,
    CONVERSATION_SAVE;

    /**
     * Built once from values() and handed out by getEntries as a Kotlin EnumEntries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FbSelectedTab> getEntries() {
        return $ENTRIES;
    }
}
