/*
 * Shows desire options as selectable cards and keeps the user's picks in two parallel lists,
 * titles and ids, with at most three picks. Callers fill items and may seed selectedTitles.
 * Binding turns matching titles into ids. Each accepted tap toggles both lists, posts the id list
 * on SimpleFbRxBus and redraws the card.
 */
package com.app.sytetix.main.me.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemviewFblsEditPrivateDesiresBinding
import com.app.sytetix.appbeans.events.EventDesiresSelectChange
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.DesiresChildBean
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.ToastUtils
import com.dalravia.lib.common.utils.clickWithTrigger

/*
 * define : 我要的服務
 */
class EditPrivateDesiresFbAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Rows to show. getItemCount reads its size, so the adapter must be notified after it changes.
   */
  val items = ArrayList<DesiresChildBean>()
  /**
   * Titles of chosen entries. Fill it before binding to preselect rows: binding matches rows by
   * title and copies their ids into selectedIds.
   */
  val selectedTitles = arrayListOf<String>()
  /**
   * Ids of chosen entries. The cap and the posted event use this list, and binding adds an id here
   * only if it is not already present.
   */
  val selectedIds = arrayListOf<Int>()

  class DesiresViewHolder(val binding: ItemviewFblsEditPrivateDesiresBinding): RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemviewFblsEditPrivateDesiresBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    return DesiresViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as DesiresViewHolder
    val binding = viewHolder.binding
    val item = items[position]
    binding.titleText.text = item.title
    binding.contentText.text = item.desc
    // 设定默认选中
    selectedTitles.forEach {
      if (it ==  item.title ){
        if (!selectedIds.contains(item.id)){
          selectedIds.add(item.id)
        }
      }
    }

    // Membership in selectedIds, not the item's old flag, decides the drawn state, so a rebound
    // row shows what the lists hold.
    item.selected = if (selectedIds.contains(item.id)) 1 else 0
    updateSelectionIcons(item.selected, binding)

    // 点击事件
    binding.root.clickWithTrigger {
      // 选满 3 个后，后面都不可以点击了！
      if (item.selected != 1 && selectedIds.size >= 3){
        // For example, with three ids held, tapping a fourth unselected row only shows this toast,
        // while tapping one of the three still deselects it.
        ToastUtils.showToast(R.string.toast_fbls_desires_select)
        return@clickWithTrigger
      }
      // Ids and titles are added and removed together so the two lists stay in step.
      if (selectedIds.contains(item.id)){
        selectedIds.remove(item.id)
        selectedTitles.remove(item.title)
      }
      else{
        selectedIds.add(item.id)
        selectedTitles.add(item.title)
      }
      // Listeners receive selectedIds as it stands after this tap's change.
      SimpleFbRxBus.post(EventDesiresSelectChange(selectedIds))
      item.selected = if (item.selected == 1) 0 else 1
      updateSelectionIcons(item.selected, viewHolder.binding)
    }
  }

  companion object {
    // 更新选择状态的图标和布局外观
    fun updateSelectionIcons(selected: Int, binding: ItemviewFblsEditPrivateDesiresBinding) {
      binding.selectIcon.setImageResource(if (selected == 1) R.mipmap.ic_fbls_edit_desires_selected else R.mipmap.ic_fbls_edit_desires_select)
      binding.contentLayout.setBackgroundResource(if (selected == 1) R.drawable.bg_fbls_private_desires_selected else R.drawable.bg_fbls_private_desires_unselect)

    }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
