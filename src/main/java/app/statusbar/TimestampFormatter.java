/*
 * Keeps a shared TimestampFormatter in the static field of a nested holder class, which is set up
 * when that class is first used.
 */
package app.statusbar;

import java.text.SimpleDateFormat;

public final class TimestampFormatter {
    public TimestampFormatter() {
        new SimpleDateFormat("yyyyMMdd_HHmmssSS");
    }

    public static final class InstanceHolder {
        public static TimestampFormatter instance = new TimestampFormatter();
    }
}
