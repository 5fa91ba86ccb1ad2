/*
 * Adapts a stored target to an RxJava Function and an Action.Invocable: apply returns what
 * CommonRepository.applyUploadData yields for the value and the target as a Function1, and invoke
 * passes the result of the target's PurchaseRequest() to the received object.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Function;
import session.SessionData;

import callbacks.Action;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;

import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements
        Function<Object, Object>,
        Action.Invocable {
    /**
     * Function1 in apply and SessionData in invoke, so only the path matching the actual type can
     * run; the other cast throws ClassCastException.
     */
    public final Object target;

    public ValueForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        return CommonRepository.applyUploadData(object, (Function1) this.target);
    }

    @Override
    public final void invoke(Object object) {
        SessionData this_onEvents = (SessionData) this.target;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_onMediaMetadataChanged = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        int classInit = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        this_onMediaMetadataChanged.OfwCXSgOwGFcAZNxOuSFxShXhjGkMwn(this_onEvents.PurchaseRequest());
    }
}
