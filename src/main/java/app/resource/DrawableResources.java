/*
 * Integer constants named after sign-in button and logo drawables, each with a fixed value.
 */
package app.resource;

public final class DrawableResources {
    /**
     * Being static final int constants, these values are copied into every class that reads them
     * at compile time, so changing one means rebuilding those classes.
     */
    public static final int common_full_open_on_phone = 2131231019;
    /**
     * The icon and text families each have a base entry, focused, normal and normal_background
     * variants for dark and light, and one disabled entry.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231020;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231021;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231022;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231023;
    public static final int common_google_signin_btn_icon_disabled = 2131231024;
    public static final int common_google_signin_btn_icon_light = 2131231025;
    public static final int common_google_signin_btn_icon_light_focused = 2131231026;
    public static final int common_google_signin_btn_icon_light_normal = 2131231027;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231028;
    public static final int common_google_signin_btn_text_dark = 2131231029;
    public static final int common_google_signin_btn_text_dark_focused = 2131231030;
    public static final int common_google_signin_btn_text_dark_normal = 2131231031;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231032;
    public static final int common_google_signin_btn_text_disabled = 2131231033;
    public static final int common_google_signin_btn_text_light = 2131231034;
    public static final int common_google_signin_btn_text_light_focused = 2131231035;
    public static final int common_google_signin_btn_text_light_normal = 2131231036;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231037;
    public static final int googleg_disabled_color_18 = 2131231129;
    public static final int googleg_standard_color_18 = 2131231130;
}
