package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the app's view models: requests and bus subscriptions a model starts are added to
 * disposableHolder and disposed when the model is cleared.
 */
open class BaseViewModel : ViewModel() {
    var disposableHolder: CompositeDisposable? = CompositeDisposable()

    /** The message of a failed request. */
    val requestError = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        disposableHolder?.dispose()
        disposableHolder = null
    }
}
