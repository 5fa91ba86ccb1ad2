// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

// A message body. Subclasses carry @MessageTag, a (byte[]) constructor that reads what encode() wrote, and JSON through the helpers below.
public abstract class MessageContent {
    private String extra;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public boolean isDestruct() { return destruct; }

    public void setDestruct(boolean destruct) { this.destruct = destruct; }

    public void setDestructTime(long destructTime) { this.destructTime = destructTime; }

    protected static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) json.putOpt((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    protected static String str(Uri uri) { return uri == null ? null : uri.toString(); }

    protected static Uri uri(String s) { return s == null ? null : Uri.parse(s); }

    protected byte[] encode(JSONObject json) {
        try {
            json.putOpt("extra", extra);
            if (destruct) json.put("burnDuration", destructTime);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected JSONObject decode(byte[] data) {
        JSONObject json;
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        extra = json.optString("extra", null);
        destruct = json.has("burnDuration");
        destructTime = json.optLong("burnDuration");
        return json;
    }
}
