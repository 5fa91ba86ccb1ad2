/*
 * Passes a click to onSingleClick only if over 500 ms have passed since the last click it passed
 * on.
 */
package app.imagepicker.album;

import android.view.View;

/**
 * 单点监听器
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private long mLastClickTime = 0L;
    private static final long DEFAULT_TIME = 500L; //默认500ms

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Dropped clicks leave the timer alone: after an accepted click, one 300 ms later is
        // dropped and one 600 ms later runs.
        if (now - mLastClickTime > DEFAULT_TIME) {
            mLastClickTime = now;
            onSingleClick(view);
        }
    }

    /**
     * on single click.
     *
     * @param view the view
     */
    public abstract void onSingleClick(View view);
}
