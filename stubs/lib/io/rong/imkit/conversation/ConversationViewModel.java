// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.model.TypingInfo;
import io.rong.imlib.RongIMClient;

import java.util.Collections;

// Who is typing: an entry when a typing status comes in, an empty list (typingList null) 6 s later.
public class ConversationViewModel extends ViewModel {
    private final MutableLiveData<TypingInfo> typingStatusInfo = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConversationViewModel() {
        RongIMClient.getInstance().typingListener = (type, targetId, typingContentType) -> handler.post(() -> {
            TypingInfo.TypingUserInfo user = new TypingInfo.TypingUserInfo();
            user.type = typingContentType.startsWith("RC:VcMsg") || typingContentType.equals("RC:HQVCMsg")
                    ? TypingInfo.TypingUserInfo.Type.voice : TypingInfo.TypingUserInfo.Type.text;
            typingStatusInfo.setValue(new TypingInfo(type, targetId, Collections.singletonList(user)));
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> typingStatusInfo.setValue(new TypingInfo(type, targetId, null)), 6000);
        });
    }

    public MutableLiveData<TypingInfo> getTypingStatusInfo() { return typingStatusInfo; }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().typingListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
