/*
 * Adapts a Kotlin Function1 to a lifecycle Observer; each onChanged hands the new value and the
 * stored function to AnyUtilsKt.dispatchChanged.
 */
package com.dalravia.lib.common.utils.exts;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object o) {
         AnyUtilsKt.dispatchChanged(o, this.function);
    }
}
