/*
 * When the pager settles on a page, tells the fragment cached for that position that it is now
 * visible. The call happens only if the activity's adapter exists, has a fragment cached at that
 * index and that fragment is a BaseFragment; otherwise nothing happens.
 */
package app.callback2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.newmatch.TabPagerAdapter;
import com.app.sytetix.main.me.PageEditFbActivity;
import com.dalravia.base.core.base.BaseFragment;

public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {
    public final PageEditFbActivity activity;

    public PageSelectListener(PageEditFbActivity pageeditactivity) {
        activity = pageeditactivity;
    }

    @Override
    public final void onPageSelected(int i) {
        Object obj = null;
        // The base callback runs first, so it still runs even when no fragment is notified.
        super.onPageSelected(i);
        TabPagerAdapter tabpageradapter = activity.pagerAdapter;
        if (tabpageradapter == null) {
            tabpageradapter = null;
        }
        if (tabpageradapter != null) {
            Fragment fragment = tabpageradapter.getCachedFragment(i);
            if (fragment != null) {
                BaseFragment basefragment;
                // Any other Fragment subclass leaves obj null, so the cast below yields null and
                // the null check skips the visibility call.
                if (fragment instanceof BaseFragment) {
                    obj = fragment;
                }
                basefragment = (BaseFragment) obj;
                if (basefragment != null) {
                    basefragment.onVisibilityChanged(true);
                    return;
                }
            }
        }
    }
}
