// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    // Gives the user's info, or null and refreshUserInfoCache() later once it is known.
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
