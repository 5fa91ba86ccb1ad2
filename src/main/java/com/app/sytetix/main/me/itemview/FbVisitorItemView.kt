/*
 * Shows one visitor cell in a two-column grid from a LikesUserEntity: avatar, online dot, name,
 * age, an unread marker, and either a nearby label or a view count. initView creates the binding,
 * setView uses it and onDestroy clears it, so setView does nothing before binding or after
 * teardown. A tap passes the entity to the item's LikesUserCallback.
 */
package com.app.sytetix.main.me.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.callback2.LikesUserCallback
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.LikesUserEntity
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.cryptosignal.R
import com.dalravia.base.core.baseview.recyclerview.BaseRvItemView
import com.dalravia.base.core.baseview.recyclerview.item.RvItem
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import app.res.loadImage
import app.res.isVip
import app.ui.binding.VisitorItemBinding

@RvItem(id = 4, spanCount = 2)
class FbVisitorItemView(context: Context, fm: FragmentManager, parent: ViewGroup) :
    BaseRvItemView(context, fm, parent) {

    private var binding: VisitorItemBinding? = null

    private fun getAction(): LikesUserCallback? {
        return info?.callBack as? LikesUserCallback
    }

    private fun getItemData(): LikesUserEntity? {
        return data as? LikesUserEntity
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun setView() {
        val itemData = getItemData() ?: return
        val binding = binding ?: return

        // Viewers who are not VIP see the avatar blurred with radius 50, and VIP viewers see it
        // unblurred.
        binding.visitorUserAvatar.loadImage(
            context,
            itemData.avatarUrl,
            0,
            blurRadius = if (isVip()) 0 else 50
        )

        binding.visitorUserOnline.show(UserOnlineFbHelper.isOnline(itemData.userId))
        binding.visitorNickname.text = "${itemData.nickname},"
        binding.visitorAge.text = "${itemData.age}"
        // The new marker shows only while read is 0.
        binding.visitorNew.show(itemData.read == 0)

        // The handler uses the entity from this bind, and the tap does nothing when no callback is
        // set.
        binding.root.clickWithTrigger {
            getAction()?.onLikesUserResult(itemData)
        }

        // For example, a location of 0b1101 with a value of 0b0101 passes, because 0b1101 and
        // 0b0101 gives 0b0101, while 0b0010 fails. A value of 0 is rejected on its own because it
        // would match every location.
        val mixLocation = itemData.location
        val userSessionStartTime = UserSessionManager.activeIntervalMillis

        // All bits of the current flag must be set in the visitor's location
        val nearby = UserSessionManager.isStarted
                && userSessionStartTime != 0L
                && mixLocation.and(userSessionStartTime) == userSessionStartTime
                && UserSessionManager.tag.isNotEmpty()

        if (nearby) {
            binding.visitorViewedYou.text = context.getString(R.string.viewed_fbls_you_nearby)
            binding.visitorViewCount.text = " Nearby"
            binding.visitorAddress.show(true)
            binding.visitorAddress.text = UserSessionManager.tag
        } else {
            // The address is hidden again here so that a view which showed it before does not keep
            // it.
            binding.visitorAddress.show(false)
            binding.visitorViewedYou.text = context.getString(R.string.viewed_fbls_you)
            binding.visitorViewCount.text = "${itemData.viewCount} times"
        }
    }


    override fun attachLayoutId(): Int = R.layout.itemview_fbls_visitor

    override fun initView(context: Context?, itemView: View?) {
        binding = VisitorItemBinding.bind(itemView!!)
    }
}
