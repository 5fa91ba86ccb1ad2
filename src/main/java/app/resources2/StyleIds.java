/*
 * Named int constants for styles, ordered by ASCII name, with values rising alongside. Each is a
 * compile-time constant inlined into its callers, so changing one requires recompiling them. Gaps
 * between neighbours vary, so no value can be derived from another by a fixed offset.
 */
package app.resources2;

public final class StyleIds {
    /**
     * Capitalised names come first because uppercase letters sort before lowercase in ASCII, which
     * is why this value is the lowest in the class.
     */
    public static final int ActivityAnimation = 2131951616;
    public static final int LoadingProgressBar_White = 2131951937;
    public static final int RemoveVagueStyle = 2131951980;
    public static final int Widget_DiscreteIndicatorTextAppearance = 2131952439;
    /**
     * The step from 2131952440 here to 2131952711 at black_16 shows that the values are not
     * contiguous, so each one has to be looked up by name.
     */
    public static final int Widget_DiscreteSeekBar = 2131952440;
    public static final int black_16 = 2131952711;
    public static final int black_16_25 = 2131952712;
    public static final int black_32_25 = 2131952713;
    public static final int black_36_25 = 2131952714;
    public static final int boldItalic_10_75 = 2131952715;
    public static final int boldItalic_12_75 = 2131952716;
    public static final int boldItalic_14_45 = 2131952717;
    public static final int boldItalic_14_75 = 2131952718;
    public static final int boldItalic_16_75 = 2131952719;
    public static final int boldItalic_17_75 = 2131952720;
    public static final int boldItalic_18_75 = 2131952721;
    public static final int boldItalic_20_75 = 2131952722;
    public static final int boldItalic_24_75 = 2131952723;
    public static final int boldItalic_26_75 = 2131952724;
    public static final int boldItalic_32_75 = 2131952725;
    public static final int boldItalic_40_75 = 2131952726;
    public static final int bold_10_75 = 2131952727;
    public static final int bold_11_75 = 2131952728;
    public static final int bold_12_45 = 2131952729;
    public static final int bold_12_75 = 2131952730;
    public static final int bold_13_45 = 2131952731;
    public static final int bold_13_75 = 2131952732;
    public static final int bold_14_45 = 2131952733;
    public static final int bold_14_75 = 2131952734;
    public static final int bold_15_75 = 2131952735;
    public static final int bold_16_75 = 2131952736;
    public static final int bold_17_75 = 2131952737;
    public static final int bold_18_75 = 2131952738;
    public static final int bold_20_75 = 2131952739;
    public static final int bold_22_75 = 2131952740;
    public static final int bold_24_75 = 2131952741;
    public static final int bold_28_75 = 2131952742;
    /**
     * Names sort by character, not by number: bold_8_75 lands after bold_28_75 because 8 sorts
     * after 2, and its value 2131952743 ends the bold_ run.
     */
    public static final int bold_8_75 = 2131952743;
    public static final int btn_follow = 2131952747;
    public static final int com_progress_bar = 2131952750;
    public static final int cr_25 = 2131952751;
    public static final int cr_45 = 2131952752;
    public static final int cr_75 = 2131952753;
    public static final int dialogNormalStyle = 2131952755;
    public static final int loading_dialog = 2131952759;
    /**
     * The medium_ run covers nineteen entries in name order, with consecutive values from
     * 2131952762 to 2131952780.
     */
    public static final int medium_10_25 = 2131952762;
    public static final int medium_10_75 = 2131952763;
    public static final int medium_11_75 = 2131952764;
    public static final int medium_12_45 = 2131952765;
    public static final int medium_12_75 = 2131952766;
    public static final int medium_13_75 = 2131952767;
    public static final int medium_14_25 = 2131952768;
    public static final int medium_14_45 = 2131952769;
    public static final int medium_14_75 = 2131952770;
    public static final int medium_15_75 = 2131952771;
    public static final int medium_16_45 = 2131952772;
    public static final int medium_16_75 = 2131952773;
    public static final int medium_17_75 = 2131952774;
    public static final int medium_18_75 = 2131952775;
    public static final int medium_20_75 = 2131952776;
    public static final int medium_22_75 = 2131952777;
    public static final int medium_24_75 = 2131952778;
    public static final int medium_35_75 = 2131952779;
    public static final int medium_36_75 = 2131952780;
    public static final int outfit_bold_24 = 2131952782;
    public static final int pay_common_noscrollgridview = 2131952783;
    public static final int regular_10_45 = 2131952787;
    public static final int regular_10_75 = 2131952788;
    public static final int regular_11_75 = 2131952789;
    public static final int regular_12_45 = 2131952790;
    public static final int regular_12_65 = 2131952791;
    public static final int regular_12_75 = 2131952792;
    public static final int regular_13_45 = 2131952793;
    public static final int regular_14_45 = 2131952794;
    public static final int regular_14_75 = 2131952795;
    public static final int regular_15_75 = 2131952796;
    public static final int regular_16_75 = 2131952797;
    public static final int regular_20_75 = 2131952798;
    /**
     * The sansitaOne entries sit between the regular_ and semiBold_ entries in ASCII order, and no
     * constant in this class holds 2131952799, the value between regular_20_75 and
     * sansitaOne_20_75.
     */
    public static final int sansitaOne_20_75 = 2131952800;
    public static final int sansitaOne_24_75 = 2131952801;
    public static final int semiBold_12_75 = 2131952802;
    public static final int semiBold_15_75 = 2131952803;
    public static final int semiBold_16_75 = 2131952804;
    public static final int semiBold_17_75 = 2131952805;
    /**
     * The last three names begin with style_ and hold 2131952806 to 2131952808, the highest values
     * in the class.
     */
    public static final int style_bottom_dlg = 2131952806;
    public static final int style_bottom_popup_anim = 2131952807;
    public static final int style_line_horizontal = 2131952808;
}
