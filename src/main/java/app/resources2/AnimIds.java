/*
 * Named int constants for animations; as static final primitives their values are copied into
 * calling classes at compile time, so callers see a changed value only after they are recompiled.
 */
package app.resources2;

public final class AnimIds {
    public static final int anim_rotate = 2130771989;
    public static final int slide_down_global = 2130772034;
    public static final int slide_in_bottom = 2130772035;
    public static final int slide_in_front_global = 2130772036;
    public static final int slide_in_right_global = 2130772037;
    public static final int slide_out_bottom = 2130772038;
    public static final int slide_out_right_global = 2130772039;
    public static final int slide_up_global = 2130772040;
}
