package rx

/** The web message bus's name for RxJava's Observable. */
typealias WebMsgObservable<T> = io.reactivex.Observable<T>
