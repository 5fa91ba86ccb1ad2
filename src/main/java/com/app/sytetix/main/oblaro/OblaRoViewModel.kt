package com.app.sytetix.main.oblaro

import androidx.lifecycle.MutableLiveData
import app.codes.AesConfig
import com.app.sytetix.appapi.HomeFeedApi
import com.app.sytetix.appbeans.events.UIEventFbFlashChat
import com.dalravia.lib.common.comentity.ExploreFbEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import viewmodel.BaseViewModel

class OblaRoViewModel : BaseViewModel() {

    val swipeList = MutableLiveData<ExploreFbEntity>()
    val errorCode = MutableLiveData<Int>()
    val flashChatUserId = MutableLiveData<String>()
    /** User ids (comma-joined) after which the next cards are to be loaded. */
    val swipeIdsLiveData = MutableLiveData<String>()

    init {
        // If disposableHolder is null, the safe call skips evaluating observe, so no subscription
        // is made at all.
        disposableHolder?.add(SimpleFbRxBus.observe(UIEventFbFlashChat::class) { it: UIEventFbFlashChat ->
            flashChatUserId.setValue(it.userId)
        })
    }

    /** The next batch of cards after the given user ids (comma-joined; "" for the first batch). */
    fun getSwipeList(lastIds: String) {
        disposableHolder?.run {
            val observer = ConsumerSingleObserver<ExploreFbEntity?>(
                Consumer { it?.let(SwipeListSuccess(this@OblaRoViewModel)) },
                Consumer(SwipeListFailure(this@OblaRoViewModel))
            )
            HomeFeedApi.getSwipeList(lastIds).subscribe(observer)
            add(observer)
        }
    }

    /** Likes the card's user (select type 1); source 0 for a normal card, 1 otherwise. */
    fun likeTargetUser(userId: String, trace: String, source: Int) {
        disposableHolder?.run {
            val observer = ConsumerSingleObserver<String>(Consumer(LikeTargetUserSuccess), Consumer(LikeTargetUserFailure))
            HomeFeedApi.selectUser(AesConfig.configInt01, userId, AesConfig.configInt03, source, trace).subscribe(observer)
            add(observer)
        }
    }

    /** Passes the card's user (select type 2). */
    fun passCurrentUser(userId: String, trace: String, cardType: Int) {
        disposableHolder?.run {
            val observer = ConsumerSingleObserver<String>(Consumer(PassTargetUserSuccess), Consumer(PassTargetUserFailure))
            HomeFeedApi.selectUser(AesConfig.configInt02, userId, AesConfig.configInt03, if (cardType == 0) 0 else 1, trace).subscribe(observer)
            add(observer)
        }
    }
}
