/*
 * Integer tag constants: TAG_DEFAULT evaluates to 10000 and TAG_RV_ITEM to 10001.
 */
package com.dalravia.lib.common.utils.curtimer;

public final class IActionListenerKt {
    public static final int TAG_DEFAULT = 1000 * 10; // 默认标签
    public static final int TAG_RV_ITEM = 10001; // Item 标签
}
