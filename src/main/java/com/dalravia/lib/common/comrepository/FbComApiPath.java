/*
 * Holds a fixed set of relative endpoint paths as private string constants on a single shared
 * instance. Each getter returns its constant unchanged, so callers read paths through INSTANCE and
 * the values cannot be altered at runtime.
 */
package com.dalravia.lib.common.comrepository;

public final class FbComApiPath {
    /**
     * The only instance, created when the class loads; the private constructor below stops any
     * other from being made.
     */
    public static final FbComApiPath INSTANCE = new FbComApiPath();
    /**
     * Each path is relative, with no leading slash, and starts with one of three first segments:
     * app, global or account.
     */
    private static final String FbChatRecall = "app/chat/undo";
    private static final String FbConfig = "global/settings";
    private static final String FbMatchRead = "match/view";
    private static final String FbOnlineInfo = "account/userstatus";
    /**
     * The only path here with a version segment, v2, after its prefix.
     */
    private static final String FbOnlineUList = "account/v2/activeusers";
    private static final String FbOtherProfile = "account/viewprofile";
    private static final String FbPushToken = "account/registerpushtoken";
    private static final String FbPushTrace = "global/pushstatus";
    private static final String FbQueryListNum = "account/getlistcount";
    private static final String FbTokenRefresh = "account/renewtoken";
    private static final String FbUpdateSwitch = "account/togglesettings";
    private static final String FbUploadUrl = "global/fileupload";
    private static final String FbUserReport = "account/reportuser";

    private FbComApiPath() {}

    /**
     * The getters are instance methods, so they are reached through INSTANCE rather than
     * statically.
     */
    public final String getFbChatRecall() {
        return FbChatRecall;
    }

    public final String getFbConfig() {
        return FbConfig;
    }

    public final String getFbMatchRead() {
        return FbMatchRead;
    }

    public final String getFbOnlineInfo() {
        return FbOnlineInfo;
    }

    public final String getFbOnlineUList() {
        return FbOnlineUList;
    }

    public final String getFbOtherProfile() {
        return FbOtherProfile;
    }

    public final String getFbPushToken() {
        return FbPushToken;
    }

    public final String getFbPushTrace() {
        return FbPushTrace;
    }

    public final String getFbQueryListNum() {
        return FbQueryListNum;
    }

    public final String getFbTokenRefresh() {
        return FbTokenRefresh;
    }

    public final String getFbUpdateSwitch() {
        return FbUpdateSwitch;
    }

    public final String getFbUploadUrl() {
        return FbUploadUrl;
    }

    public final String getFbUserReport() {
        return FbUserReport;
    }
}
