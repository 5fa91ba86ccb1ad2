package app.push;

/**
 * Subscription under the name the Kotlin actions of app.push give it (EmptyJsonSerializer); EventTime is what
 * such an action is built with.
 */
public interface EventListener extends Subscription {
    void onIndexedEvent();

    final class EventTime {
    }
}
