package ApiCall;

/** The name app.rx gives RxJava's FlowableSubscriber (FlowableDelay.DelaySubscriber). */
public interface ReflectionInvoker<T> extends io.reactivex.FlowableSubscriber<T> {
}
