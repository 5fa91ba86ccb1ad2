package results;

import app.callback.ConversationActionCallback;

/** A web callback with the flags it is told together (app.message.MidiExtractorFactory). */
public final class ResultWrapper {
    public ConversationActionCallback callback;
    public Object flags;
}
