package com.dalravia.lib.common.utils.exts;

import kotlin.jvm.functions.Function1;
import org.reactivestreams.Publisher;

/** The retry step of Retry.withPeriodDelay in its compiled name, as FunctionMapper calls it. */
final class Retry$withPeriodDelay$1 {
    private Retry$withPeriodDelay$1() {}

    /** Runs the step on one (error, attempt) value and gives back the publisher it makes. */
    static Publisher<?> mapToPublisher(Object value, Function1 function) {
        return (Publisher<?>) function.invoke(value);
    }
}
