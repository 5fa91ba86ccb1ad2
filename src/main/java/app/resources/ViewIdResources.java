/*
 * Collects the integer ids that views, accessibility actions and view tags are identified by, as
 * public static final fields with no behavior. Fields with literal initializers are compile-time
 * constants, which Java copies into each class that reads them, so a changed value takes effect
 * only in classes compiled again. The two input-extract ids are instead set in the static block
 * and read at run time. No two fields here share a value.
 */
package app.resources;

/**
 * 定义 view 的 id 值
 */
public final class ViewIdResources {

    /**
     * 无障碍操作相关的 id
     */
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * Values rise by one in the text order of the names, not by the numeric suffix, so _10 through
     * _19 fall between _1 and _2: action_2 is 2131361838, twelve above action_0, and an id cannot
     * be found by adding n to action_0.
     */
    public static final int accessibility_custom_action_0 = 2131361826;
    public static final int accessibility_custom_action_1 = 2131361827;
    public static final int accessibility_custom_action_10 = 2131361828;
    public static final int accessibility_custom_action_11 = 2131361829;
    public static final int accessibility_custom_action_12 = 2131361830;
    public static final int accessibility_custom_action_13 = 2131361831;
    public static final int accessibility_custom_action_14 = 2131361832;
    public static final int accessibility_custom_action_15 = 2131361833;
    public static final int accessibility_custom_action_16 = 2131361834;
    public static final int accessibility_custom_action_17 = 2131361835;
    public static final int accessibility_custom_action_18 = 2131361836;
    public static final int accessibility_custom_action_19 = 2131361837;
    public static final int accessibility_custom_action_2 = 2131361838;
    public static final int accessibility_custom_action_20 = 2131361839;
    public static final int accessibility_custom_action_21 = 2131361840;
    public static final int accessibility_custom_action_22 = 2131361841;
    public static final int accessibility_custom_action_23 = 2131361842;
    public static final int accessibility_custom_action_24 = 2131361843;
    public static final int accessibility_custom_action_25 = 2131361844;
    public static final int accessibility_custom_action_26 = 2131361845;
    public static final int accessibility_custom_action_27 = 2131361846;
    public static final int accessibility_custom_action_28 = 2131361847;
    public static final int accessibility_custom_action_29 = 2131361848;
    public static final int accessibility_custom_action_3 = 2131361849;
    public static final int accessibility_custom_action_30 = 2131361850;
    public static final int accessibility_custom_action_31 = 2131361851;
    public static final int accessibility_custom_action_4 = 2131361852;
    public static final int accessibility_custom_action_5 = 2131361853;
    public static final int accessibility_custom_action_6 = 2131361854;
    public static final int accessibility_custom_action_7 = 2131361855;
    public static final int accessibility_custom_action_8 = 2131361856;
    public static final int accessibility_custom_action_9 = 2131361857;

    /**
     * 输入法提取视图相关的 id
     */
    public static final int inputExtractAccessories;
    /**
     * Both input-extract fields are blank finals; the static block must assign each exactly once,
     * or the class does not compile.
     */
    public static final int inputExtractAction;

    /**
     * These keep literal values and so, unlike the two fields above, can serve as switch case
     * labels.
     */
    public static final int chronometer = 2131362007;
    public static final int forever = 2131362253;
    public static final int line1 = 2131362466;
    public static final int line3 = 2131362467;
    public static final int right_icon = 2131363093;
    public static final int time = 2131363286;
    public static final int title = 2131363287;


    /**
     * Values in this group climb with the names but skip numbers, for example between
     * action_container and action_divider, so no code should assume the ids are consecutive.
     */
    public static final int action_container = 2131361871;
    public static final int action_divider = 2131361873;
    public static final int action_image = 2131361874;
    public static final int action_text = 2131361887;
    public static final int actions = 2131361888;
    public static final int async = 2131361918;
    public static final int blocking = 2131361944;
    public static final int dialog_button = 2131362082;
    public static final int icon = 2131362303;
    public static final int icon_group = 2131362306;
    public static final int info = 2131362346;
    public static final int italic = 2131362363;
    public static final int notification_background = 2131362651;
    public static final int notification_main_column = 2131362652;
    public static final int notification_main_column_container = 2131362653;
    public static final int right_side = 2131363094;
    public static final int text = 2131363260;
    public static final int text2 = 2131363261;

    public static final int tag_accessibility_actions = 2131363243;
    public static final int tag_accessibility_clickable_spans = 2131363244;
    public static final int tag_accessibility_heading = 2131363245;
    public static final int tag_accessibility_pane_title = 2131363246;
    public static final int tag_screen_reader_focusable = 2131363250;
    public static final int tag_transition_group = 2131363252;
    public static final int tag_unhandled_key_event_manager = 2131363253;
    public static final int tag_unhandled_key_listeners = 2131363254;

    public static final int all = 2131361907;
    public static final int defaultStrategy = 2131362065;
    public static final int nonExistent = 2131362644;

    public static final int normal = 2131362646;

    static {
        // Neither value depends on the other, so their order here does not matter; both are fixed
        // once the class is first initialized.
        inputExtractAccessories = 2131362348;
        inputExtractAction = 2131362349;
    }
}
