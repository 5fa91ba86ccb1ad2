/*
 * Wraps one stored value so it can serve as an RxJava Function or as an event Invocable. apply
 * casts the value to a Kotlin Function1 and passes each item, with that function, to
 * CommonRepository.applyQueryListNum. invoke instead casts the value and its argument to two
 * library types and calls the listener with the value.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Function;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;

import events.EventDispatcher.Invocable;

import kotlin.jvm.functions.Function1;

public final class DismissClickListener implements Function<Object, Object>, Invocable {
    public final Object value;

    public DismissClickListener(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object object) {
        return CommonRepository.applyQueryListNum(object, (Function1) value);
    }

    @Override
    public final void invoke(Object object) {
        // If the stored value is not of this type, the cast throws ClassCastException.
        com.google.android.exoplayer2.tevvznUoOmwuYKYMJJXksEKfbuwufOa_2 state = (com.google.android.exoplayer2.tevvznUoOmwuYKYMJJXksEKfbuwufOa_2) value;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 listener = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        // The static field is read but its value is not used.
        int i = com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        listener.yZGyAyUyRrCwNABpdBEKJTEtjWNFoL(state);
    }
}
