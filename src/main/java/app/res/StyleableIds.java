/*
 * Pairs int arrays of attribute identifiers with index constants that name positions within them:
 * each constant named Group_attr is the offset of that attribute in the array named Group. The
 * arrays are built at class initialization. Some indexes are inline constants and the rest are set
 * in the static block. Every index is below the length of its array, so reading Group[Group_attr]
 * stays in bounds.
 */
package app.res;

public final class StyleableIds {
    /**
     * The ChatInputView indexes 0 to 3 cover the four entries of ChatInputView; for example,
     * ChatInputView_viewLayout 3 selects 2130970119, the last one.
     */
    public static final int ChatInputView_hintText = 0;
    public static final int ChatInputView_rootView = 1;
    public static final int ChatInputView_textLength = 2;
    public static final int ChatInputView_viewLayout = 3;
    public static final int FbLangTextView_hintTextValue;
    public static final int FbLangTextView_startIcon;
    public static final int FlowLayout_fl_horizontalChildGap;
    public static final int FlowLayout_fl_isDistributionWhiteSpacing;
    public static final int FlowLayout_fl_isSingleLineWrapWidth;
    public static final int FlowLayout_fl_maxWidthReservedSpace;
    public static final int FlowLayout_fl_verticalChildGap;
    /**
     * FlowLayout has seven entries. Indexes 0 to 4 come from the static block, while itemSpacing 5
     * and lineSpacing 6 are inline, so itemSpacing selects 2130969200.
     */
    public static final int FlowLayout_itemSpacing = 5;
    public static final int FlowLayout_lineSpacing = 6;
    public static final int GDRectIndicator_openWeight = 0;
    public static final int GDRectIndicator_selectColor = 1;
    public static final int GDRectIndicator_unselectColor = 2;
    public static final int GradientTextView_endColor;
    public static final int GradientTextView_gradientDirection;
    public static final int GradientTextView_startColor;
    public static final int RippleView_ripple_circle_color;
    public static final int RippleView_ripple_circle_count;
    public static final int RippleView_ripple_circle_min_radius;
    public static final int RippleView_ripple_circle_start;
    public static final int RippleView_ripple_circle_stroke_width;
    public static final int RippleView_ripple_circle_style;
    public static final int RippleView_ripple_speed;
    public static final int UserChatLevelView_leftMargin = 0;
    public static final int UserChatLevelView_rightMargin = 1;

    /**
     * Entries in each array are listed in ascending order, and the index constants follow that
     * order.
     */
    public final static int[] ChatInputView = {2130969137, 2130969688, 2130969991, 2130970119};
    public final static int[] FbLangTextView = {2130969140, 2130969865};
    public final static int[] FlowLayout = {2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969200, 2130969350};
    public final static int[] GDRectIndicator = {2130969534, 2130969726, 2130970091};
    public static final int[] GradientTextView = {2130969006, 2130969118, 2130969863};
    public static final int[] RippleView = {2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678};
    public static final int[] UserChatLevelView = {2130969343, 2130969667};

    static {
        FbLangTextView_hintTextValue = 0;
        FbLangTextView_startIcon = 1;
        FlowLayout_fl_horizontalChildGap = 0;
        FlowLayout_fl_isDistributionWhiteSpacing = 1;
        FlowLayout_fl_isSingleLineWrapWidth = 2;
        FlowLayout_fl_maxWidthReservedSpace = 3;
        FlowLayout_fl_verticalChildGap = 4;
        GradientTextView_endColor = 0;
        GradientTextView_gradientDirection = 1;
        GradientTextView_startColor = 2;
        // The RippleView indexes run from 0 to 6 for its seven entries; ripple_speed 6 selects
        // 2130969678.
        RippleView_ripple_circle_color = 0;
        RippleView_ripple_circle_count = 1;
        RippleView_ripple_circle_min_radius = 2;
        RippleView_ripple_circle_start = 3;
        RippleView_ripple_circle_stroke_width = 4;
        RippleView_ripple_circle_style = 5;
        RippleView_ripple_speed = 6;
    }
}
