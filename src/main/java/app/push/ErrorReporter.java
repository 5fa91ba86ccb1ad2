/*
 * Provides static helpers for logging core error codes and building messages; as an invocable it
 * forwards a consumer event to a Subscription.
 */
package app.push;

import io.reactivex.functions.Consumer;
import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreEnum;

public final class ErrorReporter implements Callbacks.Action.Invocable {
   public ErrorReporter(Subscription.EventInfo subscription, Consumer<Object> callback) {
   }

   public static void logError(String label, IRongCoreEnum.CoreErrorCode errorCode, String tag) {
      // The logged text is the label followed by the error code's string form, written at error
      // level under the given tag.
      RLog.e(tag, label + errorCode);
   }

   public static StringBuilder buildMessage(String prefix, int number, String suffix) {
      // Returns the builder rather than a String so callers can keep appending; e.g. ("id ", 7,
      // ":") holds "id 7:".
      return (new StringBuilder()).append(prefix).append(number).append(suffix);
   }

   @Override
   public final void invoke(Object callbacks) {
      ((Subscription)callbacks).onConsumerEvent();
   }
}
