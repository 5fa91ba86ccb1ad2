// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.widget.TitleBar;

// Puts a TitleBar (mTitleBar) over the content unless the layout has its own.
public class RongBaseActivity extends AppCompatActivity {
    protected TitleBar mTitleBar;

    @Override
    public void setContentView(int layoutResID) {
        View content = getLayoutInflater().inflate(layoutResID, null);
        mTitleBar = find(content);
        if (mTitleBar == null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(mTitleBar = new TitleBar(this, null));
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            content = root;
        }
        mTitleBar.setOnBackClickListener(this::finish);
        super.setContentView(content);
    }

    private static TitleBar find(View view) {
        if (view instanceof TitleBar) return (TitleBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TitleBar bar = find(((ViewGroup) view).getChildAt(i));
                if (bar != null) return bar;
            }
        }
        return null;
    }
}
