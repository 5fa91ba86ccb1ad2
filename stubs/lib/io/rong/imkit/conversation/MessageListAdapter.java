// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation;

import com.dalravia.lib.common.utils.curtimer.IActionListener;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;

// Message rows from the registered message providers; actionListener reaches every provider.
public class MessageListAdapter extends BaseAdapter<UiMessage> {
    public MessageListAdapter(IViewProviderListener<UiMessage> listener, IActionListener actionListener) {
        super(RongConfigCenter.conversationConfig().getMessageListProvider(), listener);
        for (IViewProvider<UiMessage> p : providerManager.providers) ((BaseMessageItemProvider<?>) p).setActionListener(actionListener);
    }

    public int getHeadersCount() { return 0; }

    public int getFootersCount() { return 0; }

    public void onViewDestroy() {
        for (IViewProvider<UiMessage> p : providerManager.providers) ((BaseMessageItemProvider<?>) p).onViewDestroy();
    }
}
