package flow;

/** The name app.rx.subscriber gives RxJava's FlowableSubscriber. */
public interface FlowSubscriber<T> extends io.reactivex.FlowableSubscriber<T> {
}
