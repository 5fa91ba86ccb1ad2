/*
 * Adapts a Kotlin Function1 to an RxJava Function; apply passes each item and the stored function
 * to Retry$withPeriodDelay$1.mapToPublisher.
 */
package com.dalravia.lib.common.utils.exts;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;


public final class FunctionMapper implements Function<Object, Object> {

    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object o) {
        return Retry$withPeriodDelay$1.mapToPublisher(o, this.function);
    }
}
