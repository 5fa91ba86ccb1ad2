package app.push;

/** A subscriber told of an item event (FcmTokenListener.invoke); EventInfo describes the event. */
public interface Subscription {
    void onItemEvent();

    final class EventInfo {
    }
}
