package webmsg

import app.callback.ConversationActionCallback
import app.web.PluginObject

/** A loading web callback together with the plugin it is paired with (see PendantMappingFactory). */
typealias WebMsgMapping = Pair<ConversationActionCallback, PluginObject>
