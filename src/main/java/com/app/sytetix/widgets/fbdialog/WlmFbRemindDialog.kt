/*
 * Shows a non-cancelable dialog that lists at most two users from a WLMRemindIntent, with its
 * title and description chosen by how many users the intent carries and a more button when there
 * are over two. The adapter is filled once in onViewCreated and filled again with the same first
 * two users each time a RefreshOnlineFbUIEvent arrives on the bus. That subscription is registered
 * with UserSessionManager.scheduler and removed when the view lifecycle is destroyed.
 * WlmFbRemindLauncher opens the dialog on the current activity, guarded by a user-scoped
 * preference flag.
 */
package com.app.sytetix.widgets.fbdialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FlashChatUserFbEntity
import com.app.sytetix.appbeans.WLMRemindIntent
import com.app.sytetix.appbeans.events.UIEventLikesSubTabRefresh
import com.app.sytetix.appbeans.events.UIEventLikesTab
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.sytetix.main.MainActivity
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.RefreshOnlineFbUIEvent
import com.dalravia.lib.common.combase.BaseDialogFragment
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import app.codes.AesConfig
import app.ui.binding.WlmRemindBinding
import app.ui.binding.WlmUserRemindBinding
import app.res.isVip
import app.res.userScopedKey
import app.res.loadImage
import app.main.tabs.NavControllerFinder
import app.statusbar.ScreenUtils

/**
 * The no-argument constructor lets the framework recreate the fragment, but then wlmRemindIntent
 * is never assigned, which is why every use checks isInitialized first.
 */
class WlmFbRemindDialog() : BaseDialogFragment<WlmRemindBinding>() {
    lateinit var wlmRemindIntent: WLMRemindIntent

    companion object {
        /**
         * Compared with WLMRemindIntent.from in the launcher; only a request whose from equals
         * this value writes the preference flag.
         */
        const val defaultFlag = 0

    }

    constructor(wlmRemindIntent: WLMRemindIntent) : this() {
        this.wlmRemindIntent = wlmRemindIntent
    }

    var adapter: FbUserAdapter? = null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WlmRemindBinding {
        val wlmBinding = WlmRemindBinding.inflate(inflater, parent, false)
        return wlmBinding
    }

    override fun onStart() {
        super.onStart()
        // The width is 88.6% of the screen, so a 1080 px screen gives 956 (956.88 truncated by
        // toInt), and the height follows the content.
        applyDialogWindow(
            this, (ScreenUtils.getScreenWidth(context).times(0.886f)).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With isCancelable false, back presses and outside touches do not close the dialog, so
        // only the two buttons below dismiss it.
        isCancelable = false
        NavControllerFinder.wlmRemindShown = true

        // After recreation through the no-argument constructor, this block is skipped and the
        // views keep their layout defaults.
        if (this::wlmRemindIntent.isInitialized) {
            wlmRemindIntent.list?.apply {
                when {

                    // More than two users gives the bulk wording. Zero, one or two users fall to
                    // the else branch, whose title uses 32 sp text. In both branches new_num goes
                    // into the title and total_num into the description.
                    size > 2 -> {
                        binding!!.titleText.text = String.format(
                            getString(R.string.wlm_fbls_remind_title),
                            wlmRemindIntent.new_num
                        )
                        binding!!.descText.text = String.format(
                            getString(R.string.wlm_fbls_remind_desc),
                            wlmRemindIntent.total_num
                        )

                    }

                    else -> {
                        binding!!.titleText.textSize = 32f
                        binding!!.titleText.text = String.format(
                            getString(R.string.dialog_fbls_match_like_title),
                            wlmRemindIntent.new_num
                        )

                        binding!!.descText.text = String.format(
                            getString(R.string.wlm_fbls_match_like_content),
                            wlmRemindIntent.total_num
                        )

                    }
                }

                adapter = FbUserAdapter()
                binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding!!.recyclerView.adapter = adapter
                // Every item except the one at position 0 gets a left offset of minus 10 dp, so
                // each avatar overlaps the one before it.
                binding!!.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        if (parent.getChildLayoutPosition(view) != 0) {
                            outRect.left = ScreenUtils.dpToPx(requireActivity(), -10f)
                        }
                    }
                })

                // The adapter only ever shows the first two entries, so the more button appears
                // exactly when some users are hidden, e.g. five users show two plus the button.
                binding!!.moreButton.show(size > 2)
                // take(2) returns fewer items for short lists, so a one-user list shows one item
                // and an empty list shows none.
                adapter?.setData(take(2))
                adapter?.notifyDataSetChanged()
            }
        }


        // Setting the same two users again makes the adapter rebind, which re-evaluates the online
        // badge for each row.
        val onlineSubscription = SimpleFbRxBus.observe(RefreshOnlineFbUIEvent::class) {
            if (this::wlmRemindIntent.isInitialized) {
                wlmRemindIntent.list?.let {
                    adapter?.setData(it.take(2))
                }
            }
        }
        UserSessionManager.scheduler.add(onlineSubscription)
        // Removal is tied to the view lifecycle, not the fragment's, so each recreated view
        // registers and removes its own subscription.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                UserSessionManager.scheduler.remove(onlineSubscription)
            }
        })

        binding!!.seeWhoYouText.clickWithTrigger {
            SimpleFbRxBus.post(UIEventLikesTab(0))
            // The likes tab event is always posted, but the sub-tab refresh is only posted when
            // the current activity is not MainActivity.
            if (AppFbContext.currentActivity?.javaClass != MainActivity::class.java) {
                SimpleFbRxBus.post(UIEventLikesSubTabRefresh(AesConfig.likesSubTabType))
            }
            dismissAllowingStateLoss()
        }
        binding!!.closeButton.clickWithTrigger {
            dismissAllowingStateLoss()
        }
    }


    class FbUserAdapter : RecyclerView.Adapter<FbUserAdapter.UserViewHolder>() {
        private val users = ArrayList<FlashChatUserFbEntity>()
        /**
         * Replaces the whole list and notifies all rows, so every call rebinds every visible item.
         */
        fun setData(dataList: List<FlashChatUserFbEntity>) {
            users.apply {
                clear()
                addAll(dataList)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val itemBinding = WlmUserRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return users.size
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.binding.apply {
                // VIP users see avatars unblurred (radius 0), while others see them at blur radius
                // 100.
                userAvatar.loadImage(
                    AppFbContext.context,
                    users[position].headimg,
                    blurRadius = if (isVip()) 0 else 100
                )
                // The trailing comma separates the name from the age shown next to it.
                likeUserName.text = "${users[position].nick_name},"
                likeUserAge.text = "${users[position].age}"

                // Shown only while a session is active, its mask is fully set in the user's location flags and a label exists
                val showAddress =
                    UserSessionManager.isStarted && 0L != UserSessionManager.activeIntervalMillis && (users[position].location and UserSessionManager.activeIntervalMillis) == UserSessionManager.activeIntervalMillis && UserSessionManager.tag.isNotEmpty()
                // For example, a mask of 0b0110 against location 0b1110 ANDs to 0b0110 and shows
                // the label, while location 0b0100 ANDs to 0b0100 and hides it.
                userAddress.show(showAddress)


                // The text is set even when the view is hidden, so every row carries the same tag.
                userAddress.text = UserSessionManager.tag

                // Online state is looked up by the user id converted to a string.
                userOnline.show(UserOnlineFbHelper.isOnline(users[position].userId.toString()))
            }

        }

        class UserViewHolder(val binding: WlmUserRemindBinding) : RecyclerView.ViewHolder(binding.root)
    }

    object WlmFbRemindLauncher {
        fun show(intentWlm: WLMRemindIntent) {
            // This is null when the current activity is not a FragmentActivity, and then the safe
            // call below opens nothing.
            val activity = AppFbContext.currentActivity as? FragmentActivity
            // A from of 1 bypasses the preference. Any other source opens the dialog only while
            // the stored flag reads false, which is also its default when the key is absent.
            if (intentWlm.from == 1 || !SPUtils.getBoolean(
                    activity,
                    userScopedKey("keyIsShowWLMDialog"),
                    false
                )
            ) {
                activity?.supportFragmentManager?.apply {
                    WlmFbRemindDialog(intentWlm).show(this, WlmFbRemindDialog::class.java.name)

                }

                // Only requests with from equal to defaultFlag set the flag, after which later
                // default-source requests stop opening the dialog, while from of 1 keeps opening
                // it.
                if (intentWlm.from == defaultFlag) {
                    SPUtils.put(
                        activity,
                        userScopedKey("keyIsShowWLMDialog"),
                        true
                    )
                }
            }

        }
    }
}
