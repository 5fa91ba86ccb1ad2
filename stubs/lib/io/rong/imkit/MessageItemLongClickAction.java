// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UiMessage message);
    }

    public interface Filter {
        boolean filter(UiMessage message);
    }

    public final MessageItemLongClickListener listener;
    public final Filter filter;
    private final int titleResId;

    private MessageItemLongClickAction(int titleResId, MessageItemLongClickListener listener, Filter filter) {
        this.titleResId = titleResId;
        this.listener = listener;
        this.filter = filter;
    }

    public String getTitle(Context context) { return context.getString(titleResId); }

    public static class Builder {
        private int titleResId;
        private MessageItemLongClickListener listener;
        private Filter filter;

        public Builder titleResId(int id) {
            titleResId = id;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener l) {
            listener = l;
            return this;
        }

        public Builder showFilter(Filter f) {
            filter = f;
            return this;
        }

        public MessageItemLongClickAction build() { return new MessageItemLongClickAction(titleResId, listener, filter); }
    }
}
