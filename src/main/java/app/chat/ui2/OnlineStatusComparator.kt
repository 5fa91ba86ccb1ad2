/*
 * Wraps another comparator, keeps its ordering wherever it decides, and breaks its ties by the
 * online status of each conversation's target user.
 */
package app.chat.ui2

import com.app.sytetix.imchat.UserOnlineFbHelper
import io.rong.imkit.conversationlist.model.BaseUiConversation
import java.util.Comparator
import kotlin.comparisons.compareValues

class OnlineStatusComparator<T>(@JvmField val delegate: Comparator<T>) : Comparator<T> {

    /**
     * Example tie: o1 online and o2 offline gives compareValues(false, true) = -1, so o1 sorts
     * first. Items must be BaseUiConversation whenever a tie is reached.
     */
    override fun compare(o1: T, o2: T): Int {
        val delegateCompare = delegate.compare(o1, o2)
        return if (delegateCompare != 0) delegateCompare
        else {

            // On ties, conversations whose user is online come first.
            UserOnlineFbHelper.isOnline(
                (o2 as BaseUiConversation).mCore.targetId
            ).let { p ->
                compareValues(
                    p,
                    UserOnlineFbHelper.isOnline(
                        (o1 as BaseUiConversation).mCore.targetId
                    )
                )
            }

        }
    }

}
