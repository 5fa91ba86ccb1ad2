/*
 * Binds each conversation in the new-match list to a row showing portrait, title, age, online
 * badge, location label and new tag, then attaches a NewMatchClickListener to the row. Age,
 * location and the new tag come from the cached Rong user info, whose JSON extra is parsed into
 * FbImUserExtraEntity. The click listener gets the same user info and parsed entity so it can
 * clear the new tag after a tap.
 */
package app.newmatch

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sytetix.UserSessionManager
import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.app.sytetix.imchat.UserOnlineFbHelper
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.GsonUtil
import com.dalravia.lib.common.utils.exts.show
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RongUtils
import net.csdn.roundview.RoundImageView

/**
 * 新匹配会话列表的 Adapter
 */
class NewMatchAdapter() :
    RecyclerView.Adapter<NewMatchAdapter.ViewHolder2>() {
    val tag: String = "DatesNewMatchAdapter"
    /**
     * The caller fills this list and must notify the adapter itself after changing it. Every
     * element must be a BaseUiConversation, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    var items: ArrayList<Any> = ArrayList<Any>()

    override fun onBindViewHolder(holder: ViewHolder2, position: Int) {
        val dataConversation = items[position] as BaseUiConversation

        val view = holder.itemView
        // A null or empty portrait URL falls back to a gray drawable resource, passed as a URI
        // string through the same image engine call.
        if (!TextUtils.isEmpty(dataConversation.mCore.portraitUrl)) {
            RongConfigCenter.featureConfig().kitImageEngine
                .loadConversationListPortrait(
                    view.context,
                    dataConversation.mCore.portraitUrl,
                    holder.portrait,
                    dataConversation.mCore
                )
        } else {
            val uri = RongUtils.getUriFromDrawableRes(view.context, R.drawable.bg_fbls_square_gray_s)

            RongConfigCenter.featureConfig()
                .kitImageEngine.loadConversationListPortrait(
                    view.context,
                    uri.toString(),
                    holder.portrait,
                    dataConversation.mCore
                )
        }

        // The title is always followed by a comma, and the age goes into its own view, ageText.
        holder.titleText.text ="${dataConversation.mCore.conversationTitle},"

        // The lookup is by target id and may return null. In that case vExtram is null, the age
        // shows blank, the location is hidden and the tag is hidden.
        val vUserInfo = RongUserInfoManager.getInstance().getUserInfo(dataConversation.mCore.targetId)
        val vExtram = if (vUserInfo != null && vUserInfo.extra != null) {
            GsonUtil.fromJson( vUserInfo.extra, FbImUserExtraEntity::class.java)
        }else {
            null
        }
        holder.onlineBadge.show(UserOnlineFbHelper.isOnline(dataConversation.mCore.targetId))
        // When the extra or its age is missing, an empty string is shown.
        holder.ageText.text = (vExtram?.age?:"").toString()
        // For example, a location of 0b1110 with a mask of 0b0110 gives 0b0110, which equals the
        // mask, so the label is shown. A mask of 0b0011 gives 0b0010, so it is hidden. A missing
        // location counts as 0 and a zero mask always hides the label.
        holder.locationText.apply {
            // location 需包含掩码的全部位才显示
            show(
                UserSessionManager.isStarted &&
                    UserSessionManager.activeIntervalMillis != 0L &&
                    ((vExtram?.location ?: 0L) and UserSessionManager.activeIntervalMillis) == UserSessionManager.activeIntervalMillis &&
                    UserSessionManager.tag.isNotEmpty()
            )
            // The text is always set from the session tag, and only the visibility above decides
            // whether it appears.
            text = UserSessionManager.tag
        }

        // The tag is visible only when isShowNewTag() returns 1. A value of 0, any other value, or
        // a missing extra hides it.
        if (vExtram?.isShowNewTag()==0) {
            holder.tagImage.show(false)
        }else {
            holder.tagImage.show(vExtram?.isShowNewTag()==1)
        }

        // A new listener is made on every bind so that a recycled holder opens the conversation it
        // now shows, not an earlier one.
        holder.itemView.setOnClickListener(
            NewMatchClickListener(view, dataConversation, this, vUserInfo,vExtram)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.itemview_fbls_new_match, parent, false)
        return ViewHolder2(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Child views are looked up once per inflated row, so binding does no findViewById calls.
     */
    class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val portrait: AppCompatImageView = itemView.findViewById(R.id.new_match_user_portrait)
        val onlineBadge: AppCompatImageView = itemView.findViewById(R.id.new_match_user_online)
        val titleText: AppCompatTextView = itemView.findViewById(R.id.new_match_user_title)
        val ageText: AppCompatTextView = itemView.findViewById(R.id.new_match_user_age)
        val tagImage: RoundImageView = itemView.findViewById(R.id.newMatchUserTag)
        val locationText: AppCompatTextView = itemView.findViewById(R.id.new_match_location)
    }
}
