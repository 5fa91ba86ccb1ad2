package com.dalravia.lib.common.utils.exts;

import kotlin.jvm.functions.Function1;

import ChatCallbacks.ValueFunction;

public final class FunctionMapper implements ValueFunction {

    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object o) {
        // Each value goes with the function fixed at construction to
        // Retry$withPeriodDelay$1.mapToPublisher.
        return Retry$withPeriodDelay$1.mapToPublisher(o, this.function);
    }
}
