/*
 * Adapts a stored target to an RxJava Function and an Action.Invocable: apply returns whatever
 * CommonRepository.applyUploadFileMap makes of the value and the target as a Function1, and invoke
 * passes the target's ResourceIds to the received object.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Function;
import session.SessionData;

import callbacks.Action;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;

import kotlin.jvm.functions.Function1;

public final class MappingAdapter implements
        Function<Object, Object>,
        Action.Invocable {
    /**
     * Function1 in apply and SessionData in invoke; whichever cast does not match the actual type
     * throws ClassCastException.
     */
    public final Object target;

    public MappingAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        return CommonRepository.applyUploadFileMap(object, (Function1) this.target);
    }

    @Override
    public final void invoke(Object object) {
        SessionData this_onEvents = (SessionData) this.target;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_onMediaMetadataChanged = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        int classInit = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        this_onMediaMetadataChanged.DNZkTvcxIGxqvnQvhVsENwbeKvWscyplSr(this_onEvents.ResourceIds);
    }
}
