/*
 * Adapts one stored target to two callback shapes: accept forwards each RxJava value with the
 * target, as a Function1, to CommonRepository.acceptSystemConfigError, and invoke passes the
 * target's onlineIds to the received object.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Consumer;
import session.SessionData;

import callbacks.Action;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;

import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements
        Consumer<Object>,
        Action.Invocable {
    /**
     * accept casts this to Function1 and invoke casts it to SessionData, so an instance works only
     * on the path that matches its target's type; the other path throws ClassCastException.
     */
    public final Object target;

    public CallbackInvoker(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptSystemConfigError(object, (Function1) this.target);
    }

    @Override
    public final void invoke(Object object) {
        SessionData this_onEvents = (SessionData) this.target;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_onMediaMetadataChanged = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        int classInit = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        this_onMediaMetadataChanged.DhDjVMqiBtancewlzuIOXMWuqTrLxl(this_onEvents.onlineIds);
    }
}
