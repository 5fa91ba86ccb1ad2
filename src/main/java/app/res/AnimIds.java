/*
 * Holds fixed int identifiers for animations, looked up by name. Most are compile-time constants;
 * scale_alpha_in and scale_alpha_out are blank finals that the static initializer sets once.
 */
package app.res;

public final class AnimIds {
    public static final int anim_bottom_in = 2130771980;
    public static final int anim_bottom_out = 2130771981;
    public static final int anim_btn_loading = 2130771982;
    public static final int anim_dialog_hide = 2130771983;
    public static final int anim_dialog_left_in = 2130771984;
    public static final int anim_dialog_left_out = 2130771985;
    public static final int anim_dialog_right_in = 2130771986;
    public static final int anim_dialog_right_out = 2130771987;
    public static final int anim_dialog_show = 2130771988;
    public static final int anim_translate_alpha_bottom_hide = 2130771990;
    public static final int anim_translate_alpha_bottom_show = 2130771991;
    /**
     * This value is assigned when the class is initialized, so unlike the inline constants it
     * cannot serve as a switch case label.
     */
    public static final int scale_alpha_in;
    public static final int scale_alpha_out;
    public static final int scale_in = 2130772032;
    public static final int scale_out = 2130772033;

    static {
        scale_alpha_in = 2130772030;
        scale_alpha_out = 2130772031;
    }
}
