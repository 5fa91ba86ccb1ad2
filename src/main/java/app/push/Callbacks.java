package app.push;

/** Callback holder of app.push: an Action whose Invocable runs one callback (FcmTokenListener). */
public interface Callbacks {
    interface Action {
        interface Invocable {
            void invoke(Object callbacks);
        }

        /** Told of a load, with the owner it is for (TrackInfoProvider). */
        interface LoadHandler {
            void handleLoad(Object callbacks, ViewLifecycleOwner owner);
        }
    }

    /** Debug log of the actions of app.push (DebugLogAction). */
    final class Logger {
        private Logger() {
        }

        public static void log(String tag, String message) {
            android.util.Log.d(tag, message);
        }
    }

    /** Holds ExoPlayer's (final) TimestampAdjuster for the stream tracks of TrackInfoProvider. */
    final class TimestampAdjuster {
        public final com.google.android.exoplayer2.util.TimestampAdjuster adjuster;

        public TimestampAdjuster(long firstSampleTimestampUs) {
            adjuster = new com.google.android.exoplayer2.util.TimestampAdjuster(firstSampleTimestampUs);
        }
    }

    /** The owner a load is told for (Action.LoadHandler); TrackInfoProvider keeps nothing of it. */
    final class ViewLifecycleOwner {
    }
}
