/*
 * Carries an index into a Subscription notification: invoke signals the start of a transition and
 * then reports that transition with the stored index.
 */
package app.push;

public final class IndexedInvoker implements Callbacks.Action.Invocable {
   public final int index;

   public IndexedInvoker(int index, com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2 first, com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2 second, Subscription.EventInfo subscription) {
      this.index = index;
   }

   @Override
   public final void invoke(Object callbacks) {
      // The index comes from the constructor; e.g. index 3 produces onTransitionBegin followed by
      // onTransition(3).
      int indexValue = this.index;
      Subscription listener = (Subscription)callbacks;
      listener.onTransitionBegin();
      listener.onTransition(indexValue);
   }
}
