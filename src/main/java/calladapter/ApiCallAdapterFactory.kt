package calladapter

import httpcall.ApiSingle
import httpcall.ObservableCallSource
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit call adapters for the app's service return types: ApiSingle<T> (T converted from the
 * body, or Response<B> for the whole reply) and ObservableCallSource (raw ResponseBody). Any
 * other return type is left to Retrofit's defaults.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == ObservableCallSource::class.java) {
            return Adapter(ResponseBody::class.java) { ObservableCallSource(it) }
        }
        if (rawType != ApiSingle::class.java) return null
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("ApiSingle return type must be parameterized as ApiSingle<Foo>")
        }
        val valueType = getParameterUpperBound(0, returnType)
        if (getRawType(valueType) == Response::class.java) {
            if (valueType !is ParameterizedType) {
                throw IllegalStateException("Response must be parameterized as Response<Foo>")
            }
            return Adapter(getParameterUpperBound(0, valueType)) { ApiSingle<Any>(it, true) }
        }
        return Adapter(valueType) { ApiSingle<Any>(it, false) }
    }

    private class Adapter(
        private val responseType: Type,
        private val make: (Call<Any>) -> Any
    ) : CallAdapter<Any, Any> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<Any>): Any = make(call)
    }
}
