/*
 * RxJava Consumer that passes each received item, along with the Kotlin Function1 given at
 * construction, to CommonRepository.acceptOnlineUsersError and does nothing else.
 */
package com.dalravia.lib.common.comrepository;


import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ReflectionInvoker implements Consumer<Object> {
    public final Function1 function;

    public ReflectionInvoker(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptOnlineUsersError(object, function);
    }
}
