// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Cache of users' names and portraits, filled by the app's provider and by refreshUserInfoCache().
public class RongUserInfoManager {
    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo info);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider) { this.provider = provider; }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && provider != null && (info = provider.getUserInfo(userId)) != null) users.put(userId, info);
        return info;
    }

    // No group chats here.
    public Group getGroupInfo(String groupId) { return null; }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null) return;
        users.put(info.userId, info);
        for (UserDataObserver o : observers) o.onUserUpdate(info);
    }

    public void addUserDataObserver(UserDataObserver observer) { observers.add(observer); }

    public void removeUserDataObserver(UserDataObserver observer) { observers.remove(observer); }
}
