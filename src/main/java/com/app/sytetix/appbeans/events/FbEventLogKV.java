/*
 * Constants for event logging: negative integer codes in two groups, key/value Pairs that share
 * the "mark" key, and plain string event names for payment steps, a bar show and click, a network
 * exception and conversation deletion. Every constant is a static final field, and most are also
 * returned by an instance getter, so callers may read either FbEventLogKV.X or INSTANCE.getX() and
 * get the same object. The class keeps no changing state.
 */
package com.app.sytetix.appbeans.events;

import kotlin.Pair;

public final class FbEventLogKV {
    /**
     * fbEventLog  ======================start=========================
     */
    public static final int actionEndFGL_1 = -10;
    /**
     * The three end codes count down by one from -10 to -12.
     */
    public static final int actionEndFGL_2 = -11;
    public static final int actionEndFGL_3 = -12;


    /**
     * The event codes start at -1001 and drop by 11 each time, to -1012 and -1023, so they never
     * overlap the -10 to -12 end codes.
     */
    public static final int actionEventFGL_1 = -1001;
    public static final int actionEventFGL_2 = -1012;
    public static final int actionEventFGL_3 = -1023;

    /**
     * The one shared instance through which the getters are called; the private constructor below
     * stops other classes from making more.
     */
    public static final FbEventLogKV INSTANCE = new FbEventLogKV();
    /**
     * Private, so INSTANCE is the only way to reach the instance getters.
     */
    private FbEventLogKV() {
    }

    //标记打开
    public static final Pair<String, String> EVENT_LOG_MARK_OPEN = new Pair<>("mark", "open");

    //标记否
    public static final Pair<String, String> EVENT_LOG_MARK_NO = new Pair<>("mark", "no");

    //标记确定
    public static final Pair<String, String> EVENT_LOG_MARK_SURE = new Pair<>("mark", "sure");

    //删除
    public static final String EVENT_LOG_DEL = "del";

    //支付：重新点击订阅
    public static final String EVENT_PAY_REACK = "pay_re_ack";

    //支付：恢复购买
    public static final String EVENT_PAY_RECHECK = "pay_re_check";

    //支付：点击订阅按钮
    public static final String EVENT_PAY_ACK = "pay_ack";

    //支付：恢复购买按钮
    public static final String EVENT_PAY_CHECK = "pay_check";

    //支付：配置Pending
    public static final String EVENT_PAY_PENDING = "pay_pending";

    //支付：异常
    public static final String EVENT_PAY_ERROR = "pay_err";

    //ppv
    public static final String EVENT_PPV_BAR_SHOW = "ppv_bar_p";
    /**
     * The show and click names share the "ppv_bar_" prefix and differ only in the final "p" or
     * "c".
     */
    public static final String EVENT__PPV_BAR_CLICK = "ppv_bar_c";
    //网络异常
    public static final String  EVENT_ONLINE_EXCEPTION = "online_exception";
    //删除会话
    public static final String EVENT_DELETE_CONVERSATION = "delete_conversation";

    //打开google pay
    public static final String EVENT_PAY_OPEN_PAY = "open_google_pay";

    //点击订阅按钮
    public static final String   EVENT_PAY_CLICK_BUY = "click_pay_buy";
    /**
     * Each Pair getter returns the same static Pair object on every call, and a kotlin.Pair's
     * first and second values cannot be reassigned, so sharing it is fine.
     */
    public final Pair<String, String> getEVENT_LOG_MARK_OPEN() {
        return EVENT_LOG_MARK_OPEN;
    }

    public final Pair<String, String> getEVENT_LOG_MARK_NO() {
        return EVENT_LOG_MARK_NO;
    }

    public final Pair<String, String> getEVENT_LOG_MARK_SURE() {
        return EVENT_LOG_MARK_SURE;
    }

    /**
     * The String getters return the constant literals, so the values match the fields exactly
     * under equals.
     */
    public final String getEVENT_LOG_DEL() {
        return EVENT_LOG_DEL;
    }

    public final String getEVENT_PAY_REACK() {
        return EVENT_PAY_REACK;
    }

    public final String getEVENT_PAY_RECHECK() {
        return EVENT_PAY_RECHECK;
    }

    public final String getEVENT_PAY_ACK() {
        return EVENT_PAY_ACK;
    }

    public final String getEVENT_PAY_CHECK() {
        return EVENT_PAY_CHECK;
    }

    public final String getEVENT_PAY_PENDING() {
        return EVENT_PAY_PENDING;
    }

    public final String getEVENT_PAY_ERROR() {
        return EVENT_PAY_ERROR;
    }

    public final String getEVENT_PPV_BAR_SHOW() {
        return EVENT_PPV_BAR_SHOW;
    }

    /**
     * The getter keeps the double underscore of its field's name, so callers must spell it the
     * same way.
     */
    public final String getEVENT__PPV_BAR_CLICK() {
        return EVENT__PPV_BAR_CLICK;
    }

    public final String getEVENT_ONLINE_EXCEPTION() {
        return EVENT_ONLINE_EXCEPTION;
    }

    public final String getEVENT_DELETE_CONVERSATION() {
        return EVENT_DELETE_CONVERSATION;
    }

    public final String getEVENT_PAY_OPEN_PAY() {
        return EVENT_PAY_OPEN_PAY;
    }

    public final String getEVENT_PAY_CLICK_BUY() {
        return EVENT_PAY_CLICK_BUY;
    }
    /**
     * fbEventLog =================================end========================
     */


}
