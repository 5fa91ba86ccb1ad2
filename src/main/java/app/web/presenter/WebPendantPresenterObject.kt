package app.web.presenter

import app.web.pendant.WebPendantPresenter
import app.callback.ConversationDataCallback
import app.web.JsMessage
import com.dalravia.lib.common.webcore.WebMsgManager
import android.os.Handler
import android.os.Looper
import org.json.JSONArray

/**
 * A page's receiver of web messages: it stays in WebMsgManager.pendingMessages until the page is
 * cleared, gets the "-100" init-info refresh, and the message types the page registered through
 * JSRegMsgType (JSUnRegMsgType removes them).
 */
class WebPendantPresenterObject(private val view: ConversationDataCallback) : WebPendantPresenter {
    private val msgTypes = HashSet<String>()

    init {
        WebMsgManager.pendingMessages.add(this)
    }

    override fun onMessage(pageKey: String?, data: String, register: Boolean) {
        val types = JSONArray(data)
        for (i in 0 until types.length()) {
            if (register) msgTypes.add(types.getString(i)) else msgTypes.remove(types.getString(i))
        }
    }

    override fun isPinned(conversationId: String): Boolean {
        return conversationId == "-100" || msgTypes.contains(conversationId)
    }

    // Messages may come from a page's bridge thread; the web view takes them on the main thread.
    override fun onConversationUpdated(message: JsMessage) {
        Handler(Looper.getMainLooper()).post { view.onConversationUpdated(message) }
    }

    override fun onConversationChanged(action: String, conversationId: String, isTop: Boolean) {
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun onDataCleared() {
        msgTypes.clear()
    }
}
