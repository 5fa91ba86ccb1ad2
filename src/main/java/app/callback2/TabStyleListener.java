/*
 * Restyles tabs that use a custom view: on selection and on unselection it finds the label with id
 * tv_tab_name, applies 38 converted to pixels as left and right padding, and sets the label's
 * selected state. Reselection does nothing.
 */
package app.callback2;

import android.view.View;
import android.widget.TextView;

import com.app.cryptosignal.R;
import com.dalravia.lib.common.utils.exts.DensityIntExtKt;
import com.google.android.material.tabs.TabLayout;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // Marks the tab's label as selected
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored here, whereas onTabUnselected dereferences its tab without a
        // check.
        if (tab != null) {
            View customView = tab.getCustomView();
            // Tabs without a custom view are left unchanged.
            if (customView != null) {
                TextView highlightText = customView.findViewById(R.id.tv_tab_name);
                // Both paths apply the same padding, so switching tabs changes only the label's
                // selected flag.
                highlightText.setPadding(DensityIntExtKt.getToPx(38), 0, DensityIntExtKt.getToPx(38), 0);
                highlightText.setSelected(true);
            }
        }
    }

    // Marks the tab's label as not selected
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView normalTextView = customView.findViewById(R.id.tv_tab_name);
            normalTextView.setPadding(DensityIntExtKt.getToPx(38), 0, DensityIntExtKt.getToPx(38), 0);
            normalTextView.setSelected(false);
        }
    }

}
