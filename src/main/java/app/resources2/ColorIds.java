/*
 * Named int constants for colors, listed by name in ASCII order, with values rising in that same
 * order. As compile-time constants, their values are inlined into each caller, so callers must be
 * recompiled after any change.
 */
package app.resources2;

public final class ColorIds {
    public static final int app_theme_color = 2131099686;
    /**
     * Shares its name with ViewIds.black but holds 2131099693 here against 2131361943 there, so a
     * static import of both classes would make black ambiguous.
     */
    public static final int black = 2131099693;
    public static final int cl_black_25 = 2131099723;
    public static final int cl_black_45 = 2131099724;
    public static final int cl_black_65 = 2131099725;
    public static final int cl_black_75 = 2131099726;
    public static final int color_0B0B0B = 2131099742;
    public static final int color_line = 2131099778;
    public static final int color_overlay = 2131099780;
    public static final int color_right_title = 2131099781;
    public static final int color_title = 2131099788;
    public static final int cr_000000_40 = 2131099807;
    /**
     * Character-by-character ordering puts cr_000000_6 between the _40 and _60 entries, and its
     * value 2131099809 likewise falls between 2131099807 and 2131099810.
     */
    public static final int cr_000000_6 = 2131099809;
    public static final int cr_000000_60 = 2131099810;
    public static final int default_shadow_color = 2131099822;
    public static final int grey = 2131099893;
    public static final int half_trans = 2131099894;
    public static final int half_trans_d9 = 2131099895;
    public static final int income_hint_color = 2131099899;
    public static final int refresh_test_sel = 2131100465;
    public static final int refresh_text_normal = 2131100466;
    public static final int theme_color = 2131100489;
    public static final int transparent = 2131100492;
    public static final int tt_323232 = 2131100497;
    public static final int tt_603c23 = 2131100507;
    public static final int tt_90dcbf = 2131100522;
    public static final int tt_C3C5C9 = 2131100534;
    /**
     * tt_C3C5C9 comes before this entry because uppercase letters sort before lowercase, and its
     * value 2131100534 is lower to match.
     */
    public static final int tt_c79c71 = 2131100579;
    public static final int tt_c7f4fe = 2131100580;
    public static final int tt_e6e6e6 = 2131100581;
    public static final int tt_e6feee = 2131100582;
    public static final int tt_fee7cb = 2131100588;
    public static final int tt_ffc293 = 2131100589;
    public static final int tt_ffe2b9 = 2131100590;
    public static final int tt_ffe2c9 = 2131100591;
    public static final int tt_ffe476 = 2131100592;
    public static final int white = 2131100618;
}
