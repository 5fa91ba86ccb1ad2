/*
 * Shows the current user's desires as a RecyclerView item, registered under item id 3, laid out in
 * a two-column grid. initView binds the layout, creates the adapter and marks the user's saved
 * desires as selected titles. setView then loads the bound list into that adapter and sends taps
 * on photoInletText to the item's ActionCallback. setView depends on the binding and adapter that
 * initView creates; while they are null, its safe calls skip all work.
 */
package com.app.sytetix.main.me.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.app.sytetix.main.me.adapter.EditPrivateDesiresFbAdapter
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.comentity.DesiresChildBean
import com.dalravia.lib.common.utils.clickWithTrigger
import app.res.getUser
import app.ui.binding.EditPrivateItemBinding
import app.callback2.ActionCallback

/**
 * 交友诉求
 */
@RvItem(id = 3, spanCount = 1)
class EditDesiresPrivateItemView(
    context: Context,
    fm: FragmentManager,
    parent: ViewGroup
) : BaseRvItemView(context, fm, parent) {

    // 视图绑定
    private var binding: EditPrivateItemBinding? = null

    // 内容列表适配器
    private var contentAdapter: EditPrivateDesiresFbAdapter? = null


    /**
     * 获取交互回调
     */
    private fun getAction(): ActionCallback? {
        // Returns null when the callback is not an ActionCallback, so taps do nothing.
        return info?.callBack as? ActionCallback
    }

    /**
     * 获取子项数据项
     */
    private fun getItemData() = data as? ArrayList<DesiresChildBean>

    /**
     * 初始化 View
     */
    override fun initView(context: Context?, root: View?) {
        // Throws if root is null, because the binding needs the inflated layout.
        binding = EditPrivateItemBinding.bind(root!!)

        val userInfo = getUser()

        // RV
        binding?.apply {
            // Two cells per row in the nested grid.
            privateChildList.layoutManager = GridLayoutManager(context, 2)

            // Adapter
            contentAdapter = EditPrivateDesiresFbAdapter()

            // Desire
            val dataS = userInfo.desires
            // Both selection sets are emptied before seeding, so running initView again does not
            // stack duplicate titles.
            contentAdapter?.selectedTitles?.clear()
            contentAdapter?.selectedIds?.clear()
            // With null or empty desires, nothing starts out selected.
            if (dataS != null && dataS.isNotEmpty()){
                dataS.forEach {
                    contentAdapter?.selectedTitles?.add(it)
                }
            }

            privateChildList.adapter = contentAdapter
        }
    }

    /**
     * 设置 View
     */
    override fun setView() {
        // Only the ArrayList type is checked here, not the element type; any other data makes
        // setView return without touching the views.
        val itemData = getItemData() ?: return

        binding?.apply {
            // 数据
            contentAdapter?.apply {
                // 清除
                items.clear()

                // 添加
                if (itemData.isNotEmpty()) {
                    // Items are replaced, not merged, so each setView shows exactly the latest
                    // list.
                    items.addAll(itemData)
                }

                // 刷新
                notifyDataSetChanged()
            }

            // The click handler is set again on each setView and always reads the current
            // callback.
            photoInletText.clickWithTrigger {
                getAction()?.onAction()
            }
        }
    }

    override fun attachLayoutId() = R.layout.itemview_fbls_edit_private

}
