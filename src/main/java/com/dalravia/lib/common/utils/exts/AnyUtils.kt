package com.dalravia.lib.common.utils.exts

/** Hands an observed change to the function a FunctionObserver was built with. */
fun dispatchChanged(value: Any?, function: (Any?) -> Unit) {
    function(value)
}
