/*
 * Uploads a local image file and reports the outcome as an EventImageUpLoad on SimpleFbRxBus.
 * uploadImage computes the file's MD5 off the main thread and builds a file name from that hash
 * and the original extension. It then passes the file to CommonRepository.uploadFile. A successful
 * upload posts the returned playUrl with the bean's imgRatio, while an error in either the hashing
 * or the upload posts a null URL with ratio 0. One lazily created instance is shared, and
 * deserialization resolves back to it.
 */
package com.dalravia.lib.common.fileload.upload

import io.reactivex.SingleObserver as ResourceIds
import io.reactivex.disposables.Disposable as DisposableHandle
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import schedulers.AppSchedulers as IoSchedulerHolder
import UploadHelperHolder.UploadService
import android.util.Log
import io.reactivex.internal.functions.Functions as RxFunctions
import com.dalravia.lib.common.appevents.EventImageUpLoad
import com.dalravia.lib.common.comentity.UpLoadImageBean
import com.dalravia.lib.common.comentity.UploadResult
import com.dalravia.lib.common.comrepository.CommonRepository
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.DirectoryUtils
import com.dalravia.lib.common.utils.FbMD5Util
import com.google.gson.Gson
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.internal.operators.observable.ObservableJust as ObservableBuilder
import java.io.File
import java.io.Serializable

class UploadImageImpl private constructor() :
    UploadService, Serializable {
    override fun uploadImage(
        localUrl: String?,
        uploadBean: UpLoadImageBean?,
        isPrivacyPageUpload: Int
    ) {
        localUrl ?: return
        // A null or empty localUrl returns before anything is subscribed, so no event is posted
        // and listeners hear nothing.
        val uri = localUrl.takeIf { it.isNotEmpty() } ?: return
        val file = File(/* pathname = */ uri)
        file.readBytes()
        // Computes the file's MD5 on the io scheduler and delivers it on the main thread
        val challenge = MappedObservable(ObservableBuilder(file)) { FbMD5Util.getFileMD5(it) }
            .subscribeOn(IoSchedulerHolder.io)
            .observeOn(MainScheduler.mainThread())
        challenge.subscribe(
            LambdaObserver(
                { fileMd5 ->
                    val fileName = if (fileMd5 == null) {
                        DirectoryUtils.getRandomFileName(".png")
                    } else {
                        val name = file.name
                        // The suffix is everything from the first dot onward: "photo.tar.png"
                        // hashed to "ab12" becomes "ab12.tar.png". A name with no dot makes
                        // substringBefore return the whole name, so only the bare hash is left.
                        StringBuilder().append(fileMd5).append(name.removePrefix(name.substringBefore("."))).toString()
                    }
                    CommonRepository.uploadFile(
                        file,
                        fileName,
                        uploadBean
                    ).subscribe(object : ResourceIds<UploadResult> {
                        // The Disposable is ignored, so the upload cannot be cancelled from this
                        // code.
                        override fun onSubscribe(disposable: DisposableHandle) {}
                        // imgRatio becomes 0f when uploadBean is null.
                        override fun onSuccess(uploadResuts: UploadResult) {
                            SimpleFbRxBus.post(
                                EventImageUpLoad(
                                    uploadResuts.playUrl,
                                    uploadBean?.imgRatio ?: 0f,
                                    uploadBean,
                                    isPrivacyPageUpload
                                )
                            )
                        }

                        // An upload failure posts the same null-URL event as a hashing failure, so
                        // subscribers cannot tell the two apart; only the log text differs.
                        override fun onError(msg: Throwable) {
                            SimpleFbRxBus.post(
                                EventImageUpLoad(
                                    null,
                                    0f,
                                    uploadBean,
                                    isPrivacyPageUpload
                                )
                            )
                            Log.i("PageUpload", "onError: ${Gson().toJson(msg)}")
                        }
                    })

                },
                {
                    // Runs when the MD5 stream signals an error, before any upload is attempted.
                    SimpleFbRxBus.post(
                        EventImageUpLoad(
                            null,
                            0f,
                            uploadBean,
                            isPrivacyPageUpload
                        )
                    )
                    Log.i("PageUpload", "subscribe Error")
                },
                RxFunctions.EMPTY_ACTION,
                RxFunctions.emptyConsumer()
            )
        )
    }

    companion object {
        /**
         * With SYNCHRONIZED, several threads touching instance first still get one object, and the
         * private constructor leaves this as the only way to obtain one.
         */
        val instance: UploadImageImpl by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UploadImageImpl()
        }

        // The Rx adapters of app.adapters hand their value and function here (a lambda's compiled form):
        // each runs the function on the value.
        fun mapToString(value: Any?, function: (Any?) -> Any?): Any? = function(value)
        /**
         * Unlike mapToString, this function and acceptValue discard the function's result.
         */
        fun acceptAction(value: Any?, function: (Any?) -> Any?) { function(value) }
        fun acceptValue(value: Any?, function: (Any?) -> Any?) { function(value) }
    }

    // Keeps the singleton instance when deserialized
    private fun readResolve(): Any {
        // Java serialization calls this private method after reading an object and uses its return
        // value in place of the newly built copy.
        return instance
    }
}
