package ApiCall;

/** The name app.rx gives RxJava's Flowable: its subclasses write subscribeActual. */
public abstract class BaseFlowable<T> extends io.reactivex.Flowable<T> {
}
