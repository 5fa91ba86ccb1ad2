/*
 * Rebuilds an ExoPlayer media object from a Bundle, extracts a version string from an Android
 * Context through Firebase, and forwards a callback to onLoadEvent. Bundle parsing reads a
 * required Uri and five optional fields, sets them on a builder, and then builds the result from
 * it.
 */
package app.push;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MediaBundleParser implements Callbacks.Action.Invocable, com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2, LibraryVersionComponent.VersionExtractor {
    public MediaBundleParser() {}

    @Override
    public com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(Bundle bundle) {
        // The Uri is required, and the next line depends on this lookup.
        Uri uri = (Uri) bundle.getParcelable(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.tevvznUoOmwuYKYMJJXksEKfbuwufOa);
        // Throws NullPointerException here when the Uri entry is missing, so no builder is created
        // for incomplete data.
        uri.getClass();
        String string = bundle.getString(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.admUNoFjwmxLLXyrIYlqrxJkeYZJAT);
        String string2 = bundle.getString(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.wUJpczgDLlzGMAkjpzYPlNwybTUESTFeNZ);
        // Missing int entries default to 0, while missing string entries come back as null and are
        // stored as null.
        int i = bundle.getInt(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.AngzVolLVoyXoGpPruFDLFDjNDHfFDp, 0);
        int i2 = bundle.getInt(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.GGPDOKfNMdaGXTvHUJJZjHrgXFVqzcmBT, 0);
        String string3 = bundle.getString(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.GXzNZyACgwGQwyPcoEQXzcfeIhhjSsgZ);
        String string4 = bundle.getString(com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX);
        // The builder takes the Uri in its constructor, and each optional value is then set on a
        // field before the result is built from the builder.
        com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 builder = new com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2(uri);
        builder.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk = string;
        builder.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo = string2;
        builder.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy = i;
        builder.yRpQMaeEzTIdudUJGIXYypPTXxAydGEvzX = i2;
        builder.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs = string3;
        builder.YdOXLNpXwmYagsRZNaTbUCPmvKjymJU = string4;
        return new com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU_2(builder);
    }

    public MediaBundleParser(Subscription.Owner owner, loading.LoadInfo loadInfo, loading.LoadData loadData) {}

    @Override
    public String extract(Object obj) {
        // obj must be a Context or the cast throws ClassCastException.
        return FirebaseCommonRegistrar.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk((Context) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((Subscription) obj).onLoadEvent();
    }
}
