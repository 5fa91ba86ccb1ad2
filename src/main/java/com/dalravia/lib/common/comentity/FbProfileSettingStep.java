/*
 * Profile setup steps, each with its own int code. Unknown is -1, and Integrated jumps to 9 after
 * Photo's 7. The code is not the ordinal: Desires has ordinal 9 but getValue() returns 10.
 */
package com.dalravia.lib.common.comentity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FbProfileSettingStep {
    Unknown(-1),
    Nickname(1),
    Birthday(2),
    Gender(3),
    Sexuality(4),
    Sign(5),
    Tag(6),
    Photo(7),
    Integrated(9),
    Desires(10);

    private static final EnumEntries<FbProfileSettingStep> entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    FbProfileSettingStep(int stepValue) {
        value = stepValue;
    }

    public static EnumEntries<FbProfileSettingStep> getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }
}
