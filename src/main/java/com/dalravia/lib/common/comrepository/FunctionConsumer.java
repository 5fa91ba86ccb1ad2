package com.dalravia.lib.common.comrepository;

import functional.ValueConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value and the stored Function1 to the upload-file handler.
 */
public final class FunctionConsumer implements ValueConsumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        CommonRepository.acceptUploadFile(object, this.function);
    }
}
