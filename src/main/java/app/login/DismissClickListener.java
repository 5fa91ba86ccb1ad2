/*
 * Singleton that implements the view-hook, loop-layout and configurable interfaces without doing
 * any work. Its lifecycle and view callbacks are empty, setEnabled returns the same instance
 * unchanged, onDraw returns true, and get returns whatever zzoi.zzb yields.
 */
package app.login;

import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.internal.measurement.zzoi;

import app.view.util.LoopLayoutStrategy;
import option.Configurable;
import viewhook.ViewHook;

public class DismissClickListener implements ViewHook,
        LoopLayoutStrategy, Configurable {

    public static int sequence;

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public void destroy() {

    }

    @Override
    public Object get() {
        return zzoi.zzb();
    }

    @Override
    public Configurable setEnabled(boolean enabled) {
        return this;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public boolean onDraw(Canvas canvas) {
        return true;
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }
}
