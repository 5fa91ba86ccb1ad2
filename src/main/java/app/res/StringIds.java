/*
 * Maps string names to fixed int identifiers. A field given its value in its declaration is a
 * compile-time constant that the compiler copies into any code that uses it, so changing that
 * value means recompiling those users. The other fields are blank finals, assigned exactly once in
 * the static initializer and read from this class at run time. The numbering runs as one sequence
 * across both forms and rises with the names in alphabetical order.
 */
package app.res;

public final class StringIds {
    public static final int action_fbls_send = 2131886124;
    /**
     * Java rejects the class unless the static block assigns this blank final exactly once. Its
     * value, 2131886127, falls between action_fbls_send 2131886124 and album_fbls_choose_max
     * 2131886128, keeping the sequence.
     */
    public static final int album_fbls_choose_image;
    public static final int album_fbls_choose_max = 2131886128;
    public static final int album_fbls_choose_title;
    public static final int alert_fbls_notice = 2131886130;
    public static final int app_fbls_package;
    public static final int bind_fbls_phone_msg = 2131886137;
    public static final int btn_fbls_cancel;
    public static final int btn_fbls_check = 2131886145;
    public static final int btn_fbls_reset = 2131886146;
    public static final int btn_fbls_sure;
    public static final int collectors_fbls_show = 2131886163;
    public static final int content_fbls_warning_empty = 2131886186;
    public static final int copy_fbls_link = 2131886198;
    public static final int copy_fbls_success_tip;
    public static final int data_fbls_req = 2131886213;
    /**
     * Short names such as delete, no, sure, tips and use share the same sequence as the fbls names
     * and are placed by alphabetical order; delete 2131886218 sits between data_fbls_req
     * 2131886213 and the device entry 2131886226.
     */
    public static final int delete = 2131886218;
    public static final int device_fbls_not_support_crop_action;
    public static final int editinfo_fbls_from_camera;
    public static final int editinfo_fbls_from_photo;
    public static final int emojicon_fbls_all;
    public static final int err_fbls_api = 2131886240;
    public static final int err_fbls_nonet;
    public static final int err_fbls_req;
    public static final int err_fbls_unkown = 2131886243;
    public static final int err_fbls_web = 2131886244;
    public static final int err_fbls_web_param = 2131886245;
    public static final int general_fbls_reminder_title;
    public static final int general_fbls_soft_reminder_title = 2131886341;
    public static final int hit_fbls_modify_nick = 2131886357;
    public static final int hit_fbls_modify_sign = 2131886358;
    public static final int install_fbls_app_tip;
    public static final int like_fbls_notify_alert_content;
    public static final int like_fbls_notify_alert_title;
    public static final int load_fbls_fail_face;
    public static final int message_fbls_notify_alert_content;
    public static final int message_fbls_notify_alert_title;
    public static final int multi_fbls_input_hint = 2131886490;
    public static final int multi_fbls_input_send = 2131886491;
    public static final int no = 2131886499;
    public static final int notification = 2131886509;
    public static final int notify_fbls_alert_content = 2131886510;
    public static final int notify_fbls_alert_setting = 2131886511;
    public static final int notify_fbls_alert_skip;
    public static final int notify_fbls_alert_sub;
    public static final int notify_fbls_alert_title = 2131886514;
    public static final int online_fbls_support_chat = 2131886519;
    public static final int permiss_fbls_no_pz;
    public static final int permiss_fbls_no_rd;
    public static final int pic_fbls_not_edit;
    public static final int pic_fbls_upload_limit;
    /**
     * Values jump here from the pic entries near 2131886580 to 2131887130, so the sequence has
     * gaps and neighbouring names need not differ by one.
     */
    public static final int reload = 2131887130;
    public static final int report_fbls_main_title;
    public static final int report_fbls_sub_title;
    public static final int res_fbls_loading = 2131887133;
    public static final int save_fbls_photo = 2131887137;
    public static final int setting_fbls_title;
    public static final int share_fbls_cancel = 2131887156;
    public static final int share_fbls_error = 2131887157;
    public static final int share_fbls_fb = 2131887158;
    public static final int share_fbls_ins = 2131887159;
    public static final int share_fbls_success = 2131887160;
    public static final int share_fbls_title = 2131887161;
    public static final int share_fbls_tt = 2131887162;
    public static final int storage_fbls_unusual;
    /**
     * sure and btn_fbls_sure are separate entries with different values, 2131887187 and
     * 2131886147, so one cannot stand in for the other.
     */
    public static final int sure = 2131887187;
    public static final int time_fbls_just = 2131887206;
    public static final int time_fbls_yesterday = 2131887207;
    public static final int tips = 2131887208;
    public static final int title_fbls_finish = 2131887209;
    public static final int update_fbls_tip_notify_title;
    public static final int update_fbls_tip_title;
    public static final int upload_fbls_fail;
    public static final int upload_fbls_succeed = 2131887224;
    public static final int use = 2131887225;
    public static final int view_fbls_nft_details = 2131887229;
    public static final int web_fbls_site_error = 2131887233;

    static {
        // Each assignment here pairs with a blank final above. Because these are not constant
        // expressions, they cannot be used as switch case labels or annotation values, unlike the
        // inline constants.
        album_fbls_choose_image = 2131886127;
        album_fbls_choose_title = 2131886129;
        app_fbls_package = 2131886134;
        btn_fbls_cancel = 2131886144;
        btn_fbls_sure = 2131886147;
        copy_fbls_success_tip = 2131886199;
        device_fbls_not_support_crop_action = 2131886226;
        editinfo_fbls_from_camera = 2131886235;
        editinfo_fbls_from_photo = 2131886236;
        emojicon_fbls_all = 2131886239;
        // err_fbls_nonet and err_fbls_req fill 2131886241 and 2131886242, between the inline
        // err_fbls_api 2131886240 and the inline 2131886243 of the entry after them. Moving a
        // field between the two forms must keep its number.
        err_fbls_nonet = 2131886241;
        err_fbls_req = 2131886242;
        general_fbls_reminder_title = 2131886340;
        install_fbls_app_tip = 2131886373;
        like_fbls_notify_alert_content = 2131886375;
        like_fbls_notify_alert_title = 2131886376;
        load_fbls_fail_face = 2131886384;
        message_fbls_notify_alert_content = 2131886452;
        message_fbls_notify_alert_title = 2131886453;
        notify_fbls_alert_skip = 2131886512;
        notify_fbls_alert_sub = 2131886513;
        permiss_fbls_no_pz = 2131886568;
        permiss_fbls_no_rd = 2131886569;
        pic_fbls_not_edit = 2131886579;
        pic_fbls_upload_limit = 2131886580;
        report_fbls_main_title = 2131887131;
        report_fbls_sub_title = 2131887132;
        setting_fbls_title = 2131887147;
        storage_fbls_unusual = 2131887185;
        update_fbls_tip_notify_title = 2131887221;
        update_fbls_tip_title = 2131887222;
        // This is the last blank final; upload_fbls_succeed, just after it, holds 2131887224
        // inline, one above this value.
        upload_fbls_fail = 2131887223;
    }
}
