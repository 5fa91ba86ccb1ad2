package app.chat.ui2

import android.view.View
import androidx.lifecycle.PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2
import androidx.lifecycle.lOClVINjVsStLZzxRxphqtTmymSTSqe_2
import com.app.sytetix.main.recentchat.ConversationFbFragment

class OpenRouteClickListener(@JvmField val fragment: ConversationFbFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context
        // Built before the context check, so this runs even when the fragment has no context.
        val entity = lOClVINjVsStLZzxRxphqtTmymSTSqe_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(23)
        // A fragment's context is null while it is detached; the call is then skipped.
        if (context != null) {
            PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(context, entity)
        }
    }

}
