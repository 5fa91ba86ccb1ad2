/*
 * Shows ActionMenuItem entries as a list in a dialog fragment, with an optional title, subtitle
 * and cancel button. The constructors store the title, the subtitle and a copy of the menu items.
 * onStart applies the base class's bottom window settings on every start. onViewCreated then
 * builds the list, the listeners and the header visibility from that stored state.
 */
package com.dalravia.lib.common.views.comdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.comentity.ActionMenuItem
import com.dalravia.lib.common.utils.exts.show
import app.dialog.ActionSheetBinding
import app.dialog2.CancelClickListener
import app.dialog2.DisplayUtils
import app.res.StyleIds

open class ActionSheetDialog : BaseDialogFragment<ViewBinding> {
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * The adapter and the dismiss callback both read this list by position.
     */
    private val menuItems = ArrayList<ActionMenuItem>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ActionSheetBinding.inflate(inflater, container, false)
    }

    /**
     * Leaves the title and subtitle null and the menu empty, so onViewCreated hides both header
     * views and the divider.
     */
    constructor() : super()

    /**
     * Delegates with a null subtitle, so only the main title can show.
     */
    constructor(menuList: List<ActionMenuItem>, title: String? = null) : this(title, null, menuList)

    constructor(title: String?, subtitle: String?, menuList: List<ActionMenuItem>) : super() {
        // The items are copied into the dialog's own list, so it does not keep the caller's list
        // object.
        menuItems.addAll(menuList)
        this.title = title
        this.subtitle = subtitle
    }

    override fun onStart() {
        super.onStart()
        applyBottomWindow(0.5f, -2, StyleIds.bottom_pop_anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!! as ActionSheetBinding).actionSheetList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (binding!! as ActionSheetBinding).actionSheetList.adapter =
            DisplayUtils(menuItems) { check, position ->
                if (menuItems[position].isDismiss && check) dismissAllowingStateLoss()
            }
        (binding!! as ActionSheetBinding).actionSheetCancel.setOnClickListener(CancelClickListener(this))

        // With a null or empty title the existing text stays, since the title view is hidden
        // further down.
        if (!title.isNullOrEmpty()) (binding!! as ActionSheetBinding).actionSheetMaintitle.text = title ?: ""
        (binding!! as ActionSheetBinding).actionSheetSubtitle.show(!subtitle.isNullOrEmpty())
        (binding!! as ActionSheetBinding).actionSheetSubtitle.text = subtitle ?: ""
        (binding!! as ActionSheetBinding).actionSheetMaintitle.show(!title.isNullOrEmpty())
        // The divider is shown as soon as there is a title or a subtitle
        (binding!! as ActionSheetBinding).actionSheetSplit.show(
            !title.isNullOrEmpty() || !subtitle.isNullOrEmpty()
        )
    }
}
