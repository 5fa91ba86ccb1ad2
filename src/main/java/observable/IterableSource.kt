package observable

/** Emits the items of an Iterable: RxJava's own ObservableFromIterable under the name the web bus gives it. */
typealias IterableSource<T> = io.reactivex.internal.operators.observable.ObservableFromIterable<T>
