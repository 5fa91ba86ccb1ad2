package viewhook;

import android.graphics.Canvas;
import android.view.View;

/**
 * Hooks into a view's life: created, drawn (true = drawing handled), app foreground/background, destroyed.
 */
public interface ViewHook {
    void onViewCreated(View view);

    boolean onDraw(Canvas canvas);

    void onForeground();

    void onBackground();

    void destroy();
}
