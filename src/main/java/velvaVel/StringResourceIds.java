/*
 * Maps string resource names to fixed Android integer resource IDs. These cover the app name,
 * Google Play services enable, install and update prompts, notification channel labels and
 * tickers, heartbeat timer strings, and messaging texts.
 */
package velvaVel;

public final class StringResourceIds {
   /**
    * Each value must match the ID in the app's generated resource table, because a wrong value
    * either resolves to a different string or makes the lookup throw Resources.NotFoundException.
    */
   public static final int app_name = 2131886135;
   public static final int common_google_play_services_enable_button = 2131886165;
   public static final int common_google_play_services_enable_text = 2131886166;
   public static final int common_google_play_services_enable_title = 2131886167;
   public static final int common_google_play_services_install_button = 2131886168;
   public static final int common_google_play_services_install_text = 2131886169;
   public static final int common_google_play_services_install_title = 2131886170;
   public static final int common_google_play_services_notification_channel_name = 2131886171;
   public static final int common_google_play_services_notification_ticker = 2131886172;
   public static final int common_google_play_services_unknown_issue = 2131886173;
   public static final int common_google_play_services_unsupported_text = 2131886174;
   public static final int common_google_play_services_update_button = 2131886175;
   public static final int common_google_play_services_update_text = 2131886176;
   public static final int common_google_play_services_update_title = 2131886177;
   public static final int common_google_play_services_updating_text = 2131886178;
   public static final int common_google_play_services_wear_update_text = 2131886179;
   public static final int common_open_on_phone = 2131886180;
   public static final int common_signin_button_text = 2131886181;
   public static final int common_signin_button_text_long = 2131886182;
   public static final int fcm_fallback_notification_channel_label = 2131886332;
   public static final int push_heartbeat_timer = 2131886643;
   public static final int rc_heartbeat_acquire_time = 2131886917;
   public static final int rc_heartbeat_timer = 2131886918;
   public static final int rc_init_failed = 2131886924;
   /**
    * This field has no initializer, so it is not a compile-time constant. Code that uses it reads
    * the field at run time instead of having the number inlined, and the value is only set once
    * the class is initialized.
    */
   public static final int rc_location_sharing_ended;
   public static final int rc_media_message_default_save_path = 2131886967;
   public static final int rc_notification_channel_name = 2131886995;
   public static final int rc_notification_new_msg = 2131886997;
   public static final int rc_notification_new_plural_msg = 2131886998;
   public static final int rc_notification_ticker_text = 2131886999;
   public static final int rc_quit_custom_service = 2131887066;
   public static final int rc_receive_location_share_msg = 2131887079;
   public static final int status_bar_notification_info_overflow = 2131887184;

   static {
      // The static block runs once when the class is initialized. As a blank final, the field must
      // be assigned here exactly once, or the class will not compile.
      rc_location_sharing_ended = 2131886961;
   }
}
