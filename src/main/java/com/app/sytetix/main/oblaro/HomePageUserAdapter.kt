/*
 * Shows home-page users as cards in a RecyclerView, each bound from the HomePageUserEntity at the
 * same position in userList. Binding fills the avatar, name, age, online dot, location tag, sign,
 * hashtags and media pager. It then attaches click handlers that are each given the adapter, and
 * switches the card layout on cardType. removeItem is the one shown path that both edits userList
 * and notifies the view. Since userList is public, any direct edit needs its own notify call.
 */
package com.app.sytetix.main.oblaro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.oblaro.callbacks.MediaChangeListener
import app.res.loadImage
import app.ui.binding.ExploreHomeItemBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.comentity.HomePageUserEntity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.dalravia.lib.common.utils.exts.toPx

class HomePageUserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing data read by position in getItemCount and onBindViewHolder.
     */
    val userList = ArrayList<HomePageUserEntity>()
    /**
     * Ids of users dropped through removeItem, appended in removal order; nothing shown here
     * clears it.
     */
    val removedUserIds = arrayListOf<String>()
    var clickListener: MediaChangeListener? = null

    class UserViewHolder(val binding: ExploreHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ExploreHomeItemBinding.inflate(inflater, parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates UserViewHolder, so the cast holds for every view
        // type it returns.
        holder as UserViewHolder
        val user = userList[position]
        val binding = holder.binding

        // Only the first media entry's imageUrl is used as the avatar. With a null or empty list
        // no image is loaded.
        val userAvatar = user.mediaList
        if (!userAvatar.isNullOrEmpty()) {
            binding.rcConversationPortrait.loadImage(
                AppFbContext.context,
                userAvatar[0].imageUrl
            )
        }

        binding.apply {

            // The trailing comma makes the nickname read as a prefix to the age shown next to it.
            exploreUserNickname.text = user.nickname + ","
            exploreUserAge.text = user.age.toString()

            exploreUserOnline.show(UserOnlineFbHelper.isOnline(user.userId))
            // The location tag is shown only when enabled, the mask is set, all its bits are in the user's location and the tag text is not empty
            val location = user.location
            val mask = UserSessionManager.activeIntervalMillis
            // Example: with mask 0b0110 and location 0b1110, the and gives 0b0110, which equals
            // the mask, so the tag shows. With location 0b0100 the and gives 0b0100, so it stays
            // hidden.
            exploreUserNearby.show(
                UserSessionManager.isStarted && mask != 0L && (location and mask) == mask &&
                    UserSessionManager.tag.isNotEmpty()
            )
            // The text is set on every bind, even when the tag is hidden.
            exploreUserNearby.text = UserSessionManager.tag

            exploreUserSign.text = user.sign
            // Tags ["a","b"] become "#a #b " with a trailing space. A null or empty list gives an
            // empty string.
            exploreUserTags.text = StringBuilder().let { sb ->
                if (user.tags.isNullOrEmpty()) {
                    sb.append("")
                } else {
                    (user.tags ?: emptyList()).forEach {
                        sb.append("#$it ")
                    }
                }
                sb.toString()
            }

            // Unlike the button handlers below, the media callback is given the bound user as well
            // as the adapter.
            exploreUserMedias.setOnMediaChangedCallback(HomeMediaClickHandler(this@HomePageUserAdapter, user))
            exploreUserMedias.setDataSource(
                user.mediaList ?: emptyList(), 2,
                customIndicatorView = homeMediaRectIndicator
            )

            // These handlers receive only the adapter, not the user or position.
            clUser.clickWithTrigger(block = HomeBindClick3(this@HomePageUserAdapter))

            exploreUserSign.clickWithTrigger(block = HomeBindClick4(this@HomePageUserAdapter))

            btnPass.clickWithTrigger(block = HomeBindClick5(this@HomePageUserAdapter))

            btnLike.clickWithTrigger(block = HomeBindClick6(this@HomePageUserAdapter))

            btnChat.clickWithTrigger(block = HomeBindClick7(this@HomePageUserAdapter))

            goToChat.clickWithTrigger(block = HomeBindClick8(this@HomePageUserAdapter))

            // The tag is rewritten on each bind so that a recycled view carries the id of the user
            // it currently shows.
            holder.itemView.tag = user.userId

            // Types 1 and 2 both show goToChat and hide llBottom, and only type 2 shows the emoji
            // row. Any other value, including unknown ones, gets the normal bottom bar.
            when (user.cardType) {
                1 -> {
                    //MatchCard
                    exploreUnbroken.show(true)
                    exploreUnbroken.setImageResource(R.mipmap.ic_explore_unbroken_match)
                    exploreEmojiRoot.show(false)
                    goToChat.show(true)
                    llBottom.show(false)
                }

                2 -> {
                    //Ice breaker
                    goToChat.show(true)
                    llBottom.show(false)
                    exploreUnbroken.show(true)
                    exploreUnbroken.setImageResource(R.mipmap.ic_explore_unbroken_ice)
                    exploreEmojiRoot.show(true)
                    exploreEmoji1.clickWithTrigger(block = HomeBindClick9(this@HomePageUserAdapter))
                    exploreEmoji2.clickWithTrigger(block = HomeBindClick10(this@HomePageUserAdapter))
                    exploreEmoji3.clickWithTrigger(block = HomeBindClick11(this@HomePageUserAdapter))
                    exploreEmoji4.clickWithTrigger(block = HomeBindClick12(this@HomePageUserAdapter))
                    exploreEmoji5.clickWithTrigger(block = HomeBindClick13(this@HomePageUserAdapter))

                    // Only ice-breaker cards change the mask height here.
                    exploreCardMask.layoutParams.height = 185.toPx
                }

                else -> {
                    //normal
                    llBottom.show(true)
                    goToChat.show(false)
                    exploreEmojiRoot.show(false)
                    exploreUnbroken.show(false)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    fun removeItem(position: Int) {
        // Out-of-range positions, including negative ones, are ignored.
        if (position >= 0 && position < userList.size) {
            // The id is read before removeAt, because removal shifts later items down one index.
            removedUserIds.add(userList[position].userId)
            userList.removeAt(position)
            // The adapter is notified after the list shrinks, so getItemCount already reports the
            // new size.
            notifyItemRemoved(position)
        }
    }
}
