/*
 * Holds fixed integer identifiers for the app, grouped by kind into nested classes. The layout,
 * drawable and string groups each map one name to one int. The styleable group pairs int arrays
 * with index constants that point into them. There are no methods, and nothing here changes a
 * value after class initialisation, though array elements stay writable. Within each group the
 * identifier values rise in the order their names are declared. The four groups' identifier values
 * fall in separate ranges, so no identifier is shared between two groups.
 */
package app.resources2;

/**
 * A final holder class that declares no constructor, so Java supplies a public no-argument one. An
 * instance carries no state, because every member is static.
 */
public final class AppResources {
    /**
     * Layout identifiers. Unlike the other groups, these fields are blank finals filled in by the
     * static block below, so they are not compile-time constants. Other classes read them when
     * this nested class initialises, instead of having the numbers copied in when those classes
     * are compiled. They also cannot serve as case labels in a switch. Changing a number here
     * therefore reaches callers without rebuilding them.
     */
    public static final class Layouts {
        public static final int activity_fbls_base_activity;
        public static final int activity_fbls_fragment;
        public static final int fragment_fbls_recycleview;
        public static final int layout_fbls_com_status;
        public static final int layout_fbls_pullview;
        public static final int psts_fbls_tab;
        public static final int refresh_fbls_header;
        public static final int toast_fbls_tips_default;
        public static final int view_fbls_error_ui;
        public static final int view_fbls_footer_ui;
        public static final int xrefreshview_fbls_footer;
        public static final int xrefreshview_fbls_header;
        public static final int xrefreshview_fbls_rainbow_recycler_footer;
        public static final int xrefreshview_fbls_rainbow_recycler_header;

        static {
            // Each blank final must be assigned exactly once before the block ends, or Java
            // rejects the class. A layout field added above therefore needs its assignment here
            // too.
            activity_fbls_base_activity = 2131558429;
            activity_fbls_fragment = 2131558430;
            fragment_fbls_recycleview = 2131558526;
            layout_fbls_com_status = 2131558586;
            layout_fbls_pullview = 2131558597;
            // This field is assigned ahead of psts_fbls_tab although it is declared after it. The
            // order inside the block does not matter because no assignment reads another field.
            // The values still ascend in declaration order: 2131558663 comes before 2131558777.
            refresh_fbls_header = 2131558777;
            psts_fbls_tab = 2131558663;
            toast_fbls_tips_default = 2131558799;
            view_fbls_error_ui = 2131558809;
            view_fbls_footer_ui = 2131558811;
            xrefreshview_fbls_footer = 2131558817;
            xrefreshview_fbls_header = 2131558818;
            xrefreshview_fbls_rainbow_recycler_footer = 2131558819;
            xrefreshview_fbls_rainbow_recycler_header = 2131558820;
        }
    }

    /**
     * Drawable identifiers declared with literal initialisers, which makes each one a compile-time
     * constant. A class that uses one gets the number copied into it when it is compiled. After a
     * value changes here, every using class must be recompiled or it keeps the old number. Values
     * run strictly upward from 2131230807 to 2131231790 in declaration order, so none repeats.
     */
    public static final class Drawables {
        public static final int anim_fbls_com_loading = 2131230807;
        public static final int bg_core_btn_gradient = 2131230813;
        public static final int bg_core_com_loading = 2131230814;
        public static final int bg_fbls_btn_solid_262626 = 2131230845;
        public static final int bg_fbls_btn_solid_75_black = 2131230847;
        public static final int bg_fbls_com_loading = 2131230861;
        public static final int bg_fbls_core_round_gradient_border_1dp = 2131230865;
        public static final int bg_fbls_dialog_web = 2131230872;
        public static final int core_rotate_loading_white = 2131231038;
        public static final int ic_com_back = 2131231136;
        public static final int ic_com_back_white = 2131231137;
        public static final int ic_com_loading = 2131231138;
        public static final int ic_exception = 2131231140;
        public static final int ic_load_rc = 2131231210;
        public static final int ic_pull_refresh = 2131231220;
        public static final int icon_core_rotate_loading_white = 2131231222;
        public static final int selector_fbls_psts_background_tab = 2131231610;
        public static final int shape_fbls_rectangle_white_bg = 2131231625;
        public static final int shape_fbls_simple_dialog_left_bg = 2131231626;
        public static final int shape_fbls_simple_dialog_right_bg = 2131231627;
        public static final int transparent = 2131231637;
        public static final int verify_fbls_bg = 2131231790;
    }

    /**
     * String identifiers, also compile-time constants, so the recompile rule of the drawable group
     * applies. They span 2131886148 to 2131887256 in strictly rising order, so no two names share
     * a number.
     */
    public static final class Strings {
        public static final int cancel = 2131886148;
        public static final int clear = 2131886161;
        public static final int confirm = 2131886183;
        public static final int custom_fbls_footer_loading = 2131886203;
        public static final int custom_fbls_footer_loading_done = 2131886204;
        public static final int custom_fbls_footer_loading_fail = 2131886205;
        public static final int custom_fbls_footer_pull_normal = 2131886206;
        public static final int custom_fbls_footer_pull_release = 2131886207;
        public static final int custom_fbls_header_pull_normal = 2131886208;
        public static final int custom_fbls_header_pull_release = 2131886209;
        public static final int custom_fbls_header_refresh_done = 2131886210;
        public static final int custom_fbls_header_refresh_failure = 2131886211;
        public static final int custom_fbls_header_refreshing = 2131886212;
        public static final int exception_fbls_desc = 2131886262;
        public static final int exception_fbls_title = 2131886263;
        public static final int exception_fbls_try = 2131886264;
        public static final int footer_fbls_in_loading = 2131886336;
        public static final int footer_fbls_loading_done = 2131886337;
        public static final int footer_fbls_pull_release = 2131886338;
        public static final int header_fbls_in_refresh = 2131886351;
        public static final int header_fbls_pulldown_refresh = 2131886352;
        public static final int header_fbls_release_refresh = 2131886353;
        public static final int header_fbls_release_to_heart = 2131886354;
        public static final int loading = 2131886385;
        public static final int net_fbls_abnormal_text_tips = 2131886494;
        public static final int not_fbls_prompt = 2131886500;
        public static final int page_fbls_loading = 2131886521;
        public static final int page_fbls_reload = 2131886533;
        public static final int permission_fbls_grant_needed = 2131886570;
        public static final int permission_fbls_microphone = 2131886571;
        public static final int picture_fbls_audio_error = 2131886581;
        public static final int picture_fbls_error = 2131886582;
        public static final int picture_fbls_video_error = 2131886583;
        public static final int send = 2131887139;
        public static final int to_fbls_expand_hint = 2131887210;
        public static final int to_fbls_shrink_hint = 2131887211;
        public static final int xrefreshview_fbls_footer_hint_click = 2131887238;
        public static final int xrefreshview_fbls_footer_hint_complete = 2131887239;
        public static final int xrefreshview_fbls_footer_hint_fail = 2131887240;
        public static final int xrefreshview_fbls_footer_hint_normal = 2131887241;
        public static final int xrefreshview_fbls_footer_hint_ready = 2131887242;
        public static final int xrefreshview_fbls_footer_hint_release = 2131887243;
        public static final int xrefreshview_fbls_footer_title = 2131887244;
        public static final int xrefreshview_fbls_header_hint_loaded = 2131887245;
        public static final int xrefreshview_fbls_header_hint_loaded_fail = 2131887246;
        public static final int xrefreshview_fbls_header_hint_loading = 2131887247;
        public static final int xrefreshview_fbls_header_hint_normal = 2131887248;
        public static final int xrefreshview_fbls_header_hint_ready = 2131887249;
        public static final int xrefreshview_fbls_header_hint_refreshing = 2131887250;
        public static final int xrefreshview_fbls_header_last_time = 2131887251;
        public static final int xrefreshview_fbls_never_refresh = 2131887252;
        public static final int xrefreshview_fbls_refresh_days_ago = 2131887253;
        public static final int xrefreshview_fbls_refresh_hours_ago = 2131887254;
        public static final int xrefreshview_fbls_refresh_justnow = 2131887255;
        public static final int xrefreshview_fbls_refresh_minutes_ago = 2131887256;
    }

    /**
     * Attribute arrays and their index constants. Each int[] lists identifiers in strictly
     * ascending order. Each constant whose name starts with the array's name and an underscore is
     * a position in that array. Positions run 0, 1, 2 and so on with no gaps, end at the array's
     * length minus one, and follow the alphabetical order of the suffixes. Adding or removing an
     * array entry means renumbering every later constant with that prefix. Otherwise reads through
     * the old positions land on the wrong identifier or run past the end.
     */
    public static final class Styleables {
        /**
         * The final modifier fixes only the array reference. Its elements stay writable, and every
         * reader shares the same array object, so code that reads one of these arrays must not
         * store into it.
         */
        public static final int[] BlurView;
        public static final int BlurView_blurOverlayColor = 0;
        /**
         * Nine entries, indexed 0 to 8. For example, CollapsedTextView_tipsColor = 6 selects the
         * seventh entry of the array built below, 2130970025.
         */
        public static final int[] CollapsedTextView;
        public static final int CollapsedTextView_collapsedDrawable = 0;
        public static final int CollapsedTextView_collapsedLines = 1;
        public static final int CollapsedTextView_collapsedText = 2;
        public static final int CollapsedTextView_expandedDrawable = 3;
        public static final int CollapsedTextView_expandedText = 4;
        public static final int CollapsedTextView_tipsClickable = 5;
        public static final int CollapsedTextView_tipsColor = 6;
        public static final int CollapsedTextView_tipsGravity = 7;
        public static final int CollapsedTextView_tipsUnderline = 8;
        /**
         * Eighteen entries whose values are one apart. DiscreteSeekBar_dsb_value = 17 therefore
         * picks 2130968976 + 17 = 2130968993, the last element.
         */
        public static final int[] DiscreteSeekBar;
        public static final int DiscreteSeekBar_dsb_allowTrackClickToDrag = 0;
        public static final int DiscreteSeekBar_dsb_indicatorColor = 1;
        public static final int DiscreteSeekBar_dsb_indicatorElevation = 2;
        public static final int DiscreteSeekBar_dsb_indicatorFormatter = 3;
        public static final int DiscreteSeekBar_dsb_indicatorPopupEnabled = 4;
        public static final int DiscreteSeekBar_dsb_indicatorSeparation = 5;
        public static final int DiscreteSeekBar_dsb_indicatorTextAppearance = 6;
        public static final int DiscreteSeekBar_dsb_max = 7;
        public static final int DiscreteSeekBar_dsb_min = 8;
        public static final int DiscreteSeekBar_dsb_mirrorForRtl = 9;
        public static final int DiscreteSeekBar_dsb_progressColor = 10;
        public static final int DiscreteSeekBar_dsb_rippleColor = 11;
        public static final int DiscreteSeekBar_dsb_scrubberHeight = 12;
        public static final int DiscreteSeekBar_dsb_thumbSize = 13;
        public static final int DiscreteSeekBar_dsb_trackBaseHeight = 14;
        public static final int DiscreteSeekBar_dsb_trackColor = 15;
        public static final int DiscreteSeekBar_dsb_trackHeight = 16;
        public static final int DiscreteSeekBar_dsb_value = 17;
        /**
         * Five entries, indices 0 to 4. FontTextView_includePadding = 4 is the last position and
         * reads 2130969164.
         */
        public static final int[] FontTextView;
        public static final int FontTextView_fontLang = 0;
        public static final int FontTextView_fontScaleX = 1;
        public static final int FontTextView_fontScaleY = 2;
        public static final int FontTextView_fontType = 3;
        public static final int FontTextView_includePadding = 4;
        /**
         * Twenty-nine consecutive values starting at 2130969495, so any NumberPicker_ index i maps
         * to 2130969495 + i. For example, NumberPicker_npWrapSelectorWheel = 28 gives 2130969523,
         * the final element.
         */
        public static final int[] NumberPicker;
        public static final int NumberPicker_npDivider = 0;
        public static final int NumberPicker_npDividerColor = 1;
        public static final int NumberPicker_npDividerDistance = 2;
        public static final int NumberPicker_npDividerThickness = 3;
        public static final int NumberPicker_npFadingEdgeEnabled = 4;
        public static final int NumberPicker_npFadingEdgeStrength = 5;
        public static final int NumberPicker_npFormatter = 6;
        public static final int NumberPicker_npHideWheelUntilFocused = 7;
        public static final int NumberPicker_npLineSpacingMultiplier = 8;
        public static final int NumberPicker_npMax = 9;
        public static final int NumberPicker_npMaxFlingVelocityCoefficient = 10;
        public static final int NumberPicker_npMin = 11;
        public static final int NumberPicker_npOrder = 12;
        public static final int NumberPicker_npOrientation = 13;
        public static final int NumberPicker_npScrollerEnabled = 14;
        public static final int NumberPicker_npSelectedTextAlign = 15;
        public static final int NumberPicker_npSelectedTextColor = 16;
        public static final int NumberPicker_npSelectedTextSize = 17;
        public static final int NumberPicker_npSelectedTextStrikeThru = 18;
        public static final int NumberPicker_npSelectedTextUnderline = 19;
        public static final int NumberPicker_npTextAlign = 20;
        public static final int NumberPicker_npTextColor = 21;
        public static final int NumberPicker_npTextSize = 22;
        public static final int NumberPicker_npTextStrikeThru = 23;
        public static final int NumberPicker_npTextUnderline = 24;
        public static final int NumberPicker_npTypeface = 25;
        public static final int NumberPicker_npValue = 26;
        public static final int NumberPicker_npWheelItemCount = 27;
        public static final int NumberPicker_npWrapSelectorWheel = 28;
        /**
         * Eighteen consecutive values from 2130969612. For example,
         * PagerSlidingTabStrip_pstsTabTextSize = 14 gives 2130969626.
         */
        public static final int[] PagerSlidingTabStrip;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
        public static final int PagerSlidingTabStrip_pstsDividerWidth = 2;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
        public static final int PagerSlidingTabStrip_pstsPaddingMiddle = 5;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 6;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTabTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsTabTextAlpha = 11;
        public static final int PagerSlidingTabStrip_pstsTabTextColor = 12;
        public static final int PagerSlidingTabStrip_pstsTabTextFontFamily = 13;
        public static final int PagerSlidingTabStrip_pstsTabTextSize = 14;
        public static final int PagerSlidingTabStrip_pstsTabTextStyle = 15;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 16;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 17;
        /**
         * Nine consecutive values from 2130970143. For example, ShadowLayout_yc_shadowColor = 6
         * gives 2130970149.
         */
        public static final int[] ShadowLayout;
        public static final int ShadowLayout_yc_bottomShow = 0;
        public static final int ShadowLayout_yc_cornerRadius = 1;
        public static final int ShadowLayout_yc_dx = 2;
        public static final int ShadowLayout_yc_dy = 3;
        public static final int ShadowLayout_yc_leftShow = 4;
        public static final int ShadowLayout_yc_rightShow = 5;
        public static final int ShadowLayout_yc_shadowColor = 6;
        public static final int ShadowLayout_yc_shadowLimit = 7;
        public static final int ShadowLayout_yc_topShow = 8;
        /**
         * A single-entry array, so Theme_discreteSeekBarStyle = 0 is its only valid index. That
         * entry, 2130968945, is not among the DiscreteSeekBar array values, which start at
         * 2130968976.
         */
        public static final int[] Theme;
        public static final int Theme_discreteSeekBarStyle = 0;
        /**
         * Seventeen consecutive values from 2130970099, indexed 0 to 16. For example,
         * VerificationCodeInputView_vciv_et_width = 16 gives 2130970115.
         */
        public static final int[] VerificationCodeInputView;
        public static final int VerificationCodeInputView_vciv_et_background = 0;
        public static final int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static final int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static final int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static final int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static final int VerificationCodeInputView_vciv_et_height = 5;
        public static final int VerificationCodeInputView_vciv_et_inputType = 6;
        public static final int VerificationCodeInputView_vciv_et_inputed_background = 7;
        public static final int VerificationCodeInputView_vciv_et_number = 8;
        public static final int VerificationCodeInputView_vciv_et_spacing = 9;
        public static final int VerificationCodeInputView_vciv_et_text_color = 10;
        public static final int VerificationCodeInputView_vciv_et_text_size = 11;
        public static final int VerificationCodeInputView_vciv_et_underline_default_color = 12;
        public static final int VerificationCodeInputView_vciv_et_underline_focus_color = 13;
        public static final int VerificationCodeInputView_vciv_et_underline_height = 14;
        public static final int VerificationCodeInputView_vciv_et_underline_show = 15;
        public static final int VerificationCodeInputView_vciv_et_width = 16;
        /**
         * Four entries in two pairs that are not adjacent. Indices 0 and 1 read 2130968653 and
         * 2130968654, while indices 2 and 3 read 2130969174 and 2130969178. The base-plus-index
         * shortcut that works for NumberPicker does not hold here.
         */
        public static final int[] XRefreshView;
        public static final int XRefreshView_autoLoadMore = 0;
        public static final int XRefreshView_autoRefresh = 1;
        public static final int XRefreshView_isHeightMatchParent = 2;
        public static final int XRefreshView_isWidthMatchParent = 3;

        static {
            // The arrays are created once, when Styleables is first initialised, and each array
            // field is assigned exactly once. An array field added above needs its assignment in
            // this block or the class will not compile. The single-int index fields, by contrast,
            // are compile-time constants and get copied into the classes that use them.
            BlurView = new int[]{2130968697};
            // Values are not evenly spaced: 2130968814 is followed by 2130968816, and 2130969029
            // by 2130970024. A position here cannot be derived from the first value and must be
            // read from the array.
            CollapsedTextView = new int[]{2130968813, 2130968814, 2130968816, 2130969027, 2130969029, 2130970024, 2130970025, 2130970026, 2130970027};
            DiscreteSeekBar = new int[]{2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993};
            FontTextView = new int[]{2130969098, 2130969106, 2130969107, 2130969109, 2130969164};
            NumberPicker = new int[]{2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
            PagerSlidingTabStrip = new int[]{2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629};
            ShadowLayout = new int[]{2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151};
            Theme = new int[]{2130968945};
            VerificationCodeInputView = new int[]{2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115};
            XRefreshView = new int[]{2130968653, 2130968654, 2130969174, 2130969178};
        }
    }
}
