package app.push;

import android.util.Log;

import com.dalravia.lib.thirdparty.fcm.FcmPushControl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements Callbacks.Action.Invocable, OnCompleteListener {
   @Override
   public void onComplete(Task task) {
      // On failure the token is only logged and the push id stays unchanged.
      if (!task.isSuccessful()) {
         Log.w("PushControl", "Fetching FCM registration token failed", task.getException());
      } else {
         String result = (String)task.getResult();
         Log.d("PushControl", "addOnCompleteListener:" + result);
         // The fetched token becomes the new push id after it is written to the debug log.
         FcmPushControl.changePushId(result);
      }
   }

   public FcmTokenListener() {
   }

   public FcmTokenListener(Subscription.EventInfo subscription, com.google.android.exoplayer2.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2 item) {
   }

   @Override
   public void invoke(Object callbacks) {
      ((Subscription)callbacks).onItemEvent();
   }
}
