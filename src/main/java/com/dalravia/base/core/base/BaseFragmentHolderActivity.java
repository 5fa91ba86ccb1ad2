/*
 * Activity that hosts one fragment from createFragment, with the title bar hidden and the window
 * panning for the keyboard. On each press it hides the soft keyboard when a focused text field
 * lies below the touch point.
 */
package com.dalravia.base.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources2.AppResources.Layouts;
import app.resources2.ViewIds;

public abstract class BaseFragmentHolderActivity extends BaseActivity {
    public abstract BaseFragment createFragment();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            boolean z = true;
            if (currentFocus == null || !(currentFocus instanceof EditText)) {
                z = false;
            } else {
                // The keyboard hides only when an EditText has focus and the press is at or above
                // its top edge in the window: with the field's top at y 400, a press at 300 hides
                // it and a press at 500 keeps it.
                int[] iArr = {0, 0};
                currentFocus.getLocationInWindow(iArr);
                int i = iArr[1];
                if (motionEvent.getY() > ((float) i)) {
                    z = false;
                }
            }
            if (z) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                currentFocus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window pans when the keyboard shows, so the focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base title bar is hidden before the content is swapped.
        setTitleBarVisible(false);
        // Runs after super.onCreate, so this layout replaces the base layout that was set as
        // content there.
        setContentView(Layouts.activity_fbls_fragment);
        BaseFragment createFragment = createFragment();
        // A null fragment leaves the container empty.
        if (createFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Added without a tag into rl_container of the newly set layout.
            transaction.add(ViewIds.rl_container, createFragment, null);
            transaction.commit();
        }
    }
}
