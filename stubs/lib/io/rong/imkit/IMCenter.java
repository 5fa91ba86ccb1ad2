// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private Context context;

    public static IMCenter getInstance() { return INSTANCE; }

    public static void init(Application application, String appKey, boolean enablePush) { INSTANCE.context = application; }

    // Sets at once on the main thread, posts from others.
    public static <T> void post(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    public boolean isInitialized() { return context != null; }

    public Context getContext() { return context; }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(ConversationIdentifier id, boolean isTop, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(id, isTop, needCreate, callback);
    }
}
