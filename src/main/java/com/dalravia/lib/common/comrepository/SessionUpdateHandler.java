/*
 * Holds one value that serves two callback roles. As an RxJava Consumer it casts the value to a
 * Kotlin Function1 and passes each item, with it, to CommonRepository.acceptQueryListNumError. As
 * an event Invocable it casts the value to SessionData and calls the received listener with that
 * data's value and flag fields.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Consumer;
import session.SessionData;

import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;

import events.EventDispatcher.Invocable;

import kotlin.jvm.functions.Function1;

public final class SessionUpdateHandler implements Consumer<Object>, Invocable {
    public final Object value;

    public SessionUpdateHandler(Object value) {
        this.value = value;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptQueryListNumError(object, (Function1) value);
    }

    @Override
    public final void invoke(Object object) {
        // Throws ClassCastException when the stored value is not a SessionData.
        SessionData data = (SessionData) value;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 listener = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        // The static field is read but its value is not used.
        int i = com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        boolean flag = data.flag;
        listener.GihmUfsDZNNhMKGxcnPDKOYhTYkreD(data.value, flag);
    }
}
