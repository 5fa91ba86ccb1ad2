// Stand-in (stubs/pending) while the project's FbEditInterestsDialog is not in the build; see pending/Pending.kt.
// It keeps the base class and binding that LiveDataObserver reads; its content is only the inflated layout.
package com.app.sytetix.logininfo.useredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.FbEditInterestsBinding
import com.dalravia.lib.common.combase.BaseBottomSheetDialogFragment

class FbEditInterestsDialog(private val completeBlock: () -> Unit) : BaseBottomSheetDialogFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FbEditInterestsBinding.inflate(inflater, container, false)
}
