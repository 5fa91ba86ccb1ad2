// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversationlist.provider;

import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

// The default conversation row: title over the last message.
public class PrivateConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) { return true; }

    /**
     * The stub's row is one plain text view with the title over the last message's summary. It has
     * no portrait, time or unread count, all of which IMKit's conversation row shows.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        ((TextView) holder.itemView).setText(item.mCore.getConversationTitle() + "\n" + item.mConversationContent);
    }
}
