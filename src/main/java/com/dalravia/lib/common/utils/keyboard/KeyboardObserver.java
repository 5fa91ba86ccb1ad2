/*
 * Callback that receives the keyboard height whenever it changes, together with an orientation
 * value.
 */
package com.dalravia.lib.common.utils.keyboard;

public interface KeyboardObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
