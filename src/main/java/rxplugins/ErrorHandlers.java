package rxplugins;

import io.reactivex.plugins.RxJavaPlugins;

/** Where a signal that can't be delivered any more goes: RxJava's global error handler. */
public final class ErrorHandlers {
    private ErrorHandlers() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
