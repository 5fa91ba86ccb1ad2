package httpcall

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions
import retrofit2.Call
import retrofit2.HttpException

/**
 * What the app's Retrofit service methods return (made by calladapter.ApiCallAdapterFactory): a
 * cold RxJava 2 Single that runs its own copy of the call on each subscription, on the
 * subscribing thread, and emits the converted body (for ApiService/CommonService an HttpResult
 * envelope, which the repositories' mappers check), or the whole retrofit2.Response when that is
 * the declared type. A non-2xx reply fails with retrofit2.HttpException; disposing cancels the call.
 */
open class ApiSingle<T : Any>(private val call: Call<*>, private val wholeResponse: Boolean) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        val c = call.clone()
        val disposable = Disposables.fromAction { c.cancel() }
        observer.onSubscribe(disposable)
        val value: Any?
        try {
            val response = c.execute()
            value = if (wholeResponse) {
                response
            } else {
                if (!response.isSuccessful) throw HttpException(response)
                response.body() ?: throw NullPointerException("empty body, code " + response.code())
            }
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            if (!disposable.isDisposed) observer.onError(t)
            return
        }
        @Suppress("UNCHECKED_CAST")
        if (!disposable.isDisposed) observer.onSuccess(value as T)
    }
}
