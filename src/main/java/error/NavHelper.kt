/*
 * Small helpers for unsigned offset arithmetic, showing an error toast, and seeded string hashing.
 */
package error

import com.dalravia.lib.common.httpbase.utils.ErrorCodeCheckUtil
import com.dalravia.lib.common.utils.ToastUtils

/**
 * The sum is computed in Int and wraps, so 0u plus -1 yields 4294967295u.
 */
fun addUInt(ui: UInt, i: Int): UInt = (ui.toInt() + i).toUInt()

fun showErrorToast(e: Throwable, e1: Throwable, utils: ToastUtils) {
    ToastUtils.showToast(ErrorCodeCheckUtil.getError(e1));
}

fun hashMix(key: String, seed: Int, factor: Int): Int =
    (key.hashCode() + seed) * factor
