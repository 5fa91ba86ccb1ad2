package com.dalravia.lib.common.comrepository;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Passes each accepted value, with the stored callback, to
 * CommonRepository.acceptOnlineUsersError.
 */
public final class ReflectionInvoker implements ValueConsumer {
    public final Function1 function;

    public ReflectionInvoker(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptOnlineUsersError(object, function);
    }
}
