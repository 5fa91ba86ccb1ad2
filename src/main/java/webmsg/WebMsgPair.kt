package webmsg

import app.callback.ConversationActionCallback
import app.web.JsMessage

/** A pending web callback together with the message it is to receive (see BroadcastPairFactory). */
typealias WebMsgPair = Pair<ConversationActionCallback, JsMessage>
