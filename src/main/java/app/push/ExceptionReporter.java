/*
 * Logs exceptions through RLog and, when invoked, tells a Subscription about a media change in two
 * calls.
 */
package app.push;

import io.rong.common.rlog.RLog;

public final class ExceptionReporter implements Callbacks.Action.Invocable {
   public ExceptionReporter(Subscription.EventInfo subscription, com.google.android.exoplayer2.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2 source, media.MediaInfo info) {
   }

   public static void logException(String label, Exception exception, String tag) {
      // Concatenation uses the exception's toString, which gives its class name and message but no
      // stack trace.
      RLog.e(tag, label + exception);
   }

   @Override
   public final void invoke(Object callbacks) {
      // onMediaChanging is always called before onMediaChanged on the same listener.
      final Subscription listener = (Subscription)callbacks;
      listener.onMediaChanging();
      listener.onMediaChanged();
   }
}
