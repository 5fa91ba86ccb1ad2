/*
 * Serves two callback interfaces: as an Action0 it passes the stored target, cast to
 * RongCoreClientImpl, to that class's static method; as an Invocable it notifies a Subscription.
 */
package app.push;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl;

public final class ConnectCallback
        implements Callbacks.Action.Invocable,
        Action0 {
    public final Object target;

    public ConnectCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void call() {
        RongCoreClientImpl.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX((RongCoreClientImpl) this.target);
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onNotified();
    }
}
