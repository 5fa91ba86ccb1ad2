/*
 * Reads one character from a fastjson lexer at the sum of three offsets, and as an Invocable calls
 * onFramesDropped on a Subscription.
 */
package app.push;

import com.alibaba.fastjson.parser.JSONLexerBase;

public final class JsonCharReader
        implements Callbacks.Action.Invocable {

    /**
     * Example: start 10, offset 2 and index 3 read charAt(15).
     */
    public static char current(int start, int offset, int index, JSONLexerBase lexer) {
        return lexer.charAt(start + offset + index);
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onFramesDropped();
    }

    public JsonCharReader(int count, long elapsed, Subscription.EventInfo eventInfo) {
    }
}
