package media;

import android.net.Uri;

import java.util.Map;

/** Offers the readers (BillingResult) for the stream at uri with its response headers (app.message's factories). */
public interface ViewLifecycleOwner {
    BillingResult[] getDecoders(Uri uri, Map map);
}
