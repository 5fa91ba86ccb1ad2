/*
 * RxJava Consumer that forwards each received item, together with the stored Kotlin Function1, to
 * CommonRepository.acceptMatchRead for handling.
 */
package com.dalravia.lib.common.comrepository;


import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class MatchReadListener implements Consumer<Object> {
    public final Function1 function;

    public MatchReadListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptMatchRead(object, function);
    }
}
