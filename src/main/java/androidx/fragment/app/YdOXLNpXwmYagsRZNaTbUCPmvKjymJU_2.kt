/*
 * Runs one of two actions chosen by the integer kind given at construction, and the meaning of the
 * two untyped slots depends on that kind. For kind 0, the first slot is treated as transition info
 * and the second as a SpecialEffectsController.Operation. For any other kind, the first slot is a
 * message whose two fields are handed to the dispatcher held in the second slot.
 */
package androidx.fragment.app

import android.util.Log

class YdOXLNpXwmYagsRZNaTbUCPmvKjymJU_2(
    @JvmField val YpJQGJAcecsJgLsNDxtcCGPSpssMHupU: Int,
    @JvmField val UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc: Any?,
    @JvmField val LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF: Any?
) : Runnable {
    override fun run() {
        // Kind 0 completes a transition; any other kind forwards the stored pair to the dispatcher.
        if (YpJQGJAcecsJgLsNDxtcCGPSpssMHupU != 0) {
            // These casts throw ClassCastException if the constructor was given objects that don't
            // match the kind.
            val msg = UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as com.google.android.exoplayer2.drm.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
            val dispatcher = LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF as com.google.android.exoplayer2.drm.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2
            dispatcher.ApKRtxQREjKAaCIycuHOCCaDiAkTlg(msg.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb, msg.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk)
            return
        }
        val transitionInfo: YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 =
            UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc as YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2
        val operation = LoHkxXilvJwxRvWjmPSxMeLrmjRxPmuF as SpecialEffectsController.Operation
        // The transition info is notified before logging, so the log line only appears once
        // completion has run without throwing.
        transitionInfo.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb()
        // Level 2 is Log.VERBOSE, which matches the Log.v call below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Transition for operation $operation has completed")
        }
    }
}
