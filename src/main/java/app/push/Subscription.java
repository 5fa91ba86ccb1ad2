package app.push;

/** A subscriber told of events by the actions of app.push (FcmTokenListener, ValueSink ...); EventInfo describes the event. */
public interface Subscription {
    void onItemEvent();

    void onCodeChanged();

    void onCodeChanging();

    void onConsumerChanged(io.reactivex.functions.Consumer<Object> consumer);

    void onConsumerEvent();

    void onCountersReported();

    void onException();

    void onFirstFrameRendered();

    void onFlagChanged();

    void onFlagChanging();

    void onFramesDropped();

    void onLoadError(loading.LoadData loadData);

    void onMediaChanged();

    void onMessageReported();

    void onMetadata();

    void onNameReported();

    void onPlaybackError(com.google.android.exoplayer2.PlaybackException error);

    void onStatusChanged();

    void onTimedEvent(EventInfo eventInfo, int count, long time);

    void onValueChanged();

    void onValuesChanged();

    void cancelMyQuestion();

    final class EventInfo {
    }

    /** The side that an event is told about (the actions of app.push take it and keep nothing of it). */
    final class Owner {
    }
}
