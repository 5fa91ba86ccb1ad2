/*
 * Builds styled, clickable text for TextViews. setHighlightedText marks each keyword's first
 * occurrence in a string with click, color and underline spans. SpanBuilder accumulates text in a
 * SpannableStringBuilder. appendClickable adds runs that report an index when tapped. findSpans
 * locates matches and hands each range to a RangeCallback, such as the color and bold setters,
 * which styles the shared builder text. Searches only see text appended before them.
 */
package com.dalravia.base.core.baseutils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

public final class SpanUtil {


    /**
     * Selects which matches findSpans reports: the first, the last, or every non-overlapping one.
     */
    public enum Which {FIRST, LAST, ALL}

    /**
     * 设置可点击的高亮关键字
     *
     * @param root            目标TextView
     * @param replace         完整文本
     * @param txt             要高亮的关键字
     * @param color      关键字颜色
     * @param onClickListener 触发事件
     */
    public static void setHighlightedText(TextView root, String replace, String[] txt, int color, View.OnClickListener onClickListener) {
        // With no keywords the plain string is set and no movement method is installed.
        if (txt.length == 0) {
            root.setText(replace);
            return;
        }
        SpannableString spannableString = new SpannableString(replace);
        for (final String s : txt) {
            // Only the first occurrence of each keyword is marked; e.g. keyword "ab" in "ab ab"
            // gets spans on 0..2 only.
            int start = replace.indexOf(s);
            if (start != -1) {
                int end = start + s.length();
                if (end <= replace.length()) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public final void onClick(View widget) {
                            if (onClickListener != null) {
                                // The matched keyword is stored as the view's tag so one shared
                                // listener can tell which keyword was tapped.
                                widget.setTag(s);
                                onClickListener.onClick(widget);
                            }
                        }
                    };
                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        root.setText(spannableString);
        // 设置Click事件必须调用此方法，否则无法响应Click事件
        root.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 要显示的Span
     */
    public static final class SpanBuilder {

        public SpannableStringBuilder text;

        public SpanBuilder() {
            text = new SpannableStringBuilder("");
        }

        /**
         * 添加可点击文本
         *
         * @param text     要添加的文本
         * @param callback 点击回调
         * @param index    点击时回调的索引
         */
        public final void appendClickable(String text, ClickCallback callback, int index) {
            // The span starts at the old length and ends at the new one, so it covers exactly the
            // appended text; e.g. appending "abc" to 5 chars spans 5..8.
            ClickSpan clickSpan = new ClickSpan(callback, index);
            int end = this.text.length();
            this.text.append(text);
            this.text.setSpan(clickSpan, end, this.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * 可点击监听
         */
        public interface ClickCallback {
            void onClick2(int index);
        }

        /**
         * 可点击Span
         */
        public final class ClickSpan extends ClickableSpan {

            public boolean underlined;// 是否显示下划线
            public ClickCallback callback;
            public int index;

            public ClickSpan(ClickCallback callback, int index) {
                this.callback = callback;
                this.index = index;
                // Underlining is on by default; clearing the public field removes it at the next
                // draw.
                this.underlined = true;
            }

            @Override
            public final void updateDrawState(TextPaint ds) {// 重写此方法可设置Span样式
                // The superclass applies link color and underline first; the next line then
                // overrides the underline choice.
                super.updateDrawState(ds);
                ds.setUnderlineText(underlined);
            }

            @Override
            public final void onClick(View widget) {// 设置span被点击时回调
                if (callback != null) {
                    callback.onClick2(index);
                }
            }
        }

        /**
         * 查找文本并回调其位置
         *
         * @param text       要查找的文本
         * @param ignoreCase 是否忽略大小写
         * @param which      查找哪个
         * @param callback   回调找到的索引
         */
        public final void findSpans(final String text, boolean ignoreCase, Which which, RangeCallback callback) {
            String originText = this.text.toString();
            String currText;
            // Case-insensitive search upper-cases both the query and a copy of the builder text;
            // reported positions index into that copy.
            if (ignoreCase) {
                currText = text.toUpperCase();
                originText = originText.toUpperCase();
            } else {
                currText = text;
            }
            switch (which) {
                case FIRST:
                    // FIRST and LAST report at most one range, and nothing when the query is
                    // absent.
                    int firstLength = originText.indexOf(currText);
                    if (firstLength == -1) {
                        return;
                    }
                    callback.onRange(firstLength, firstLength + currText.length());
                    break;
                case LAST:
                    int lastIndex = originText.lastIndexOf(currText);
                    if (lastIndex == -1) {
                        return;
                    }
                    callback.onRange(lastIndex, lastIndex + currText.length());
                    break;
                case ALL:
                    // Without this check an empty query would never advance fromIndex and the loop
                    // would not end.
                    if (currText.isEmpty()) {
                        return;
                    }
                    int fromIndex = 0;
                    while (true) {
                        int next = originText.indexOf(currText, fromIndex);
                        if (next == -1) {
                            return;
                        }
                        callback.onRange(next, next + currText.length());
                        // Searching resumes after the match, so overlaps are skipped; e.g. "aa" in
                        // "aaa" reports only 0..2.
                        fromIndex = next + currText.length();
                    }
            }
        }

        /**
         * Receives each match as a half-open range [start, end) of the builder text.
         */
        public interface RangeCallback {
            void onRange(int start, int end);
        }

    }


}
