/*
 * A Runnable whose action depends on the selector given at construction. Selector 0 sends a
 * subscription event and then releases the dispatcher's listeners. Any other selector calls a
 * method on a PlayerControlView.
 */
package app.push;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class DelayedTask implements Runnable {
   public final int field;
   public final Object target;

   public DelayedTask(Object obj, int selector) {
      field = selector;
      target = obj;
   }

   // target is an EventDispatcher for selector 0, a PlayerControlView otherwise
   @Override
   public final void run() {
      switch(field) {
      case 0:
         EventDispatcher dispatcher = ((EventDispatcher)target);
         Subscription.EventInfo eventInfo = dispatcher.getEventInfo();
         // Event code 1028 is sent with the dispatcher's own EventInfo wrapped in the event
         // object, and this happens before the listeners are released.
         dispatcher.sendEvent(eventInfo, 1028, new com.dalravia.lib.common.comrepository.SubscriptionEvent(eventInfo, 2));
         dispatcher.listeners.release();
         break;
      default:
         PlayerControlView view = ((PlayerControlView)target);
         int fieldValue = PlayerControlView.jomXrBoIIFYTUJeIMIiIQIISURymApxw;
         view.umsexkgEFYzsDoULAsuxFgXgnXJolr();
      }
   }
}
