// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.refresh.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

// Private conversations, pinned first then newest first, titled from the user-info cache; the unread count of the
// system notice conversation (sysNoticeAccount); and the connection notice. Reloads on every change.
// refreshEventLiveData carries the id of a user whose info changed; pageEventLiveData ends a pull (isEventManual).
public class ConversationListViewModel extends AndroidViewModel {
    public String sysNoticeAccount;
    private final MutableLiveData<List<BaseUiConversation>> conversationListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> noticeUnreadNum = new MutableLiveData<>();
    private final MutableLiveData<NoticeContent> noticeContentLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> refreshEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> pageEventLiveData = new MutableLiveData<>();
    private final Runnable watcher = () -> getConversationList(false, false, 0);
    private final RongUserInfoManager.UserDataObserver userObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            getConversationList(false, false, 0);
            IMCenter.post(refreshEventLiveData, info.userId);
        }

        @Override
        public void onGroupUpdate(Group group) {}

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo info) {}
    };

    public ConversationListViewModel(Application application) {
        super(application);
        RongIMClient.getInstance().watchers.add(watcher);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
    }

    public MutableLiveData<List<BaseUiConversation>> getConversationListLiveData() { return conversationListLiveData; }

    public MutableLiveData<Integer> getNoticeUnreadNum() { return noticeUnreadNum; }

    public MutableLiveData<NoticeContent> getNoticeContentLiveData() { return noticeContentLiveData; }

    public MutableLiveData<String> getRefreshEventLiveData() { return refreshEventLiveData; }

    public MutableLiveData<Event.RefreshEvent> getPageEventLiveData() { return pageEventLiveData; }

    // All conversations are held in memory, so every call gives the whole list.
    public void getConversationList(boolean loadMore, boolean isEventManual, long delayTime) {
        // The stub ignores delayTime and builds the list at once, and loadMore only picks which
        // finish event is posted. IMKit runs the load after that delay and fetches the
        // conversations page by page.
        List<BaseUiConversation> list = new ArrayList<>();
        int noticeUnread = 0;
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (c.getConversationType() != Conversation.ConversationType.PRIVATE) {
                if (c.getTargetId().equals(sysNoticeAccount)) noticeUnread = c.unreadMessageCount;
                continue;
            }
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            c.setConversationTitle(user == null ? c.getTargetId() : user.name);
            c.portraitUrl = user == null || user.portraitUri == null ? null : user.portraitUri.toString();
            list.add(new BaseUiConversation(getApplication(), c));
        }
        list.sort((a, b) -> a.mCore.isTop != b.mCore.isTop ? (a.mCore.isTop ? -1 : 1) : Long.compare(b.mCore.sentTime, a.mCore.sentTime));
        IMCenter.post(conversationListLiveData, list);
        IMCenter.post(noticeUnreadNum, noticeUnread);
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        String notice = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE ? "Network unavailable"
                : status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING ? "Connecting…" : "Not connected";
        IMCenter.post(noticeContentLiveData, new NoticeContent(notice, status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED));
        if (isEventManual) IMCenter.post(pageEventLiveData, new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
    }

    public void clearAllNotification() { NotificationManagerCompat.from(getApplication()).cancelAll(); }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().watchers.remove(watcher);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
    }
}
