/*
 * Keeps one shared registry that maps integer view types to row view classes and their span
 * counts, and works out how many grid columns each type takes. The registry is filled once, when
 * the singleton is created: init loads a fixed list of class names and reads each class's @RvItem
 * annotation. The total column count is the least common multiple of a screen-based count and
 * every registered row's span count. It is computed on first use and then cached, as are the
 * per-type span sizes. setContext must be called before the first span query, because the screen
 * count is read from the static context at that moment.
 */
package com.dalravia.base.core.baseview.recyclerview;

import android.content.Context;

import app.statusbar.ScreenUtils;

import com.dalravia.base.core.baseview.recyclerview.item.RvItem;
import com.dalravia.base.core.baseview.recyclerview.item.ViewInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;

public class RvViewManager {
    /**
     * Static, so one context serves the singleton; it is read only when the total column count is
     * first computed.
     */
    private static Context context;
    private final HashMap<Integer, ViewInfo> viewMap = new HashMap<>();
    private final String TAG = getClass().getSimpleName();
    /**
     * Zero means not yet computed. Once set it is never recomputed, so a later setContext has no
     * effect on it.
     */
    private int spanCount = 0;
    /**
     * Per-view-type cache of computed span sizes, created on the first getSpanSize call.
     */
    private HashMap<Integer, Integer> spanSizeMap;

    /**
     * The @RvItem row classes of the code. init() reads these instead of scanning the dex file, which
     * is not there to read under Robolectric (rows then never showed).
     */
    private static final String[] ITEM_VIEWS = {
            "com.app.sytetix.appshoppay.view.UserPrivacyItemView",
            "com.app.sytetix.imchat.view.FbMultipleSendItemView",
            "com.app.sytetix.main.likes.view.FbLikeEmptyView",
            "com.app.sytetix.main.likes.view.FbLikeUserItemView",
            "com.app.sytetix.main.likes.view.FbLikeUserPlaceItemView",
            "com.app.sytetix.main.likes.view.WhoLikeMeItemView",
            "com.app.sytetix.main.me.itemview.EditDesiresPrivateItemView",
            "com.app.sytetix.main.me.itemview.EditPrivateFbPlaceItemView",
            "com.app.sytetix.main.me.itemview.FbVisitorEmptyView",
            "com.app.sytetix.main.me.itemview.FbVisitorItemView",
            "com.app.sytetix.main.me.itemview.FbVisitorPlaceItemView",
            "com.app.sytetix.widgets.BlockExceptionView",
            "com.dalravia.base.core.baseview.NomoreDataItemView",
    };

    /**
     * The instance is built when this holder class is first loaded, which happens on the first
     * getInstance call; that also runs init.
     */
    public static class ViewManagerHolder {
        private static final RvViewManager INSTANCE = new RvViewManager();
        private ViewManagerHolder() {
        }
    }
    /**
     * 求最大公约数
     */
    public int getGCD(int smallNum,int maxNum) {     //辗转相除法，用于获取最大公约数
        int max = smallNum > maxNum ? smallNum : maxNum;
        int min = smallNum < maxNum ? smallNum : maxNum;
        // Euclid's method, for example getGCD(4, 6): max 6, min 4, d 2, then getGCD(4, 2) gives d
        // 0 and returns 2. A zero argument makes max % min throw ArithmeticException.
        int d = max % min;
        return d != 0 ? getGCD(min, d): min;
    }

    /**
     * 求最小公倍数
     */
    public int getLCM(int smallNum,int maxNum) {
        int GCD = getGCD(smallNum,maxNum);
        // For example getLCM(4, 6) = 24 / 2 = 12. The product is formed before dividing, so it
        // must fit in an int.
        return smallNum * maxNum / GCD;
    }

    public int getSpanCounts() {
        if (spanCount == 0) {   // 最小公倍数
            spanCount = ScreenUtils.getScreenSpanCount(context);
            // The outer loop repeats the full pass viewMap.size() times. Taking an LCM again with
            // the same values changes nothing, so one pass already gives the result. For example,
            // screen count 2 and row span counts 3 and 4 give 2, then 6, then 12.
            for (int position = 0; position < viewMap.size(); position++) {
                Set<Integer> type = viewMap.keySet();
                for (int key : type) {
                    ViewInfo viewInfo = viewMap.get(key);
                    spanCount = getLCM(spanCount, viewInfo.getSpanCount());
                }
            }
        }
        return spanCount;
    }
    /**
     * 获取对应的Item布局所占行数
     */
    public int getSpanSize(int viewType) {
        int spanSize = 0;
        if (spanSizeMap == null) {
            spanSizeMap = new HashMap<>();
        }
        // A cached value always wins, so a type's span size is fixed after its first lookup.
        if (spanSizeMap != null && spanSizeMap.containsKey(viewType)) {
            spanSize = spanSizeMap.get(viewType);
        } else if (viewMap != null && viewMap.containsKey(viewType)) {
            // A non-zero percent takes that fraction of the total and truncates it: 12 * 0.5 gives
            // 6. Otherwise the total is split evenly: 12 / 3 gives 4, so three rows of that type
            // share one grid line.
            if (viewMap.get(viewType).getSpanPercent() != 0) {
                int spanCountCurrent1 = getSpanCounts();
                spanSize = (int) (spanCountCurrent1 * viewMap.get(viewType).getSpanPercent());
            } else {
                int spanCountCurrent1 = getSpanCounts();
                spanSize = spanCountCurrent1 / viewMap.get(viewType).getSpanCount();
            }
            spanSizeMap.put(viewType, spanSize);
        }
        // An unregistered view type returns 0 and is not cached.
        return spanSize;
    }
    public void init() {
        try {
            Enumeration<String> enumeration = Collections.enumeration(Arrays.asList(ITEM_VIEWS));
            while (enumeration.hasMoreElements()) {
                String className = enumeration.nextElement();
                // Only names under these package prefixes are loaded.
                if (className.contains("com.app.sytetix") || className.contains("com.dalravia.")) {
                    try {
                        Class<BaseRvItemView> baseClass = BaseRvItemView.class;
                        Class<?> clazz = Class.forName(className);
                        // A class that does not extend BaseRvItemView, or has no @RvItem
                        // annotation, is skipped. A class that fails to load prints a stack trace
                        // and the loop goes on to the next name.
                        if (baseClass.isAssignableFrom(clazz)) {
                            Class<? extends BaseRvItemView> subClass = (Class<? extends BaseRvItemView>) clazz;
                            RvItem annotation = subClass.getAnnotation(RvItem.class);
                            if (annotation != null) {
                                int viewType = annotation.id();
                                // If two classes share an id, the later one in the list replaces
                                // the earlier.
                                viewMap.put(viewType, new ViewInfo(subClass, annotation.spanCount()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Class<? extends BaseRvItemView> getViewClass(int viewType) {
        if (viewMap != null && viewMap.containsKey(viewType)) {
            return viewMap.get(viewType).getViewClass();
        } else {
            return null;
        }
    }

    /**
     * Linear scan that compares classes by identity, so a subclass does not match its parent's
     * view type.
     */
    public int getViewType(Class<? extends BaseRvItemView> viewClass) {
        Set<Integer> type = viewMap.keySet();
        for (int key : type) {
            if (viewMap.get(key).getViewClass() == viewClass) {
                return key;
            }
        }
        // Sentinel returned when no registered type has exactly this class.
        return -2147483647;
    }

    private RvViewManager() {
        init();
    }

    public static final RvViewManager getInstance() {
        return ViewManagerHolder.INSTANCE;
    }

    public static void setContext(Context context) {
        RvViewManager.context = context;
    }

}
