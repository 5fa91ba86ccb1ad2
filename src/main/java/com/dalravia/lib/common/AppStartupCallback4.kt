/*
 * A startup error callback that logs a throwable's cause and message; a null value prints as
 * "null".
 */
package com.dalravia.lib.common

import android.util.Log

object AppStartupCallback4 : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        Log.e("RxErrorHandler", "cause: ${t?.cause} \n message: ${t?.message}")
    }
}
