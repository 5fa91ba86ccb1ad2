package androidx.lifecycle

/**
 * The name FbPayViewModel gives androidx's MutableLiveData.
 */
typealias AngzVolLVoyXoGpPruFDLFDjNDHfFDp_2<T> = MutableLiveData<T>
