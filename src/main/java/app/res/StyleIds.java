/*
 * Maps style and theme names to fixed int identifiers. Four are blank finals set in the static
 * initializer; the rest are inline compile-time constants that callers copy in at compile time.
 */
package app.res;

public final class StyleIds {
    public static final int BottomSheetDialog;
    public static final int CommonTheme = 2131951897;
    public static final int CommonTranslucentTheme = 2131951898;
    public static final int FullScreenDialog = 2131951936;
    public static final int anim_com_dialog = 2131952703;
    public static final int anim_left_dialog = 2131952704;
    public static final int anim_right_dialog = 2131952705;
    public static final int base_style_dialog = 2131952706;
    public static final int base_text_white_10_size = 2131952707;
    public static final int base_text_white_12_size = 2131952708;
    public static final int base_text_white_13_size = 2131952709;
    public static final int base_text_white_14_size = 2131952710;
    /**
     * This blank final is paired with bottom_pop_dialog; the static block below gives them
     * 2131952745 and 2131952746.
     */
    public static final int bottom_pop_anim;
    public static final int bottom_pop_dialog;
    public static final int bottomSheetStyleWrapper = 2131952744;
    public static final int caption_text = 2131952748;
    public static final int com_anim_dialog;
    public static final int dialog_activity_styles = 2131952756;
    public static final int lang_switch = 2131952757;
    public static final int linear_ww_h = 2131952758;
    public static final int match_match = 2131952760;
    public static final int match_wrap = 2131952761;
    public static final int moment_item_image_rv = 2131952781;
    public static final int room_game_rv = 2131952799;
    public static final int wrap_match = 2131952815;
    public static final int wrap_wrap = 2131952816;
    public static final int wrap_wrap_horizontal = 2131952817;

    static {
        // The four assignments are independent, so their order here, which differs from the
        // declaration order, has no effect on the values.
        com_anim_dialog = 2131952749;
        bottom_pop_dialog = 2131952746;
        bottom_pop_anim = 2131952745;
        BottomSheetDialog = 2131951893;
    }
}
