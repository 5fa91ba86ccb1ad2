/*
 * Concatenates the first-column blobs of a cursor's rows into one byte array, in row order. It
 * also rebuilds an indexed object from a Bundle and reports no decoders, returning an empty array.
 */
package app.message;

import io.reactivex.functions.Consumer;
import media.BillingResult;
import media.ViewLifecycleOwner;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.callback.ConversationActionCallback;

import java.util.ArrayList;
import java.util.Map;

import eventstore.EventStore;

public final class CursorBlobMerger implements Consumer<Object>, ViewLifecycleOwner, EventStore.MetricsSupplier,
        com.google.android.exoplayer2.Bundleable.Creator {
    @Override
    public Object apply(Object obj) {
        // The cursor is read from its current position to the end and is not closed here, so the
        // caller keeps ownership.
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // The first pass collects the blobs and sums their lengths, so the output is allocated
        // once at its exact size. A cursor with no rows yields a zero-length array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        int i2 = 0;
        // Each blob is copied at the running offset. For blobs of 3 and 5 bytes, the result is 8
        // bytes long and the second blob starts at offset 3.
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override
    public void accept(Object obj) {
        // The cast and the registry read have no further use here.
        Throwable throwable = (Throwable) obj;
        ArrayList<ConversationActionCallback> registered = com.dalravia.lib.common.webcore.CallbackRegistry.callbacks;
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Index and type default to -1, so a missing key makes the check below fail.
        int i = bundle.getInt(state.ViewLifecycleOwner.AvatarLoader.KEY_INDEX, -1);
        int[] intArray = bundle.getIntArray(state.ViewLifecycleOwner.AvatarLoader.KEY_VALUES);
        int i2 = bundle.getInt(state.ViewLifecycleOwner.AvatarLoader.KEY_TYPE, -1);
        callbacks.DismissClickListener.check(i >= 0 && i2 >= 0);
        // Dereferencing the array throws NullPointerException when the values key is absent,
        // before construction.
        intArray.getClass();
        return new state.ViewLifecycleOwner.AvatarLoader(i, i2, intArray);
    }

    public BillingResult[] createResults() {
        return new BillingResult[0];
    }

    @Override
    public BillingResult[] getDecoders(Uri uri, Map map) {
        return createResults();
    }
}
