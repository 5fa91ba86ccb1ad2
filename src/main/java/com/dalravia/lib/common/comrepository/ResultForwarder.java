/*
 * Adapts a stored target to two callbacks: accept hands each RxJava value with the target, as a
 * Function1, to CommonRepository.acceptRefreshTokenFailure, and invoke passes the target's
 * pushTrace to the received object.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Consumer;
import session.SessionData;

import callbacks.Action;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;

import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements
        Consumer<Object>,
        Action.Invocable {
    /**
     * Cast to Function1 in accept and to SessionData in invoke, so only the path matching the
     * actual type runs; the other throws ClassCastException.
     */
    public final Object target;

    public ResultForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptRefreshTokenFailure(object, (Function1) this.target);
    }

    @Override
    public final void invoke(Object object) {
        SessionData this_onEvents = (SessionData) this.target;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_onMediaMetadataChanged = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        int classInit = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        this_onMediaMetadataChanged.ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY(this_onEvents.pushTrace);
    }
}
