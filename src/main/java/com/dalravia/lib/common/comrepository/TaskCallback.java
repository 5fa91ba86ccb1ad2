/*
 * Adapts one stored target to four callback interfaces. accept hands each RxJava value with the
 * target, as a Function1, to CommonRepository.acceptUserInfoResult. execute returns the result of
 * call() on the target as a MediaListener, and invoke passes the target's
 * BillingResult.actionParam to the received object.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Consumer;
import session.SessionData;

import callbacks.Action;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;
import media.MediaListener;
import tasks.TaskCallbacks;

import kotlin.jvm.functions.Function1;

public final class TaskCallback implements
        Consumer<Object>,
        Action.Invocable,
        TaskCallbacks.Executable,
        com.google.android.exoplayer2.source.LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 {
    /**
     * Its runtime type decides which methods work: Function1 for accept, MediaListener for execute
     * and SessionData for invoke; the other casts throw ClassCastException.
     */
    public final Object target;

    public TaskCallback(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        CommonRepository.acceptUserInfoResult(object, (Function1) this.target);
    }

    @Override
    public Object execute() {
        return ((MediaListener) this.target).call();
    }

    @Override
    public void invoke(Object object) {
        SessionData this_onEvents = (SessionData) this.target;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_onMediaMetadataChanged = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        int classInit = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        this_onMediaMetadataChanged.qtxzUUPwMRDQkTiXUCSBIysudclEigOt(this_onEvents.BillingResult.actionParam);
    }
}
