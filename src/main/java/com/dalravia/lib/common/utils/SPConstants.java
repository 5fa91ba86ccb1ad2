/*
 * String key names held as constants, which callers reach statically or through the single
 * INSTANCE.
 */
package com.dalravia.lib.common.utils;

public final class SPConstants {

    public static final SPConstants INSTANCE = new SPConstants();

    public static final String KEY_ADID = "key_adid";
    /**
     * Field names and stored strings differ for some keys: KEY_CUSTOM_DEVICE_ID holds
     * "key_app_device_id", and this value lacks the "key_" prefix, so search by the string value
     * when tracing where data goes.
     */
    public static final String KEY_AGREED_P_AGREEMENT = "agreed_p_agreement_status";
    public static final String KEY_CUSTOM_DEVICE_ID = "key_app_device_id";
    public static final String KEY_GAID = "key_gaid";

    // 用户当日充值状态
    public static final String KEY_IS_DAY_PAY = "key_is_day_pay";

    // 是否为新的一天
    public static final String KEY_IS_NEW_DAY = "key_is_new_day";

    public static final String KEY_IS_SHOW_SOON = "key_is_show_soon";

    public static final String KEY_RECOVERY_TIMES = "key_recovery_times";

    // 最新日期
    public static final String KEY_TODAY_DATE = "key_today_date";

    public static final String KEY_YOU_LIKE_DOT = "key_you_like_dot";

}
