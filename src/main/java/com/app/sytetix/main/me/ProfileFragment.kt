/*
 * Shows the signed-in user's own profile screen: name, avatar, VIP frame, three pack counters, a
 * role panel, incognito state and a horizontal strip of visitor avatars, with taps that open
 * routes or the settings screen. onViewCreated wires it all up: it gets ProfileFbViewModel, draws
 * from getUser() once, then redraws through updateUserInfo whenever mineProfile emits or a
 * profile-hide bus event arrives. Bus subscriptions are collected in the view model's
 * disposableHolder and cleared in onDestroyView, so they live only as long as the view. Refetches
 * are requested on view creation, on becoming visible, from initTitleBar, on a rights bus event
 * and on a profile-update event.
 */
package com.app.sytetix.main.me

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.main.me.adapter.VisitorFgAdapter as VisitorAdapter
import com.app.cryptosignal.R
import com.dalravia.base.core.base.BaseUiFragment
import com.dalravia.lib.common.appevents.EventProfileUpdate
import com.dalravia.lib.common.appevents.UIEventFbLikeIsHide
import com.dalravia.lib.common.appevents.UIEventFbProfileIsHide
import com.dalravia.lib.common.appevents.UIEventVisitorWlmNum
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.comentity.UserRightBean
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import app.callback2.PlayerClickListener
import app.codes.AesConfig
import app.main.tabs.NavControllerFinder.flagOne
import app.dialog.listeners.LiveDataObserver
import app.login.isVip
import app.push.ReflectionHelper
import app.res.loadImage
import app.res.getUser
import app.res.hasRole
import app.res.isVip
import app.statusbar.ScreenUtils
import app.statusbar.StatusBarUtils
import binding.ProfileFragmentBinding as FblsProfileBinding
import com.google.gson.Gson
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.FixedLinearLayoutManager
import io.rong.imlib.model.UserInfo

class ProfileFragment : BaseUiFragment<FblsProfileBinding>() {
    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun openVipRoute(fragment: ProfileFragment, code: Int) {
            val context = fragment.context
            val entity = RouteActionEntity(1006)
            // the pay route's params are created from FbPayIntent's no-arg constructor
            val constructor = FbPayIntent::class.java.getDeclaredConstructor()
            // getDeclaredConstructor can return a non-public constructor, and making it accessible
            // lets reflection call it.
            constructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                constructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbPayIntent
            intent.type = 0
            intent.event_from = code
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
    }

    /**
     * Null until onViewCreated assigns it, so every use goes through ?. and calls made before then
     * do nothing.
     */
    var viewModel: ProfileFbViewModel? = null

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Refetches only when flagOne is set and the fragment is attached; becoming hidden
            // does nothing.
            if (flagOne && isAdded) {
                viewModel?.getMineProfileInfo()
            }
        }
    }

    /**
     * Reads the cached user from getUser() and redraws every profile widget from it; a missing
     * right gives counts of 0. It runs on view creation, on each mineProfile emission and on a
     * profile-hide event, so the click handlers below are registered again on every call.
     */
    fun updateUserInfo() {
        val user = getUser()
        binding.userName.text = "${user.nickname}, ${user.age}"
        binding.userAvatar.loadImage(requireActivity(), user.avatarUrl)
        binding.vipAvatarFrame.setImageResource(
            if (isVip(user.right)) R.mipmap.ic_fbls_vip_avatar_frame else R.mipmap.ic_fbls_vip_non_avatar_frame
        )
        binding.packsFlashChat.bindType(
            AesConfig.configInt18,
            user.right?.flashchat ?: 0,
            isVip(user.right)
        )
        binding.packsVideo.bindType(
            AesConfig.configInt19,
            user.right?.privacyvideo ?: 0,
            isVip(user.right)
        )
        binding.packsPhoto.bindType(
            AesConfig.configInt20,
            user.right?.privacyimage ?: 0,
            isVip(user.right)
        )
        // The pack container and premium card are always shown, while role users see the role
        // panel instead of the three packs, which are also disabled for them.
        binding.packsContainer.show(true)
        binding.userPremiumCard.show(true)
        binding.packsFlashChat.show(!hasRole())
        binding.packsVideo.show(!hasRole())
        binding.packsPhoto.show(!hasRole())
        binding.packsFlashChat.isEnabled = !hasRole()
        binding.packsPhoto.isEnabled = !hasRole()
        binding.packsVideo.isEnabled = !hasRole()
        // Shows the same flash chat count that the flash chat pack receives.
        binding.roleFcCount.text = "${user.right?.flashchat ?: 0}"
        binding.roleLayout.show(hasRole())
        binding.roleLayout.isEnabled = hasRole()
        // A VIP tap sends type configInt18 with event_from 21, and a non-VIP tap sends type 0 with
        // event_from 18; both use from configInt25 and route action 1006. VIP status here comes
        // from the no-arg isVip() rather than from user.right.
        binding.roleLayout.clickWithTrigger {
            val context = context
            val entity = RouteActionEntity(1006)
            var fromId = 0
            val constructor = FbPayIntent::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(
                constructor,
                arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any",
                entity
            ) as FbPayIntent
            if (isVip()) {
                fromId = AesConfig.configInt18
            }
            intent.type = fromId
            intent.from = AesConfig.configInt25
            intent.event_from = if (isVip()) {
                21
            } else {
                18
            }
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }

        binding.userPremiumCard.setImageResource(
            if (isVip(user.right)) R.mipmap.ic_fbls_me_vip_yes else R.mipmap.ic_fbls_me_vip_no
        )

        // For role users this replaces the image set just above, giving four possible images: VIP
        // or not, each with or without a role.
        if (hasRole()) {
            binding.userPremiumCard.setImageResource(
               if (isVip(user.right)) R.mipmap.ic_fbls_me_vip_role else R.mipmap.ic_fbls_me_vip_no_role
            )
        }

        // The code uses the user captured in this call: VIP sends 24 and non-VIP 32, while the
        // avatar frame below sends 27 and 33.
        binding.userPremiumCard.clickWithTrigger {
            openVipRoute(this,  if (isVip(user.right)) 24 else 32)
        }

        binding.vipAvatarFrame.clickWithTrigger {
            openVipRoute(this,  if (isVip(user.right)) 27 else 33)
        }
        // Selected only when isHide is exactly 1. A tap opens route 1011 and does not toggle the
        // state here.
        binding.incognitoModel.isSelected = user.isHide == 1
        binding.incognitoModel.clickWithTrigger {
            val context = context
            val entity = RouteActionEntity(1011)
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtils.applyTranslucentView(activity, binding.titleBar)
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives each view
        // while onDestroyView clears its subscriptions.
        viewModel = ViewModelProvider(this).get(ProfileFbViewModel::class.java)

        // Draws from the locally cached user at once, before the fetch requested later in this
        // method returns.
        updateUserInfo()
        CommonRepository.queryListNum()

        // For each fetched profile the screen is redrawn, and the chat user cache gets a new
        // UserInfo built from the profile's id, nickname and avatar URL.
        viewModel?.mineProfile?.observe(viewLifecycleOwner) {
            updateUserInfo()
            val cacheUserInfo =
                UserInfo(it.userId, it.nickname, Uri.parse(it.avatarUrl))
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(it.userId)
            // A non-empty extra on the cached chat user is parsed as FbImUserExtraEntity and
            // written back as JSON, and a null parse result leaves the new extra null. With no
            // cached extra, the new entry keeps the extra it was constructed with.
            if (!userInfo?.extra.isNullOrEmpty()) {
                val cacheInfo = GsonUtil.fromJson(
                    userInfo?.extra,
                    FbImUserExtraEntity::class.java
                )
                var jsonStr: String? = null
                if (null != cacheInfo) {
                    val gson = Gson()
                    jsonStr = gson.toJson(cacheInfo)
                }
                cacheUserInfo.extra = jsonStr
            }
            RongUserInfoManager.getInstance().refreshUserInfoCache(cacheUserInfo)
        }

        // Any UserRightBean on the bus triggers a refetch, and its result reaches the mineProfile
        // observer above.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UserRightBean::class) {
            viewModel?.getMineProfileInfo()
        })

        // Redraws from the cached user, then forwards a like-hide event to other listeners.
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbProfileIsHide::class) {
            updateUserInfo()
            SimpleFbRxBus.post(UIEventFbLikeIsHide())
        })

        // Bound to viewLifecycleOwner, so error handling stops when the view is destroyed.
        viewModel?.lastError?.observe(viewLifecycleOwner, LiveDataObserver(this, 1));

        binding.userEdit.setOnClickListener(PlayerClickListener(this, 0))

        binding.visitedBlock.clickWithTrigger {
            val context = context
            val entity = RouteActionEntity(18)
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }

        binding.setting.clickWithTrigger {
            val context = context
            if (context != null) {
                context.startActivity(Intent(context, FbSettingActivity::class.java))
            }
        }

        //更新总览
        viewModel?.disposableHolder?.add(SimpleFbRxBus.observe(EventProfileUpdate::class) {
            // A non-null desires list first sends a Desires-step settings update built from
            // FbProfileParams.get(). The profile is refetched whether or not the list was present.
            it.desiresIds?.let { desiresIds ->
                viewModel?.updateProfileSetting(FbProfileParams.get().apply {
                    step = FbProfileSettingStep.Desires
                    desires = desiresIds
                })
            }
            viewModel?.getMineProfileInfo()
        })

        // Initial fetch, and its result arrives through the mineProfile observer registered above.
        viewModel?.getMineProfileInfo()

        //访客数
        adapter = VisitorAdapter()
        binding.visitorList.layoutManager = FixedLinearLayoutManager(requireActivity() , RecyclerView.HORIZONTAL, false);
        binding.visitorList.adapter = adapter
        // Every item except the first gets a left offset of -7dp, so the avatars overlap: in a row
        // of three, the second and third each overlap their left neighbour by 7dp.
        binding.visitorList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position: Int = parent.getChildLayoutPosition(view)
                if (position != 0) {
                    outRect.left = ScreenUtils.dpToPx(requireActivity(),-7f)
                }
            }
        })
        // Replaces the adapter's items with the event's headList and redraws the whole strip,
        // while a null list empties it.
        viewModel?.disposableHolder?.add(
            SimpleFbRxBus.observe(UIEventVisitorWlmNum::class) { it ->
                val list = it.data.headList
                if (list != null) {
                    adapter?.items?.clear()
                    adapter?.items?.addAll(list)
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.items?.clear()
                    adapter?.items?.addAll(emptyList())
                    adapter?.notifyDataSetChanged()
                }
            }
        )
    }
    /**
     * Assigned in onViewCreated before the visitor subscription that fills it is added.
     */
    var adapter:  VisitorAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus subscriptions capture this view, so they end with it; onViewCreated adds them again.
        viewModel?.disposableHolder?.clear()
    }

    /**
     * Only requests a refetch, and does nothing while viewModel is still null.
     */
    override fun initTitleBar() {
        viewModel?.getMineProfileInfo()
    }
}
