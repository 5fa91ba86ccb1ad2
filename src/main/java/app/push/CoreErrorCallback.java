/*
 * Bridges core error codes to RongIMClient result callbacks and, as an invocable, tells a
 * Subscription its status changed.
 */
package app.push;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;

public final class CoreErrorCallback implements Callbacks.Action.Invocable {
   public CoreErrorCallback(Subscription.EventInfo subscription, int code) {
   }

   public static void reportError(IRongCoreEnum.CoreErrorCode errorCode, RongIMClient.ResultCallback resultCallback) {
      // The core code's numeric value goes through ErrorCode.valueOf, so the callback gets the
      // RongIMClient error with that same value.
      resultCallback.onError(RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
   }

   @Override
   public final void invoke(Object callbacks) {
      ((Subscription)callbacks).onStatusChanged();
   }
}
