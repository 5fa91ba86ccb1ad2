/*
 * Adapts a handler object to the Rong log-writer interface and also forwards a callback to
 * onHandlerEvent.
 */
package app.push;

import io.rong.common.fwlog.IFwLogWriter;
import io.rong.imlib.IHandler;
import io.rong.imlib.RongCoreClientImpl;

public final class LogWriterHandler implements Callbacks.Action.Invocable, IFwLogWriter {
    /**
     * Kept as Object and cast to IHandler on each write, so a handler of the wrong type fails only
     * when write is first called.
     */
    public final Object handler;

    public LogWriterHandler(Object obj) {
        this.handler = obj;
    }

    @Override
    public final void write(int i, int i2, String str, String str2, long j, boolean z) {
        // Passes every write argument unchanged, along with the handler, to the static method in
        // RongCoreClientImpl.
        RongCoreClientImpl.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk((IHandler) this.handler, i, i2, str, str2, j, z);
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onHandlerEvent();
    }
}
