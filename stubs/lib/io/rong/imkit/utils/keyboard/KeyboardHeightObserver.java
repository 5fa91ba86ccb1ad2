// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.utils.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int orientation, boolean isOpen, int keyboardHeight);
}
