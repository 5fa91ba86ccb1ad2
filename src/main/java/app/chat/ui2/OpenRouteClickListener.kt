/*
 * Click listener that asks the app's route parser to run route action 23 using the hosting
 * fragment's context.
 */
package app.chat.ui2

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.main.recentchat.ConversationFbFragment

class OpenRouteClickListener(@JvmField val fragment: ConversationFbFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context
        val entity = RouteActionEntity(23)
        // Nothing runs while the fragment has no context.
        if (context != null) {
            AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
        }
    }

}
