/*
 * Span lookup that gives every grid position a span of one cell and keeps a reference to the
 * adapter.
 */
package app.refresh;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public RefreshAdapter adapter;
    public GridSpanLookup(RefreshAdapter adapter,int spanCount) {
        this.adapter = adapter;
    }
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
