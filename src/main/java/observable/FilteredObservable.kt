package observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableMap

/**
 * Passes each item of source through function (RxJava's map operator); the function's result is
 * taken to be an R, as the web bus's mappers build it.
 */
class FilteredObservable<T, R>(private val source: ObservableSource<T>, private val function: Function<in T, *>) :
    Observable<R>() {
    override fun subscribeActual(observer: Observer<in R>) {
        @Suppress("UNCHECKED_CAST")
        ObservableMap(source, function as Function<in T, out R>).subscribe(observer)
    }
}
