// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

public class RongDateUtils {
    // Today's time as a clock time, earlier ones as a date.
    public static String getConversationListFormatDate(long time, Context context) {
        return (DateUtils.isToday(time) ? DateFormat.getTimeFormat(context) : DateFormat.getDateFormat(context)).format(time);
    }
}
