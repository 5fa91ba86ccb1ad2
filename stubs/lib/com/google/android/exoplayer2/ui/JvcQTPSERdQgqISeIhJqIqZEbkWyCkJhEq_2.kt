package com.google.android.exoplayer2.ui

import android.view.View

/**
 * Stand-in for a type that the shrinker renamed into this library package and that no served
 * library declares; what it was can't be recovered from its callers. They are the last branches of
 * merged listeners (NicknameClickListener, PrivacyDialogClickListener, app.home and app.web
 * runnables) that no caller in the tree constructs with such a target, so no instance exists:
 * only the members they name, with nothing to do.
 */
abstract class JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2 {
    abstract fun UiUzSRHupkWIWXyNbEvMUjzkfAcaTXc()

    abstract fun DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw(value: Int)

    companion object {
        @JvmStatic
        fun vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(target: JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2, v: View?) {
        }
    }
}
