package app.callback2;

import android.view.View;
import android.widget.TextView;

import com.app.cryptosignal.R;
import com.dalravia.lib.common.utils.exts.DensityIntExtKt;
import com.google.android.material.tabs.TabLayout;

/**
 * Switches a tab's custom label between selected and unselected. Tabs without a custom view are
 * left untouched.
 */
public final class TabStyleListener implements TabLayout.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2 {

    @Override
    public final void vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(TabLayout.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 tab) {
    }

    // Marks the tab's label as selected
    @Override
    public final void vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(TabLayout.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 tab) {
        if (tab != null) {
            View customView = tab.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX;
            if (customView != null) {
                // The custom view must contain tv_tab_name, or setPadding below fails on a null
                // view.
                TextView highlightText = customView.findViewById(R.id.tv_tab_name);
                // Both states set the same 38 dp side padding, so only the selected flag changes
                // the label.
                highlightText.setPadding(DensityIntExtKt.getToPx(38), 0, DensityIntExtKt.getToPx(38), 0);
                highlightText.setSelected(true);
            }
        }
    }

    // Marks the tab's label as not selected
    @Override
    public final void DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(TabLayout.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 tab) {
        View customView = tab.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX;
        if (customView != null) {
            TextView normalTextView = customView.findViewById(R.id.tv_tab_name);
            normalTextView.setPadding(DensityIntExtKt.getToPx(38), 0, DensityIntExtKt.getToPx(38), 0);
            normalTextView.setSelected(false);
        }
    }

}
