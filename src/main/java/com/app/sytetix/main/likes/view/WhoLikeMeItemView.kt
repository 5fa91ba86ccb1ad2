/*
 * Binds one liked-user entry in a recycler list by casting the generic item data to
 * LikesUserEntity and the item's callback to LikeActionCallback, then forwarding clicks to that
 * callback. initView must run before setView, because it creates the binding and the horizontal
 * media adapter that setView fills. setView sets the name, age, online dot, nearby tag, like-time
 * line and media list, and adds like and pass buttons when the callback's tab id is 1001.
 */
package com.app.sytetix.main.likes.view

import androidx.core.content.ContextCompat as PermissionCompat
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.statusbar.ScreenUtils
import app.ui.binding.WlmLikeUserBinding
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
import com.dalravia.lib.common.utils.exts.enableScrollingInterception
import com.dalravia.lib.common.utils.exts.show
import io.rong.imkit.widget.FixedLinearLayoutManager
import callbacks.LikeActionCallback

/**
 * Registers this view type with id 6, spanning one column.
 */
@RvItem(
    id = 6,
    spanCount = 1,
)
class WhoLikeMeItemView(
    context: Context, fm: FragmentManager, parent: ViewGroup,
) : BaseRvItemView(context, fm, parent) {
    private var binding: WlmLikeUserBinding? = null
    private var mediaAdapter: LikesUserMediaAdapter? = null

    override fun attachLayoutId() = R.layout.itemview_wlm_likeuser

    /**
     * The safe cast gives null when no callback of this type is attached, so every action call
     * below is then skipped silently.
     */
    private fun getAction(): LikeActionCallback? {
        return info?.callBack as? LikeActionCallback
    }

    private fun getItemData(): LikesUserEntity? {
        return data as? LikesUserEntity
    }

    override fun getItemOffsets(
        recyclerView: RecyclerView,
        view: View,
        outRect: Rect,
        position: Int
    ): Boolean {
        // Adds 8dp above and below each item, so two neighbouring items end up 16dp apart, with no
        // horizontal inset.
        outRect.bottom = ScreenUtils.dpToPx(context,8f)
        outRect.left = 0
        outRect.right = 0
        outRect.top = ScreenUtils.dpToPx(context,8f)
        return true
    }

    override fun initView(context: Context?, rootView: View?) {
        binding = WlmLikeUserBinding.bind(rootView!!)
        // Both lambdas call getItemData when clicked, not when created, so a recycled view reports
        // the entity it is currently bound to.
        mediaAdapter = LikesUserMediaAdapter({
            getItemData()?.let {
                getAction()?.onReportUser(it)
            }
        }) { position ->
            getItemData()?.let {
                // The tapped media index is written onto the entity before onUserClick, so the
                // callback receives it together with the user.
                it.itemPosition = position
                getAction()?.onUserClick(it)
            }
        }
        binding?.apply {
            likeRvUserMedia.layoutManager = FixedLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            likeRvUserMedia.adapter = mediaAdapter
        }
    }

    override fun setView() {
        // Without an entity nothing is rebound, and the views keep whatever they showed before.
        val like = getItemData() ?: return
        binding?.apply {
            itemView.setOnClickListener {
                getAction()?.onUserClick(like)
            }

            // 用户基本信息
            likeUserName.text = "${like.nickname}"
            likeUserAge.text = ",${like.age}"
            userOnline.show(UserOnlineFbHelper.isOnline(like.userId))

            likeUserLikeInfo.show(true)
            // 仅首个条目在位置标记包含会话位标记时显示附近标签
            val showNearby = if (position == 0) {
                val mask = UserSessionManager.activeIntervalMillis
                UserSessionManager.isStarted && mask != 0L && (like.location and mask) == mask &&
                    UserSessionManager.tag.isNotEmpty()
            } else false
            userWlmNearby.show(showNearby)
            // The tag text is set even when the view is hidden.
            userWlmNearby.text = UserSessionManager.tag

            // A missing callback yields 0, which takes the non-1001 branches below.
            val fromSource = getAction()?.getTabId() ?: 0
            // The empty check comes first, so the default text appears whatever the tab id.
            if (like.timeOut.isEmpty()) {
                likeUserLikeInfo.text = getStringById(R.string.likes_fbls_time_info_default)
            } else if (fromSource == 1001) {
                val sb = SpanUtil.SpanBuilder()
                val t1 = String.format(getStringById(R.string.likes_fbls_time_info), like.timeOut)
                sb.text.append(t1)
                // Both spans target the last occurrence of timeOut in the formatted sentence: the
                // first call applies a style, the second a colour.
                sb.findSpans(
                    like.timeOut, false, SpanUtil.Which.LAST,
                    StyleSpanSetter(sb)
                )
                sb.findSpans(
                    like.timeOut, true, SpanUtil.Which.LAST,
                    ColorSpanSetter(sb, PermissionCompat.getColor(AppFbContext.context, R.color.color_11d657))
                )
                likeUserLikeInfo.text = sb.text
            } else {
                // Here the line shown at 91 is hidden again.
                likeUserLikeInfo.show(false)
            }

            if (fromSource == 1001) {
                likeUserPass.show(true)
                likeUserLike.show(true)
                likeUserLike.setOnClickListener {
                    getAction()?.onLikeUser(like)
                }
                likeUserPass.setOnClickListener {
                    getAction()?.onPassUser(like)
                }
                mediaAdapter?.apply {
                    // displayMode is only updated for tab 1001.
                    displayMode = like.read
                }
            }

           // The media list is replaced wholesale on every bind. A null or empty mediaList leaves
           // the adapter empty.
           mediaAdapter?.apply {
               sourceType = fromSource
               val newData = like.mediaList
               items.clear()
               if (!newData.isNullOrEmpty()) {
                   items.addAll(newData)
               }
               notifyDataSetChanged()
           }
            likeRvUserMedia.enableScrollingInterception()
        }
    }
}
