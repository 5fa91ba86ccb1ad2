package ui;

import android.os.Handler;
import android.os.Looper;

/** The UI-thread handler of a BaseUiFragment; its posts are dropped when the fragment is destroyed. */
public class UiHelper extends Handler {
    public UiHelper() {
        super(Looper.getMainLooper());
    }
}
