// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ShowLongClickDialogEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// The messages of one conversation, all at once (they are in memory), marked read while shown. New messages
// scroll the list to the end; a newly received message's expansion is handed out; a long press asks for the menu.
public class MessageViewModel extends AndroidViewModel {
    private final MutableLiveData<List<UiMessage>> uiMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<PageEvent> pageEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<Map<String, String>> expansionLiveData = new MutableLiveData<>();
    private final Runnable watcher = this::refresh;
    private ConversationIdentifier identifier;
    private int count;
    private int expansionMessageId;
    // A stopped chat (not in front) no longer reads what arrives: it counts as unread.
    private boolean stopped;

    public MessageViewModel(Application application) { super(application); }

    public MutableLiveData<List<UiMessage>> getUiMessageLiveData() { return uiMessageLiveData; }

    public MutableLiveData<PageEvent> getPageEventLiveData() { return pageEventLiveData; }

    public MutableLiveData<Map<String, String>> getExpansionLiveData() { return expansionLiveData; }

    public void bindConversation(ConversationIdentifier identifier, Bundle bundle) {
        this.identifier = identifier;
        RongIMClient.getInstance().watchers.add(watcher);
        refresh();
    }

    private void refresh() {
        RongIMClient client = RongIMClient.getInstance();
        if (!stopped) client.clearMessagesUnreadStatus(identifier.type, identifier.targetId);
        List<UiMessage> list = new ArrayList<>();
        for (Message m : client.getHistoryMessages(identifier.type, identifier.targetId)) list.add(new UiMessage(m));
        IMCenter.post(uiMessageLiveData, list);
        if (list.size() > count) IMCenter.post(pageEventLiveData, new ScrollToEndEvent());
        count = list.size();
        Message last = list.isEmpty() ? null : list.get(list.size() - 1).message;
        if (last != null && last.messageDirection == Message.MessageDirection.RECEIVE && last.expansion != null && last.messageId != expansionMessageId) {
            expansionMessageId = last.messageId;
            IMCenter.post(expansionLiveData, last.expansion);
        }
    }

    public Conversation.ConversationType getCurConversationType() { return identifier.type; }

    // There is no history beyond what is shown, so the list is always at its newest part.
    public boolean isNormalState() { return true; }

    public boolean isHistoryState() { return false; }

    public void newMessageBarClick() { IMCenter.post(pageEventLiveData, new ScrollToEndEvent()); }

    // Nothing to load while scrolling: the whole conversation is loaded.
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int headersCount, int footersCount) {}

    public void onRefresh() { IMCenter.post(pageEventLiveData, new Event.RefreshEvent(RefreshState.RefreshFinish)); }

    public void onLoadMore() { IMCenter.post(pageEventLiveData, new Event.RefreshEvent(RefreshState.LoadFinish)); }

    public void onViewClick(int clickType, UiMessage data) {}

    public boolean onViewLongClick(int clickType, UiMessage data) {
        IMCenter.post(pageEventLiveData, new ShowLongClickDialogEvent(new MessageItemLongClickBean(data)));
        return true;
    }

    public void onStop() {
        stopped = true;
        if (identifier != null) RongIMClient.getInstance().clearMessagesUnreadStatus(identifier.type, identifier.targetId);
    }

    public void onDestroy() { RongIMClient.getInstance().watchers.remove(watcher); }

    @Override
    protected void onCleared() { onDestroy(); }
}
