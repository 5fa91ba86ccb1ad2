/*
 * Page-change callback for the multiple-preview pager that keeps the position label and the
 * thumbnail strip in step with the page the user lands on.
 */
package app.chat.ui3;

import androidx.viewpager2.widget.ViewPager2;

import app.media.picker.PreviewThumbAdapter;
import app.ui.binding.ContentFblsMultiplePreviewBinding;

import com.app.sytetix.imchat.chatpicview.FbMultiplePreActivity;
import com.dalravia.base.core.base.BaseActivity;

public final class MultiPreviewPageListener extends ViewPager2.OnPageChangeCallback {
    public final FbMultiplePreActivity activity;

    public MultiPreviewPageListener(FbMultiplePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int i) {
        BaseActivity activity = this.activity;
        int defaultIndex = FbMultiplePreActivity.DEFAULT_INDEX;
        ((ContentFblsMultiplePreviewBinding) activity.binding).previewPosition.setText((i + 1) + " of " + this.activity.totalCount);
        PreviewThumbAdapter previewThumbAdapter = this.activity.previewAdapter;
        // The thumbnail adapter may not be set yet, and then only the label changes; the whole
        // list is redrawn so both the old and new selected thumbs refresh.
        if (previewThumbAdapter != null) {
            previewThumbAdapter.setSelectedPosition(i);
            previewThumbAdapter.notifyDataSetChanged();
        }
    }
}
