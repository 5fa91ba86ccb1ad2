/*
 * Wraps a Function1 as an RxJava Consumer whose accept hands each emitted value and the wrapped
 * function to CommonRepository.acceptUploadFile.
 */
package com.dalravia.lib.common.comrepository;


import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer<Object> {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptUploadFile(object, this.function);
    }
}
