/*
 * Shows one list item holding a three-column grid of pickable media, with a title giving how many
 * are picked. initView binds the layout and builds the grid adapter once, and setView refills it
 * on each bind, so initView must run first or the null-safe calls silently do nothing. The field
 * type is read from the item's params in setView. It picks photos (0) or videos (any other value)
 * for both the count source and the title string. The adapter's listener and setView both write
 * selectedCount and the title, so the title shows whichever ran last.
 */
package com.app.sytetix.imchat.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.decoration.GridItemDecoration
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.comentity.FbMediaEntity
import app.res.PickedMedia
import app.media.picker.MediaSelectAdapter
import app.statusbar.ScreenUtils
import app.ui.binding.MultipleSendItemBinding as MultipleSendBinding

/**
 * multipleSend
 */
@RvItem(id = 5, spanCount = 1)

class FbMultipleSendItemView : BaseRvItemView {

    private var binding: MultipleSendBinding? = null
    private var adapter: MediaSelectAdapter? = null
    private var type = 0
    private var selectedCount = 0
    constructor(context: Context, fm: FragmentManager, parent: ViewGroup) : super(context, fm, parent)

    /**
     * The cast checks only that data is a List; element types are erased, so a list of other
     * objects passes here and fails later when read as FbMediaEntity.
     */
    private fun getItemData(): List<FbMediaEntity>?{
        return data as? List<FbMediaEntity>
    }

    override fun getItemOffsets(
        recyclerView: RecyclerView,
        view: View,
        outRect: Rect,
        position: Int
    ): Boolean {
        // Every item gets a 16 dp margin on top, left and right. Only the last item (position
        // itemCounts - 1) also gets it at the bottom, so the gap between two items is one margin,
        // not two.
        val pd = ScreenUtils.dpToPx(
            context,
            16f
        )
        outRect.top = pd
        outRect.left = pd
        outRect.right = pd
        if (position == itemCounts - 1){
            outRect.bottom = pd
        }
        return true
    }

    override fun initView(context: Context?, rootView: View?) {
        binding = MultipleSendBinding.bind(rootView!!)
        adapter = MediaSelectAdapter()
        binding?.rvMedia?.layoutManager = GridLayoutManager(context, 3)

        binding?.rvMedia?.addItemDecoration(
            GridItemDecoration.Builder(context)
            .setColorResource(R.color.cr_262626)
            .setHorizontalSpan(R.dimen.dp_1)
            .setVerticalSpan(R.dimen.dp_1)
            .build())
        binding?.rvMedia?.adapter = adapter
        // The adapter reports the new picked count on each change; type is whatever setView last
        // stored, which is 0 before the first setView.
        adapter?.statusListener = object :MediaSelectAdapter.ItemStatusListener{
            override fun onItemStatusChange(size: Int) {
                selectedCount = size
                binding?.run {
                    tvTitle?.text = String.format(getStringById(if (type == 0) R.string.photo_fbls_num_selected else R.string.video_fbls_num_selected), selectedCount)
                }
            }

        }
    }

    override fun setView() {
        // Returns without touching the views when data is not a List.
        val itemData = getItemData() ?: return
        itemView?.run {
            type = info.params.getInt("type")
            // The count starts from the picked list in PickedMedia for this type, e.g. type 1 with
            // three picked videos shows 3 until the adapter reports a change.
            selectedCount = if (type == 0) PickedMedia.pickedImages.size else PickedMedia.pickedVideos.size
            binding?.tvTitle?.text = String.format(getStringById(if (type == 0) R.string.photo_fbls_num_selected else R.string.video_fbls_num_selected), selectedCount)
            adapter?.selectionMode = type
            adapter?.selectedItems = if (type == 0) PickedMedia.pickedImages else PickedMedia.pickedVideos
            // Replaces the grid contents wholesale, then redraws every cell.
            adapter?.mediaItems?.run {
                clear()
                if (!itemData.isNullOrEmpty()){
                    addAll(itemData)
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun attachLayoutId(): Int {
        return R.layout.itemview_fbls_multiple_send
    }
}
