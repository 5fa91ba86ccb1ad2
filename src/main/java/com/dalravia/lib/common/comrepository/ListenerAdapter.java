/*
 * Adapts a stored target to two callbacks: accept hands each RxJava value with the target, as a
 * Function1, to CommonRepository.acceptNoticeSwitchError, and invoke passes the whole target to
 * the received object.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Consumer;
import callbacks.Action;
import com.google.android.exoplayer2.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;

import kotlin.jvm.functions.Function1;

public final class ListenerAdapter implements
        Consumer<Object>,
        Action.Invocable {
    /**
     * Cast to Function1 in accept and to DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2 in invoke, so an
     * instance only works on the path its actual type fits.
     */
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptNoticeSwitchError(object, (Function1) this.target);
    }

    @Override
    public final void invoke(Object object) {
        DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2 this_onEvents = (DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2) this.target;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_onMediaMetadataChanged = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        this_onMediaMetadataChanged.hgbUujHRrLmXnNvrvJTJwMTvyWOWegGNpu(this_onEvents);
    }
}
