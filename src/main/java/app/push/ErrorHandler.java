/*
 * Carries a load-data value into a Subscription's onLoadError callback; of the constructor's
 * arguments only loadData is kept, in the public listener field.
 */
package app.push;

import java.io.IOException;

public final class ErrorHandler
        implements Callbacks.Action.Invocable {
    public final loading.LoadData listener;

    public ErrorHandler(Subscription.EventInfo eventInfo, loading.LoadEvent loadEvent, loading.LoadData loadData, IOException exception, boolean flag) {
        this.listener = loadData;
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onLoadError(this.listener);
    }
}
