/*
 * Updates a preview screen's page counter whenever its ViewPager selects a page, reading the image
 * list from the activity's showIntent each time so the total follows that list.
 */
package app.imagepicker.album;

import androidx.viewpager.widget.ViewPager;

import com.dalravia.lib.common.comentity.ImageShowIntent;
import com.dalravia.lib.common.databinding.ActivityFblsImgViewBinding;
import com.dalravia.lib.common.picselect.ImgPreviewActivity;

import java.util.ArrayList;

public final class ImagePreviewPageListener implements ViewPager.OnPageChangeListener {
    public final ImgPreviewActivity activity;

    public ImagePreviewPageListener(ImgPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 显示当前页码/图片总数
     */
    @Override
    public final void onPageSelected(int position) {
        ImageShowIntent intent = activity.showIntent;
        // With no intent or no image list nothing is written and the old counter text stays.
        if (intent != null) {
            ArrayList imageList = intent.getImageList();
            // Position is zero-based and gets 1 added as a number before the string join, so the
            // third of five images shows 3/5.
            if (imageList != null) {
                ((ActivityFblsImgViewBinding) activity.binding).pageNumber
                        .setText(position + 1 + "/" + imageList.size());
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
