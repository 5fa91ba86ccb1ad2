package app.web.pendant

import app.callback.ConversationActionCallback

/** What a page controller (WebPageController) passes the page's JSRegMsgType/JSUnRegMsgType calls to. */
interface WebPendantPresenter : ConversationActionCallback {
    fun onMessage(pageKey: String?, data: String, register: Boolean)
}
