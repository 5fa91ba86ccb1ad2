/*
 * One class serves three callback roles over a shared payload. accept, chosen by tag, either
 * forwards to CommonRepository.acceptQueryListNum or subscribes the device to a notice topic.
 * invoke pushes the payload's CompleteAction into the received object, and onNewToken passes a new
 * token, together with the payload as a FirebaseMessaging, to a static FirebaseMessaging method.
 * The payload's type must match the role in use, because each path casts it differently.
 */
package com.dalravia.lib.common.comrepository;

import io.reactivex.functions.Consumer;
import session.SessionData;

import android.util.Log;

import callbacks.Action;
import com.dalravia.lib.common.httpbase.FbDomainProvider;
import com.google.android.exoplayer2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2;
import com.google.android.exoplayer2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function1;

public final class PushTopicCallback implements
        Consumer<Object>,
        Action.Invocable,
        FirebaseInstanceIdInternal.NewTokenListener {
    /**
     * Selects the accept branch: 0 means the payload is a Function1, and any other value means it
     * is a string that gates the topic subscription.
     */
    public final int tag;
    public final Object payload;

    public PushTopicCallback(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void accept(Object object) {
        switch (tag) {
            case 0:
                CommonRepository.acceptQueryListNum(object, (Function1) this.payload);
                break;
            default:
                // Subscribes to the global notice topic only when the payload string is non-empty.
                String topic = (String) this.payload;
                if (topic == null || topic.length() == 0) {
                    return;
                }
                Log.d("PushControl", "subscribeGoogleTopic");
                // An env of 0 picks the production topic and any other value picks the test topic;
                // for example, a getEnv() of 1 subscribes to art_fcm_global_notice_test.
                FirebaseMessaging.getInstance().subscribeToTopic(FbDomainProvider.INSTANCE.getEnv() == 0 ? "art_fcm_global_notice_prod" : "art_fcm_global_notice_test");
        }
    }

    @Override
    public final void invoke(Object object) {
        SessionData this_mediaItems = (SessionData) this.payload;
        GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 this_forEachListener = (GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2) object;
        // Reading the field makes sure the player class is initialised first.
        int classInit = YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK;
        boolean completeAction = this_mediaItems.CompleteAction;
        this_forEachListener.umsexkgEFYzsDoULAsuxFgXgnXJolr();
        this_forEachListener.vOEIZDqmSArRJMOjAXlVDEjQSxMUQl(this_mediaItems.CompleteAction);
    }

    @Override
    public final void onNewToken(String string) {
        FirebaseMessaging.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs((FirebaseMessaging) this.payload, string);
    }
}
