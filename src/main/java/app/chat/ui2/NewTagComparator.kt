/*
 * Orders conversation list items by whether the target user's extra JSON has isShowNewTag == 1; a
 * missing user, a missing extra or JSON that cannot be parsed counts as not flagged.
 */
package app.chat.ui2

import com.app.sytetix.appbeans.FbImUserExtraEntity
import com.google.gson.Gson
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.userinfo.RongUserInfoManager
import java.util.Comparator

// 显示“新”标签的会话排在前面
class NewTagComparator<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        // Both arguments must be BaseUiConversation, or this cast throws.
        val new1 = RongUserInfoManager.getInstance().getUserInfo((p1 as BaseUiConversation).mCore.targetId)?.run {
            extra?.run json@{
                try {
                    Gson().run {
                        fromJson<FbImUserExtraEntity>(
                            this@json,
                            UserExtraEntityTypeTokenCopy().type,
                        )
                    }
                } catch (ignore: Exception) {
                    // A malformed extra string yields null, so that user sorts as not flagged
                    // instead of breaking the sort.
                    null
                }?.run {
                    isShowNewTag == 1
                }
            }
        } ?: false
        val new2 = RongUserInfoManager.getInstance().getUserInfo((p0 as BaseUiConversation).mCore.targetId)?.run {
            extra?.run json@{
                try {
                    Gson().run {
                        fromJson<FbImUserExtraEntity>(
                            this@json,
                            UserExtraEntityTypeTokenCopy().type,
                        )
                    }
                } catch (ignore: Exception) {
                    null
                }?.run {
                    isShowNewTag == 1
                }
            }
        } ?: false
        // p1's flag is compared with p0's, which reverses Boolean order: if p0 is flagged and p1
        // is not, false.compareTo(true) gives -1, so p0 sorts first; equal flags give 0.
        return new1.compareTo(new2)
    }
}
