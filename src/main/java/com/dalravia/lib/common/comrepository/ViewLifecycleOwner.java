package com.dalravia.lib.common.comrepository;

import functions.ValueConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Passes each accepted system config value, with the stored callback, to
 * CommonRepository.acceptSystemConfigResult.
 */
public final class ViewLifecycleOwner implements ValueConsumer {
    public final Function1 function;

    public ViewLifecycleOwner(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptSystemConfigResult(object, function);
    }
}
