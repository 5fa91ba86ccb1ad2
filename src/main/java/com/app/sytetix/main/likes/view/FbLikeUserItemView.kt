/*
 * Renders one liked-user card in a two-column RecyclerView grid from a LikesUserEntity and sends
 * taps to a LikeActionCallback taken from the item info. attachLayoutId gives the layout and
 * initView binds it. getItemOffsets spaces cards by column. setView fills the card and does
 * nothing until initView has bound the view. The callback's tab id picks the mode: 1001 shows the
 * unread badge and the styled like time, 1003 shows the flash chat button, and other values hide
 * both.
 */
package com.app.sytetix.main.likes.view

import androidx.core.content.ContextCompat as PermissionCompat
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.res.isVip
import app.res.loadImage
import app.ui.binding.LikeUserItemBinding
import callbacks.LikeActionCallback
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.cryptosignal.R
import com.dalravia.base.core.baseutils.ColorSpanSetter
import com.dalravia.base.core.baseutils.SpanUtil
import com.dalravia.base.core.baseutils.StyleSpanSetter
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.common.utils.exts.show

@RvItem(id = 1, spanCount = 2)
class FbLikeUserItemView : BaseRvItemView {
    constructor(context: Context, fm: FragmentManager, parent: ViewGroup) : super(context, fm, parent)

    private var binding: LikeUserItemBinding? = null

    /**
     * Null when the bound data is not a LikesUserEntity, which makes setView skip the whole bind.
     */
    private val itemData: LikesUserEntity?
        get() = data as? LikesUserEntity

    /**
     * Null when the item info has no callback or holds another type, so the click handlers below
     * then do nothing.
     */
    private val likeAction: LikeActionCallback?
        get() = info?.callBack as? LikeActionCallback

    override fun attachLayoutId(): Int {
        return R.layout.itemview_fbls_block_likeuser
    }

    override fun initView(context: Context?, view: View?) {
        binding = LikeUserItemBinding.bind(view!!)
    }

    override fun getItemOffsets(parent: RecyclerView, view: View?, outRect: Rect, position: Int): Boolean {
        outRect.bottom = 8.toPx
        // Positions 0 and 1 form the first row, so only they get the 12 top margin.
        if (position == 0 || position == 1) {
            outRect.top = 12.toPx
        }
        // Even positions are the left column (8 outer, 4 inner) and odd positions mirror it, so
        // the gap between two cards is 4+4=8, the same as the outer edges.
        if (position % 2 == 0) {
            outRect.left = 8.toPx
            outRect.right = 4.toPx
        } else {
            outRect.left = 4.toPx
            outRect.right = 8.toPx
        }
        return true
    }

    override fun setView() {
        val entity = itemData ?: return
        val binding = binding ?: return
        // Falls back to 0 without a callback, which sends every mode check below to its else
        // branch.
        val displayMode = likeAction?.getTabId() ?: 0
        itemView.setOnClickListener {
            likeAction?.onUserClick(entity)
        }
        binding.likeUserName.text = entity.nickname +","
        binding.likeUserAge.text = entity.age.toString()
        // 头像
        binding.userAvatar.loadImage(
            AppFbContext.context,
            entity.mediaList?.firstOrNull()?.imageUrl ?: "",
            0,
            when{
                // Only in mode 1001 does a non-VIP viewer get 100 as the last loadImage argument.
                // Everyone else gets 0, and a user with no media passes an empty url.
                displayMode == 1001->{
                    if (!isVip()) {
                        100
                    } else {
                        0
                    }
                }
                else -> 0
            }
        )
        // 地址
        val needShowaddr = (entity.location and UserSessionManager.activeIntervalMillis) == UserSessionManager.activeIntervalMillis
        // location is masked with activeIntervalMillis: with mask 4, a location of 6 gives 6 and 4
        // = 4, so it matches. A mask of 0 would always match, so the nonzero check is needed.
        if (UserSessionManager.isStarted && UserSessionManager.activeIntervalMillis!= 0L &&needShowaddr && UserSessionManager.tag.isNotEmpty()) {
            binding.userAddress.show(true)
            binding.userAddress.text = UserSessionManager.tag
        } else {
            binding.userAddress.show(false)
        }
        // 未读
        binding.likeNew.show((entity.read == 0)&&displayMode == 1001)

            //在线
        binding.useronline.show(UserOnlineFbHelper.isOnline(entity.userId))

        //喜欢时间
        binding.likeUserLikeInfo.show(true)
        //时间可能没有

        if (entity.timeOut.isEmpty()) {
            // An empty timeOut shows the default text in every mode and stays visible because of
            // the show(true) above.
            binding.likeUserLikeInfo.text = getStringById(R.string.likes_fbls_time_info_default)
        } else {
            when (displayMode) {
                1001 -> {
                    // The template is filled with timeOut, then the last occurrence of timeOut
                    // gets a style span and a color span.
                    binding.likeUserLikeInfo.text = SpanUtil.SpanBuilder().also { spanBuilder ->
                        val content = String.format(getStringById(R.string.likes_fbls_time_info), entity.timeOut)
                        spanBuilder.text.append(content)
                        spanBuilder.findSpans(entity.timeOut, false, SpanUtil.Which.LAST, StyleSpanSetter(spanBuilder))
                        spanBuilder.findSpans(entity.timeOut, true, SpanUtil.Which.LAST, ColorSpanSetter(spanBuilder, PermissionCompat.getColor(AppFbContext.context, R.color.color_07a33e)))
                    }.text
                }
                1003 -> {
                    binding.likeUserLikeInfo.show(false)
                    binding.likeUserLikeInfo.text = getStringById(R.string.likes_fbls_time_info_ilike)
                }
                else -> binding.likeUserLikeInfo.show(false)
            }
        }
        //聊天
        when (displayMode) {
            1001 -> binding.likeFlashChat.show(false)
            1003 -> {
                binding.likeFlashChat.show(true)
                binding.likeFlashChat.setOnClickListener {
                    // This copies the first media url into the entity's avatarUrl, or an empty
                    // string if there is no media, before handing it to onSendFlash.
                    entity.avatarUrl = entity.mediaList?.firstOrNull()?.url?.toString() ?: ""
                    likeAction?.onSendFlash(entity)
                }
            }
            else -> binding.likeFlashChat.show(false)
        }

    }

}
