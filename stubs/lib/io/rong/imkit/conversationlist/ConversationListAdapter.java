// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;

public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {
    public ConversationListAdapter() { super(RongConfigCenter.conversationListConfig().providerManager, null); }

    public void updateById(String targetId) {
        for (int i = 0; i < data.size(); i++) if (data.get(i).mCore.getTargetId().equals(targetId)) notifyItemChanged(i);
    }
}
