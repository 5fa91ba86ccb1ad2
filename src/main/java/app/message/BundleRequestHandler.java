/*
 * Acts as a consumer, a decoder-array provider and a Bundleable creator. getDecoders returns a new
 * one-element array from createResults on each call. fromBundle reads three ints and a string from
 * the Bundle, loads them into a builder, and returns what the builder produces. logDebug writes a
 * single debug line.
 */
package app.message;

import io.reactivex.functions.Consumer;
import media.BillingResult;
import media.ViewLifecycleOwner;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2;

import app.callback.ConversationActionCallback;

import java.util.ArrayList;
import java.util.Map;

public final class BundleRequestHandler implements Consumer<Object>, com.google.android.exoplayer2.Bundleable.Creator, ViewLifecycleOwner {

    /**
     * A new array is built on every call, so no two callers share one.
     */
    public BillingResult[] createResults() {
        return new BillingResult[]{new readers.DismissClickListener()};
    }

    @Override
    public void accept(Object obj) {
        // The cast and the registry read have no further use here.
        Throwable throwable = (Throwable) obj;
        ArrayList<ConversationActionCallback> registered = com.dalravia.lib.common.webcore.CallbackRegistry.callbacks;
    }

    public static void logDebug(String str, int i, String str2) {
        // The number is appended straight after the message, so ("count=", 3, "Tag") logs
        // "count=3" under the tag "Tag".
        Log.d(str2, str + i);
    }

    @Override
    public BillingResult[] getDecoders(Uri uri, Map map) {
        return createResults();
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Each int key that is missing reads as 0; the string reads as null when absent.
        int i = bundle.getInt(DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.lfDaPjdOsuLanAVYCKgSYxcevLNhmL, 0);
        int i2 = bundle.getInt(DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc, 0);
        int i3 = bundle.getInt(DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.rywrmydksWekLqKHhPmNEoacZiWqqEBK, 0);
        String str = bundle.getString(DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.tevvznUoOmwuYKYMJJXksEKfbuwufOa);
        DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 builder = new DRVZxmzCwYZjezKxuDMPpdUyEnfFkQzvw_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2(i);
        builder.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk = i2;
        builder.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo = i3;
        // The condition is false only when the first int is 0 and a string is present. A bundle
        // holding a string with no first int fails here, before the string reaches the builder.
        callbacks.DismissClickListener.check(i != 0 || str == null);
        builder.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy = str;
        return builder.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb();
    }
}
