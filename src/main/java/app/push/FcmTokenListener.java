/*
 * Receives the result of an FCM registration token task. A failure is logged as a warning with its
 * exception. A success logs the token and passes it to FcmPushControl.changePushId. The class also
 * works as an invocable that forwards an item event to a Subscription.
 */
package app.push;

import android.util.Log;

import com.dalravia.lib.thirdparty.fcm.FcmPushControl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements Callbacks.Action.Invocable, OnCompleteListener<String> {
   @Override
   public void onComplete(Task<String> task) {
      // On failure changePushId is not called, so no push id change is made.
      if (!task.isSuccessful()) {
         Log.w("PushControl", "Fetching FCM registration token failed", task.getException());
      } else {
         String result = task.getResult();
         Log.d("PushControl", "addOnCompleteListener:" + result);
         FcmPushControl.changePushId(result);
      }
   }

   public FcmTokenListener() {
   }

   public FcmTokenListener(Subscription.EventInfo subscription, Object item) {
   }

   @Override
   public void invoke(Object callbacks) {
      ((Subscription)callbacks).onItemEvent();
   }
}
