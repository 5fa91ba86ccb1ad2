/*
 * Groups integer constants into four static nested classes, one each for layouts, drawables, view
 * ids and colors, next to a one-method callback interface; nothing here loads or computes anything
 * at run time. Callers reach a value through its group, as in
 * ImageLoader.IdResources.alert_dialog_confirm, and the group matters because the same simple name
 * can appear in two groups with different values. Every constant is a static final int with a
 * literal initializer, so the Java compiler copies the number into each class that reads it. Code
 * compiled against an old value keeps that value until it is rebuilt. The nested classes hold no
 * mutable state and need no call order.
 */
package app.res;

/**
 * Serves only as a namespace: its members are one interface and four nested classes of constants,
 * and because it is final it cannot be subclassed to add further groups.
 */
public final class ImageLoader {
    /**
     * Has a single abstract method, so a lambda or method reference can implement it. Results
     * arrive as an int code plus an untyped Object, so an implementer has to check or cast data
     * itself; a cast to the wrong type throws ClassCastException at run time. Which codes and data
     * types arrive depends entirely on whoever invokes it.
     */
    public interface ResultCallback {
        /**
         * requestCode lets one implementation serve several outstanding requests by branching on
         * its value; data is a plain Object parameter, so Java allows null here unless the invoker
         * rules that out.
         */
        void onResult(int requestCode, Object data);
    }

    /**
     * Layout group, with values from 2131558428 to 2131558814. Like the other groups it holds only
     * static constants, so nothing needs an instance; read a value as LayoutResources.name and
     * treat it as an opaque key to compare, not a number to compute with.
     */
    public final static class LayoutResources {
        /**
         * The values sit close to Integer.MAX_VALUE (2147483647): this one leaves 2147483647 -
         * 2131558428 = 15925219 of headroom, so adding more than that in int arithmetic wraps
         * around to a negative number.
         */
        public final static int activity_fbls_album_choose = 2131558428;
        public final static int activity_fbls_img_view = 2131558431;
        public final static int activity_fbls_translucent = 2131558433;
        public final static int album_fbls_class_item = 2131558434;
        public final static int album_fbls_image_item = 2131558435;
        public final static int album_fbls_opencamera_item = 2131558436;
        public final static int content_fbls_web = 2131558465;
        public final static int details_fbls_imageshow_item = 2131558482;
        public final static int dialog_fbls_action_sheet = 2131558483;
        public final static int dialog_fbls_common_alert = 2131558485;
        public final static int dialog_fbls_common_alert_vertical = 2131558486;
        public final static int dialog_fbls_common_descr = 2131558487;
        public final static int dialog_fbls_optionselect = 2131558491;
        public final static int dialog_fbls_web = 2131558503;
        public final static int fragment_fbls_emoji = 2131558520;
        public final static int fragment_fbls_web = 2131558527;
        public final static int item_fbls_action_sheet = 2131558529;
        public final static int keyborad_fbls_popupwindow = 2131558582;
        public final static int layout_fbls_lang_textview = 2131558594;
        public final static int view_fbls_chatinput = 2131558808;
        public final static int view_fbls_img_preview = 2131558812;
        public final static int view_fbls_loading_button = 2131558813;
        /**
         * This is the highest layout value. The span from 2131558428 is 2131558814 - 2131558428 =
         * 386, but the group declares only 23 constants, so the values do not form a dense 0..n
         * range and cannot serve directly as array indexes.
         */
        public final static int view_fbls_option_select_item = 2131558814;
    }

    /**
     * Drawable group, with values from 2131230805 to 2131231637. This range does not overlap the
     * ranges of the other three groups in this class, so a value shows which group it came from.
     */
    public final static class DrawableResources {
        public final static int action_fbls_sheet_cancel_bg = 2131230805;
        public final static int action_fbls_sheet_option_bg = 2131230806;
        public final static int bg_dialog_top = 2131230815;
        public final static int bg_fbls_000000_1dp_cursor = 2131230818;
        public final static int bg_fbls_album_item_mask = 2131230829;
        public final static int bg_fbls_album_item_selector = 2131230830;
        public final static int bg_fbls_border_white = 2131230837;
        public final static int bg_fbls_bottom_popdialog = 2131230838;
        public final static int bg_fbls_btn_border_75 = 2131230839;
        public final static int bg_fbls_btn_border_w2_75 = 2131230841;
        public final static int bg_fbls_btn_gradient_r10 = 2131230842;
        public final static int bg_fbls_btn_gradient_r10_a20 = 2131230843;
        public final static int bg_fbls_btn_gradient_r99 = 2131230844;
        public final static int bg_fbls_chat_emoji_delete_mask = 2131230852;
        public final static int bg_fbls_chat_emoji_selected = 2131230853;
        public final static int bg_fbls_chat_emoji_selector = 2131230854;
        public final static int bg_fbls_chat_input = 2131230855;
        public final static int bg_fbls_chat_input_send = 2131230856;
        public final static int bg_fbls_comm_negative_btn = 2131230862;
        public final static int bg_fbls_comm_positive_46d7d5_btn = 2131230863;
        public final static int bg_fbls_comm_positive_btn = 2131230864;
        public final static int bg_fbls_dialog_gradient = 2131230867;
        public final static int bg_fbls_dialog_gradient_r12 = 2131230868;
        public final static int bg_fbls_dialog_gradient_r16 = 2131230869;
        public final static int bg_fbls_dialog_gradient_top_r12 = 2131230870;
        public final static int bg_fbls_dialog_vertical_gradient = 2131230871;
        public final static int bg_fbls_gradient_positive_btn = 2131230891;
        public final static int bg_fbls_guard_badge_default = 2131230896;
        public final static int bg_fbls_input_face_browse = 2131230901;
        public final static int bg_fbls_invest_line = 2131230903;
        public final static int bg_fbls_multi_input_edit = 2131230910;
        public final static int bg_fbls_option_select_item_selector = 2131230914;
        public final static int bg_fbls_oval_6669ff_de86ff = 2131230915;
        public final static int bg_fbls_oval_ff7730 = 2131230916;
        public final static int bg_fbls_rect_7f = 2131230931;
        public final static int bg_fbls_red_dot_no_border = 2131230932;
        public final static int bg_fbls_red_dot_white_border = 2131230933;
        public final static int bg_fbls_red_dot_white_border_10 = 2131230934;
        public final static int bg_fbls_red_dot_with_msg = 2131230935;
        public final static int bg_fbls_round_787878_bottom_r12 = 2131230941;
        public final static int bg_fbls_round_c4c4c4 = 2131230942;
        public final static int bg_fbls_round_common_alert_dialog = 2131230943;
        public final static int bg_fbls_round_e9b65a_top_r12 = 2131230944;
        public final static int bg_fbls_round_f1f1f1 = 2131230945;
        public final static int bg_fbls_round_image = 2131230946;
        public final static int bg_fbls_round_shutdown_dialog = 2131230947;
        public final static int bg_fbls_round_white = 2131230948;
        public final static int bg_fbls_round_white_15 = 2131230949;
        public final static int bg_fbls_round_white_r12 = 2131230950;
        public final static int bg_fbls_round_white_r14 = 2131230951;
        public final static int bg_fbls_round_white_r16 = 2131230952;
        public final static int bg_fbls_round_white_r99 = 2131230953;
        public final static int bg_fbls_shape_d3d2d1 = 2131230956;
        public final static int bg_fbls_shape_ff7730_100 = 2131230957;
        public final static int bg_fbls_shape_ff7730_15 = 2131230958;
        public final static int bg_fbls_shape_grey_corner = 2131230959;
        public final static int bg_fbls_shape_orange_corner = 2131230960;
        public final static int bg_fbls_shape_orange_gradient_corner = 2131230961;
        public final static int bg_fbls_show_nft_border = 2131230967;
        public final static int bg_fbls_square_gray = 2131230969;
        public final static int bg_fbls_square_gray_r = 2131230970;
        public final static int bg_fbls_square_gray_r99 = 2131230971;
        public final static int bg_fbls_square_gray_s = 2131230972;
        public final static int bg_fbls_top_round_0b0b0b = 2131230983;
        public final static int bg_fbls_top_round_corner_12dp_white = 2131230984;
        public final static int bg_fbls_tran_1 = 2131230985;
        public final static int bg_fbls_triangle_white = 2131230986;
        public final static int bg_fbls_triangle_white_border = 2131230987;
        public final static int bg_fbls_white_round_3 = 2131230993;
        public final static int bg_fbls_wild_photo = 2131230994;
        public final static int cursor_fbls_reg_input = 2131231039;
        /**
         * ic_circle_back (2131231132) and ic_circle_back_withe (2131231133) share a prefix and
         * differ by one in value, so choosing the wrong one by completion still compiles and
         * silently selects the other resource.
         */
        public final static int ic_circle_back = 2131231132;
        public final static int ic_circle_back_withe = 2131231133;
        public final static int ic_circle_more = 2131231134;
        public final static int ic_fbls_activity_back_arrow_white = 2131231141;
        public final static int ic_fbls_arrow_bottom_white_svg = 2131231143;
        public final static int ic_fbls_btn_loading = 2131231144;
        public final static int ic_fbls_center_arrow_svg = 2131231145;
        public final static int ic_fbls_chat_input_send_disable = 2131231147;
        public final static int ic_fbls_chat_input_send_enable = 2131231148;
        public final static int ic_fbls_close_black = 2131231157;
        public final static int ic_fbls_com_alert_close = 2131231158;
        public final static int ic_fbls_crop_send = 2131231160;
        public final static int ic_fbls_default_check = 2131231161;
        public final static int ic_fbls_dialog_gray_close = 2131231162;
        public final static int ic_fbls_emoji_board_collect = 2131231163;
        public final static int ic_fbls_emoji_board_delete = 2131231164;
        public final static int ic_fbls_emoji_board_icon = 2131231165;
        public final static int ic_fbls_nitify_logo = 2131231177;
        public final static int ic_fbls_open_camera = 2131231178;
        public final static int ic_fbls_triangle_down_light = 2131231201;
        public final static int layer_fbls_progressbar_mini = 2131231224;
        public final static int selector_fbls_btn_6669ff_de86ff = 2131231604;
        public final static int selector_fbls_com_input = 2131231606;
        public final static int selector_fbls_com_input_error = 2131231607;
        public final static int selector_fbls_edit_white = 2131231608;
        public final static int selector_fbls_firend_room_live_flag = 2131231609;
        public final static int selector_fbls_txtcr_000000_7f000000 = 2131231611;
        public final static int selector_fbls_txtcr_6669ff_de86ff = 2131231612;
        public final static int selector_fbls_txtcr_chat_send = 2131231613;
        public final static int selector_fbls_txtcr_right_title = 2131231614;
        public final static int shape_fbls_bg_round_btn_normal = 2131231615;
        public final static int shape_fbls_com_divider = 2131231616;
        public final static int shape_fbls_f0f0f0_divider = 2131231617;
        public final static int shape_fbls_oval_select = 2131231622;
        public final static int shape_fbls_oval_unselect = 2131231623;
        public final static int shape_fbls_progressbar_bg = 2131231624;
        public final static int shape_fbls_unread_red = 2131231629;
        public final static int sidebar_fbls_background = 2131231631;
        public final static int talking_fbls_tag_bg = 2131231632;
        /**
         * The name transparent also exists in ColorResources with value 2131100492, while this one
         * is 2131231637. If both groups are imported with on-demand static imports, any use of the
         * bare name transparent is ambiguous and fails to compile, so qualify it with its group.
         */
        public final static int transparent = 2131231637;
    }

    /**
     * View id group, values from 2131361799 to 2131363431. These are constant expressions, so they
     * can be case labels in a switch on an int, as in case
     * ImageLoader.IdResources.alert_dialog_confirm:. The compiler rejects two labels with the same
     * value in one switch.
     */
    public final static class IdResources {
        /**
         * FILL and STROKE are upper case, unlike the other names, but they are referenced exactly
         * as written. A rename has to reach every call site, because references are resolved by
         * name at compile time.
         */
        public final static int FILL = 2131361799;
        public final static int STROKE = 2131361814;
        public final static int action_sheet_cancel = 2131361880;
        public final static int action_sheet_item = 2131361881;
        public final static int action_sheet_list = 2131361882;
        public final static int action_sheet_maintitle = 2131361883;
        public final static int action_sheet_rootview = 2131361884;
        public final static int action_sheet_split = 2131361885;
        public final static int action_sheet_subtitle = 2131361886;
        public final static int activityRootView = 2131361889;
        public final static int album_recycler_view = 2131361897;
        public final static int alert_dialog_cancel = 2131361899;
        public final static int alert_dialog_close = 2131361900;
        public final static int alert_dialog_confirm = 2131361901;
        public final static int alert_dialog_content = 2131361902;
        public final static int alert_dialog_rootview = 2131361903;
        public final static int alert_dialog_subtitle = 2131361904;
        public final static int alert_dialog_title = 2131361905;
        public final static int auto_focus = 2131361923;
        public final static int btn_text = 2131361975;
        /**
         * Declaration order here does not match numeric order: check_image holds 2131361999, while
         * chat_input_edit on the next line holds 2131361995. Code that walks these constants must
         * not assume that values rise line by line.
         */
        public final static int check_image = 2131361999;
        public final static int chat_input_edit = 2131361995;
        public final static int chat_input_send = 2131361996;
        public final static int cover = 2131362049;
        /**
         * decode, decode_failed and decode_succeeded hold the consecutive values 2131362060,
         * 2131362061 and 2131362062. Because the values differ, a switch can give each one its own
         * case label.
         */
        public final static int decode = 2131362060;
        public final static int decode_failed = 2131362061;
        public final static int decode_succeeded = 2131362062;
        public final static int desc_dialog_close = 2131362070;
        public final static int desc_dialog_content = 2131362071;
        public final static int desc_dialog_title = 2131362072;
        public final static int diagonal = 2131362081;
        public final static int dividerView = 2131362091;
        public final static int editView = 2131362111;
        public final static int emoji_delete = 2131362118;
        public final static int emoji_delete_mask = 2131362119;
        public final static int emoji_list = 2131362120;
        public final static int encode_failed = 2131362124;
        public final static int encode_succeeded = 2131362125;
        public final static int fl_check_img = 2131362229;
        public final static int fragmentWebViewContainer = 2131362254;
        public final static int fragment_holder = 2131362256;
        public final static int full_image = 2131362261;
        public final static int id_com_status = 2131362309;
        public final static int id_content_webview = 2131362310;
        public final static int id_dialog_close = 2131362311;
        public final static int id_webrootView = 2131362314;
        public final static int image_pager = 2131362324;
        public final static int img = 2131362330;
        public final static int imgProgress = 2131362331;
        public final static int indicator = 2131362345;
        public final static int item_entity = 2131362365;
        public final static int ivBg = 2131362369;
        public final static int iv_back = 2131362407;
        public final static int iv_loading = 2131362413;
        public final static int lang_text_suffix = 2131362427;
        public final static int left_to_right = 2131362437;
        public final static int ll_content = 2131362486;
        public final static int mask_view = 2131362523;
        public final static int media_image = 2131362551;
        public final static int name = 2131362613;
        public final static int page_close = 2131362682;
        public final static int page_number = 2131362683;
        public final static int popup_layout = 2131362747;
        public final static int previewRoot = 2131362753;
        public final static int quit = 2131362855;
        public final static int restart_preview = 2131363078;
        public final static int return_scan_result = 2131363081;
        public final static int rl_bar = 2131363100;
        public final static int root = 2131363114;
        public final static int rootView = 2131363115;
        public final static int size = 2131363184;
        public final static int textLayout = 2131363266;
        public final static int top_to_bottom = 2131363312;
        public final static int tvNftName = 2131363339;
        public final static int tvShowNft = 2131363354;
        public final static int tvWarnInfo = 2131363363;
        public final static int tv_subtitle = 2131363387;
        public final static int tv_title = 2131363390;
        public final static int tv_use = 2131363392;
        public final static int unreadView = 2131363402;
        public final static int vLine = 2131363422;
        public final static int videoRecyclrrviewItemContainer = 2131363428;
        public final static int videoRecyclrrviewItemContainerCoverUrl = 2131363429;
        public final static int videoRecyclrrviewItemContainerTime = 2131363430;
        /**
         * This is the largest value in IdResources. The span from FILL at 2131361799 is 2131363431
         * - 2131361799 = 1632, while the group declares 85 constants, so the keys are sparse; a
         * map suits lookups better than an array offset.
         */
        public final static int videoRecyclrrviewItemContainerUrl = 2131363431;
    }

    /**
     * Color group, with values from 2131099677 to 2131100578. The hex-like text in a name is not
     * its value: cl_ffffff holds 2131099737, not 0xFFFFFF = 16777215. Read the constant instead of
     * parsing its name.
     */
    public final static class ColorResources {
        public final static int app_FFFFFF = 2131099677;
        public final static int app_cl_theme = 2131099678;
        public final static int app_list_content = 2131099684;
        public final static int app_list_name = 2131099685;
        public final static int app_txt_cr = 2131099687;
        public final static int app_yellow = 2131099688;
        public final static int cl_000000_45 = 2131099711;
        public final static int cl_000000_65 = 2131099712;
        public final static int cl_000000_70 = 2131099713;
        public final static int cl_000000_75 = 2131099714;
        public final static int cl_000000_80 = 2131099715;
        public final static int cl_116ec2 = 2131099717;
        public final static int cl_1b1d1d_80 = 2131099718;
        public final static int cl_278be5 = 2131099719;
        public final static int cl_595959 = 2131099720;
        public final static int cl_666666 = 2131099721;
        public final static int cl_999999 = 2131099722;
        public final static int cl_c1c1c1 = 2131099727;
        public final static int cl_d3d2d1 = 2131099728;
        public final static int cl_e48b3d = 2131099729;
        public final static int cl_effef3 = 2131099730;
        public final static int cl_f1f1f1 = 2131099731;
        public final static int cl_f9bc20 = 2131099732;
        public final static int cl_fafafa = 2131099733;
        public final static int cl_fe7c39 = 2131099734;
        public final static int cl_ff6363 = 2131099735;
        public final static int cl_ff6363_50 = 2131099736;
        public final static int cl_ffffff = 2131099737;
        public final static int cl_sex_female = 2131099738;
        public final static int cl_sex_male = 2131099739;
        public final static int color_034219 = 2131099740;
        public final static int color_0B81EE = 2131099743;
        public final static int color_0b0b0b_0 = 2131099744;
        public final static int color_201D05 = 2131099747;
        public final static int color_262626 = 2131099748;
        public final static int color_39a6ff = 2131099749;
        public final static int color_3C9AF1 = 2131099750;
        public final static int color_434343 = 2131099751;
        public final static int color_50_dbdbdb = 2131099752;
        public final static int color_8fe673 = 2131099756;
        public final static int color_979797 = 2131099758;
        public final static int color_BFBFBF = 2131099759;
        public final static int color_E54851 = 2131099760;
        public final static int color_FF4D4F = 2131099761;
        public final static int color_black_alpha40 = 2131099762;
        public final static int color_c2c2c1 = 2131099763;
        public final static int color_c4c4c4 = 2131099764;
        public final static int color_d9d9d9 = 2131099765;
        public final static int color_e6e6e6 = 2131099766;
        public final static int color_e9b65a = 2131099767;
        public final static int color_ea415a = 2131099768;
        public final static int color_ee9f05 = 2131099769;
        public final static int color_f5222d = 2131099770;
        public final static int color_f5f5f5 = 2131099771;
        public final static int color_f759ab = 2131099773;
        public final static int color_fa541c = 2131099774;
        public final static int color_ff3ae9 = 2131099775;
        public final static int color_ff561c = 2131099776;
        public final static int color_ffed9c = 2131099777;
        public final static int color_white_alpha60 = 2131099789;
        /**
         * As in the ffffff_ entries, values follow the text order of the names: cr_000000_30 is
         * 2131099805, cr_000000_4 is 2131099806 and cr_000000_40 is 2131099807.
         */
        public final static int cr_000000 = 2131099801;
        public final static int cr_000000_10 = 2131099802;
        public final static int cr_000000_20 = 2131099803;
        public final static int cr_000000_25 = 2131099804;
        public final static int cr_000000_30 = 2131099805;
        public final static int cr_000000_4 = 2131099806;
        public final static int cr_000000_40 = 2131099807;
        public final static int cr_000000_50 = 2131099808;
        public final static int cr_000000_6 = 2131099809;
        public final static int cr_000000_90 = 2131099811;
        public final static int cr_278BE5 = 2131099813;
        public final static int cr_6d6d6d = 2131099816;
        public final static int cr_bg_home_bottom_tab = 2131099819;
        /**
         * The values follow the text order of the names, not the numeric order of their suffixes.
         * ffffff_100 (2131099876) sits between ffffff_10 (2131099875) and ffffff_15 (2131099877),
         * and ffffff_3 (2131099879) comes after ffffff_20.
         */
        public final static int ffffff_10 = 2131099875;
        public final static int ffffff_100 = 2131099876;
        public final static int ffffff_15 = 2131099877;
        public final static int ffffff_20 = 2131099878;
        public final static int ffffff_3 = 2131099879;
        public final static int ffffff_30 = 2131099880;
        public final static int ffffff_40 = 2131099881;
        public final static int ffffff_5 = 2131099882;
        public final static int ffffff_50 = 2131099883;
        public final static int ffffff_6 = 2131099884;
        public final static int ffffff_60 = 2131099885;
        public final static int ffffff_70 = 2131099886;
        public final static int ffffff_75 = 2131099887;
        public final static int ffffff_8 = 2131099888;
        public final static int ffffff_80 = 2131099889;
        public final static int ffffff_90 = 2131099890;
        /**
         * Same simple name as DrawableResources.transparent but a different value. Write
         * ColorResources.transparent to get this one, because the compiler picks by the qualifying
         * class and not by how the value is used.
         */
        public final static int transparent = 2131100492;
        public final static int tt_323027 = 2131100496;
        public final static int tt_424345 = 2131100499;
        public final static int tt_4A4A4A = 2131100504;
        public final static int tt_57514F = 2131100505;
        public final static int tt_5A584C7 = 2131100506;
        public final static int tt_685D4E = 2131100513;
        public final static int tt_68696B = 2131100514;
        public final static int tt_68A950 = 2131100515;
        public final static int tt_717376 = 2131100516;
        public final static int tt_858996 = 2131100518;
        public final static int tt_858E8E = 2131100519;
        public final static int tt_8B8D92 = 2131100520;
        public final static int tt_8F8F8F = 2131100521;
        public final static int tt_919498 = 2131100523;
        public final static int tt_947454 = 2131100524;
        public final static int tt_9F7F66 = 2131100526;
        public final static int tt_9F9F9F = 2131100527;
        public final static int tt_B9BCC0 = 2131100531;
        public final static int tt_C0C0C5 = 2131100532;
        public final static int tt_D5D5D7 = 2131100537;
        public final static int tt_D5ac5c = 2131100538;
        public final static int tt_DDDDDD = 2131100541;
        public final static int tt_ECD3B1 = 2131100548;
        public final static int tt_F4E6D3 = 2131100549;
        public final static int tt_F5FAFF = 2131100550;
        public final static int tt_FA9324 = 2131100557;
        public final static int tt_FAE4B7 = 2131100558;
        public final static int tt_FAF1E6 = 2131100559;
        public final static int tt_FCFAF7 = 2131100564;
        public final static int tt_FF5E45 = 2131100565;
        public final static int tt_FF8647 = 2131100566;
        public final static int tt_FFA5AF = 2131100568;
        public final static int tt_FFAA33 = 2131100569;
        public final static int tt_FFAA9D = 2131100570;
        public final static int tt_FFE2B8 = 2131100574;
        public final static int tt_FFE3E4E8 = 2131100575;
        public final static int tt_FFFCF8 = 2131100577;
        /**
         * This is the top of the color range: 2131100578 - 2131099677 = 901 above app_FFFFFF. It
         * is one above tt_FFFCF8 (2131100577), so a hand-typed value that is off by one still
         * compiles and silently names a neighbouring resource.
         */
        public final static int tt_FFFFE7 = 2131100578;
    }
}
