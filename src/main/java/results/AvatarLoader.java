package results;

import app.callback.ConversationActionCallback;
import app.web.JsMessage;

/** A web callback with the message it is to receive as an update (app.message.SimpleExtractorFactory). */
public final class AvatarLoader {
    public ConversationActionCallback callback;
    public JsMessage flags;
}
