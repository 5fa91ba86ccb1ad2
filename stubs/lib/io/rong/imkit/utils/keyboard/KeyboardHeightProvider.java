// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

// Reads the soft keyboard's height from how much of the window it covers (the window must not resize for it).
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private KeyboardHeightObserver observer;
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) { this.activity = activity; }

    public void start() { activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this); }

    public void stop() { activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this); }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) { this.observer = observer; }

    @Override
    public void onGlobalLayout() {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight() - visible.bottom;
        if (height == lastHeight || observer == null) return;
        lastHeight = height;
        observer.onKeyboardHeightChanged(activity.getResources().getConfiguration().orientation, height > root.getHeight() / 5, height);
    }
}
