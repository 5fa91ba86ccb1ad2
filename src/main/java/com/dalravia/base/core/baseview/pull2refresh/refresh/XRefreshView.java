package com.dalravia.base.core.baseview.pull2refresh.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container around a list (written from its callers: RefreshAdapter registers
 * RefreshDataObserver, which tells the parent XRefreshView when its list turns empty or not).
 */
public class XRefreshView extends LinearLayout {
    /** Whether the list inside is empty, as last told by the adapter's observer. */
    public boolean emptyState;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyState(boolean empty) {
        emptyState = empty;
    }
}
