// Stand-in (stubs/pending) while the project's VerificationCodeInputView (no screen uses it yet) is not in
// the build; see pending/Pending.kt. Only the member app.dialog.listeners.DialogClickListener names.
package com.dalravia.base.core.baseview

import android.content.Context
import android.widget.TextView

class VerificationCodeInputView(context: Context) : TextView(context) {
    init {
        pending.notInBuild(this, "VerificationCodeInputView")
    }

    companion object {
        @JvmStatic
        fun reset(view: VerificationCodeInputView) {}
    }
}
