/*
 * Supplies a one-element decoder array, built anew on each getDecoders call. As a consumer, it
 * passes a result's flags to its callback's onConversationUpdated.
 */
package app.message;

import io.reactivex.functions.Consumer;
import media.BillingResult;
import media.ViewLifecycleOwner;

import android.net.Uri;

import app.callback.ConversationActionCallback;

import java.util.Map;

public final class SimpleExtractorFactory implements Consumer<Object>, ViewLifecycleOwner {
    public final BillingResult[] createResults() {
        return new BillingResult[]{new parsers.DismissClickListener()};
    }

    @Override
    public final void accept(Object obj) {
        results.AvatarLoader avatarLoader = (results.AvatarLoader) obj;
        ConversationActionCallback conversationActionCallback = avatarLoader.callback;
        // A result without a callback is skipped without notice.
        if (conversationActionCallback != null) {
            conversationActionCallback.onConversationUpdated(avatarLoader.flags);
        }
    }

    @Override
    public final BillingResult[] getDecoders(Uri uri, Map map) {
        return createResults();
    }
}
