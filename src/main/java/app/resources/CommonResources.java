/*
 * Holds int layout ids for a dialog, an input-method extract view and notification parts, as
 * constants with no behavior.
 */
package app.resources;

public final class CommonResources {

    public static final int custom_dialog = 2131558466;

    /**
     * 输入法提取视图的布局
     */
    public static final int input_method_extract_view;

    /**
     * 通知相关的布局
     */
    public static final int notification_action = 2131558648;
    public static final int notification_action_tombstone = 2131558649;
    public static final int notification_template_custom_big = 2131558656;
    public static final int notification_template_icon_group = 2131558657;
    public static final int notification_template_part_chronometer = 2131558661;
    public static final int notification_template_part_time = 2131558662;

    static {
        // Set here rather than inline, so it is not a compile-time constant and other classes read
        // it at run time instead of copying it in.
        input_method_extract_view = 2131558528;
    }
}
