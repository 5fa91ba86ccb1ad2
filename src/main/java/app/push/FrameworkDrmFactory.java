/*
 * Creates a DRM object for a scheme UUID, preferring a FrameworkMediaDrm and otherwise logging a
 * warning and returning a fallback instance. As an Invocable it calls onFlagChanged on a
 * Subscription.
 */
package app.push;

import android.media.UnsupportedSchemeException;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.UUID;

public final class FrameworkDrmFactory
        implements Callbacks.Action.Invocable,
        com.google.android.exoplayer2.drm.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2 {

    public FrameworkDrmFactory() {
    }

    public FrameworkDrmFactory(Subscription.EventInfo eventInfo, boolean flag) {
    }

    @Override
    public final com.google.android.exoplayer2.drm.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(UUID uuid) {
        // An UnsupportedSchemeException maps to reason 1 and any other Exception to reason 2. Each
        // UnsupportedDrmException is caught at once, so both paths go on to the warning and
        // fallback instead of reaching the caller.
        try {
            return new com.google.android.exoplayer2.drm.FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new UnsupportedDrmException(1, e);
            } catch (UnsupportedDrmException unused) {
            }
        } catch (Exception e2) {
            try {
                throw new UnsupportedDrmException(2, e2);
            } catch (UnsupportedDrmException unused2) {
            }
        }
        // Falls back to a no-op DRM instance when the framework one cannot be created.
        Callbacks.Logger.warn("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new com.google.android.exoplayer2.drm.XmxGIEdoXXDYeJMLpVgAXpaiFFoWEwFzy_2();
    }

    @Override
    public final void invoke(Object obj) {
        ((Subscription) obj).onFlagChanged();
    }
}
