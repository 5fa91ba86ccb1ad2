package scalar;

/** The name app.rx gives RxJava's ScalarCallable: a source whose one value (or none) call() gives at once. */
public interface ConstantCallable<T> extends io.reactivex.internal.fuseable.ScalarCallable<T> {
}
