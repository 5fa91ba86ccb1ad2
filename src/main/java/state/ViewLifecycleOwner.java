package state;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/** State holders of app.message that survive in a Bundle. */
public final class ViewLifecycleOwner {
    private ViewLifecycleOwner() {
    }

    /** An index and a type with their values, kept under the three keys (app.message.CursorBlobMerger reads it back). */
    public static final class AvatarLoader implements Bundleable {
        public static final String KEY_INDEX = "0";
        public static final String KEY_VALUES = "1";
        public static final String KEY_TYPE = "2";

        public final int index;
        public final int type;
        public final int[] values;

        public AvatarLoader(int index, int type, int[] values) {
            this.index = index;
            this.type = type;
            this.values = values;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_INDEX, index);
            bundle.putIntArray(KEY_VALUES, values);
            bundle.putInt(KEY_TYPE, type);
            return bundle;
        }
    }
}
