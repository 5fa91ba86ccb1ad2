/*
 * RxJava Consumer that hands each received item, with the Kotlin Function1 supplied at
 * construction, to CommonRepository.acceptSystemConfigResult and keeps no other state.
 */
package com.dalravia.lib.common.comrepository;


import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ViewLifecycleOwner implements Consumer<Object> {
    public final Function1 function;

    public ViewLifecycleOwner(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptSystemConfigResult(object, function);
    }
}
