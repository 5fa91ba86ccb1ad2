package app.push;

/** Callback holder of app.push: an Action whose Invocable runs one callback (FcmTokenListener). */
public interface Callbacks {
    interface Action {
        interface Invocable {
            void invoke(Object callbacks);
        }
    }
}
