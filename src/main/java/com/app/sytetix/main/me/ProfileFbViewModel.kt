/*
 * Keeps the profile screens' state in LiveData fields and fills them from RxJava Single requests
 * to FbAppRepository and HomeFeedApi. Each request method subscribes with a success and an error
 * handler and adds the Disposable to disposableHolder from BaseViewModel, so subscriptions share
 * that holder's lifetime. Success handlers either set a result LiveData directly or pass the
 * response to a separate handler object built with this view model, which can then write these
 * fields. Paging fields such as page, isLoadMore and isFirstLoad are plain mutable state that
 * persists between calls.
 */
package com.app.sytetix.main.me

import app.res.currentUserId
import app.res.updateUserInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.main.tabs.NavControllerFinder
import viewmodel.BaseViewModel
import com.app.sytetix.appapi.FbAppRepository
import com.app.sytetix.appbeans.MixDataEntity
import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.app.sytetix.appbeans.UIPrivateListResult
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy
import com.dalravia.lib.common.comentity.DesiresChildBean
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.comentity.ProfileSettingBean
import com.dalravia.lib.common.comentity.ProfileTagFbEntity
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comentity.UserHideStatusEntity
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils
import com.dalravia.lib.common.utils.ToastUtils
import error.showErrorToast
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ProfileFbViewModel : BaseViewModel() {

    class ViewModelFactory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass, and because the cast to T is unchecked it hands back a new
            // ProfileFbViewModel whatever class is requested.
            return ProfileFbViewModel() as T
        }
    }

    /**
     *@desc 聊天兴趣标签
     */
    val interestTagsLiveData: MutableLiveData<List<ProfileTagFbEntity>> = MutableLiveData()
    /**
     * Error LiveData here carry no payload: each failure sets a new Any(), so observers only learn
     * that a failure happened, not what it was.
     */
    val interestTagsError: MutableLiveData<Any> = MutableLiveData()

    /**
     *@desc 用户详情
     */
    val userProfile: MutableLiveData<UserEntity> = MutableLiveData()
    val userProfileError: MutableLiveData<Any> = MutableLiveData()


    /**
     * 个人详情信息
     */
    val mineProfile: MutableLiveData<UserEntity> = MutableLiveData()
    val mineProfileError: MutableLiveData<Any> = MutableLiveData()

    /**
     *@desc 修改信息
     */
    val profileSetting: MutableLiveData<ProfileSettingBean> = MutableLiveData()
    val profileSettingError: MutableLiveData<Any> = MutableLiveData()

    /**
     * 修改性向信息
     */
    val sexualitySettingPair: MutableLiveData<Pair<ProfileSettingBean, ProfileSettingBean>> = MutableLiveData()
    val sexualitySettingError: MutableLiveData<Any> = MutableLiveData()

    var lastError: MutableLiveData<Any> = MutableLiveData()

    /**
     *@desc 更新提示配置
     */
    val noticeConfigValue: MutableLiveData<Int> = MutableLiveData()
    /** A pass from another user's page went through (PassTargetUserSuccess). */
    val noticeConfigError: MutableLiveData<Any> = MutableLiveData()

    val privacyMessageList: MutableLiveData<UIPrivateListResult> = MutableLiveData()
    val privacyMessageError: MutableLiveData<Any> = MutableLiveData()


    val privacyAuthorStatus: MutableLiveData<Boolean> = MutableLiveData()
    val privacyMediaAdded: MutableLiveData<FbMediaEntity> = MutableLiveData()
    val privacyMediaEntity: MutableLiveData<FbMediaEntity> = MutableLiveData()

    val hideStatus: MutableLiveData<UserHideStatusEntity> = MutableLiveData()
    val mediaDeleted: MutableLiveData<Boolean> = MutableLiveData()
    val desires: MutableLiveData<ArrayList<DesiresChildBean>> = MutableLiveData()
    val checkAuthorResult: MutableLiveData<Boolean> = MutableLiveData()
    val mixData: MutableLiveData<MixDataEntity> = MutableLiveData()
    val deleteAccountError: MutableLiveData<Any> = MutableLiveData()
    val mixDataError: MutableLiveData<Any> = MutableLiveData()
    val accountDeleted: MutableLiveData<Any> = MutableLiveData()

    /**
     * 添加到私照集合
     */
    fun addPrivacyMedia(data: FbMediaEntity) {
        // Every request here runs only when disposableHolder is non-null. Otherwise nothing is sent and
        // no LiveData changes.
        disposableHolder?.let {
            // On success the response is forced non-null with !! and handed to a
            // ProfileAddPrivacyMedia built from the requested data and this view model, so the
            // handler knows which media was added.
            it.add(

                FbAppRepository
                .addPrivacyMedia(data.type, data.url)
                .subscribe(
                    { ProfileAddPrivacyMedia(data, this)(it!!) },
                    {
                        // On failure the media that could not be added is published on
                        // privacyMediaEntity. A UIEventFbSendAsPrivacy with type 10013 is also
                        // posted on SimpleFbRxBus so bus subscribers hear of it.
                        privacyMediaEntity.value = data
                        showErrorToast(it, it, ToastUtils.INSTANCE)
                        SimpleFbRxBus.post(UIEventFbSendAsPrivacy().apply { type = 10013 })
                    }
                ))
        }
    }


    /**
     * 获取个人详情信息
     */
    fun getUserProfileInfo(userId: String) {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .getUserProfileInfo(userId)
                    .subscribe(
                        { userProfile.value = it },
                        {
                            userProfileError.value = Any()
                            showErrorToast(it, it, ToastUtils.INSTANCE)
                        }
                    ))
        }
    }

    /**
     * The success lambda calls back with the response; the lambda given to PrivacyMessageError
     * calls back with a newly built PrivacyLookFbEntity(). The caller therefore gets an entity
     * from either outcome and no LiveData is touched.
     */
    fun openPrivacyMultipleMessage(
        to_msgid: String,
        from_msgid: String,
        callback: (entity: PrivacyLookFbEntity) -> Unit
    ) {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .openPrivacyMultipleMessage(to_msgid, from_msgid)
                    .subscribe(
                        PrivacyMultipleMessageSuccess { callback(it!!) },
                        PrivacyMessageError { callback(PrivacyLookFbEntity()) }
                    )
            )
        }
    }


    /**
     * The repository takes sellPrice first, ahead of to_msgid and from_msgid, which is a different
     * order from this method's parameters.
     */
    fun openPrivacyMessage(
        to_msgid: String,
        from_msgid: String,
        sellPrice: Int,
        callback: (entity: PrivacyLookFbEntity) -> Unit
    ) {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .openPrivacyMessage(sellPrice, to_msgid, from_msgid)
                    .subscribe(
                        PrivacyMessageSuccess { callback(it!!) },
                        PrivacyMessageError { callback(PrivacyLookFbEntity()) }
                    )
            )
        }
    }


    /**
     * The success handler gets mediaId and this view model. A failure only shows a toast: no
     * LiveData such as mediaDeleted is set here.
     */
    fun deletePrivacyMedia(mediaId: Long) {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .deletePrivacyMedia(mediaId)
                    .subscribe(
                        ProfileDeletePrivacyMedia(mediaId, this),
                        { showErrorToast(it, it, ToastUtils.INSTANCE) }
                    )
            )
        }
    }


    /**
     * 获取个人详情信息
     */
    fun getMineProfileInfo() {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .getMineProfileInfo()
                    .subscribe(
                        {
                            // Cleared on every successful load, before the user data is cached and
                            // published.
                            NavControllerFinder.flagFive = false
                            // The cached user is updated before mineProfile fires, so observers
                            // reading it see the new data. The !! throws inside the
                            // success callback if the response is null.
                            updateUserInfo(it!!)
                            mineProfile.value = it
                        },
                        {
                            // On failure the cached user info is left as it was and only
                            // mineProfileError fires.
                            mineProfileError.value = Any()
                            showErrorToast(it, it, ToastUtils.INSTANCE)
                        }
                    ))
        }
    }

    /**
     * noticeConfigValue is set from the requested configValue, not from the response. For example,
     * a call with 2 publishes 2 once the request succeeds, before ProfileNoticeConfigUpdate(2)
     * receives the response.
     */
    fun noticeConfigUpdate(configValue: Int) {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .noticeConfigUpdate(configValue)
                    .subscribe(
                        { noticeConfigValue.value = configValue; ProfileNoticeConfigUpdate(configValue).invoke(it) },
                        NoticeConfigUpdateError
                    )
            )
        }
    }


    /**
     * 更新信息
     */
    fun updateSexualityProfileSetting(genParams: FbProfileParams, sexParams: FbProfileParams) {
        // Both update Singles are created inside the let, so neither request starts unless
        // disposableHolder is non-null.
        disposableHolder?.let {
            val genderProfile = FbAppRepository.updateProfileInfo(genParams)
            val sexProfile = FbAppRepository.updateProfileInfo(sexParams)
            // zip subscribes to both updates and emits a Pair only after both succeed. If either
            // fails, the other is disposed, sexualitySettingPair stays unchanged, and only the
            // error path runs.
            it.add(
                Single.zip(genderProfile, sexProfile,
                    BiFunction { gen: ProfileSettingBean, sex: ProfileSettingBean -> Pair(gen, sex) })
                    .subscribe(
                        { sexualitySettingPair.value = it },
                        {
                            sexualitySettingError.value = Any()
                            showErrorToast(it, it, ToastUtils.INSTANCE)
                        }
                    ))
        }
    }

    /**
     * 获取兴趣标签列表
     */
    fun getInterestTagList() {
        // Unlike the other loaders, a failure here sets interestTagsError but shows no toast.
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .getInterestTagList()
                    .subscribe(
                        { interestTagsLiveData.value = it },
                        { interestTagsError.value = Any() }
                    ))
        }
    }

    /**
     * 更新信息
     */
    fun updateProfileSetting(profileParams: FbProfileParams) {
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .updateProfileInfo(profileParams)
                    .subscribe(
                        { profileSetting.value = it },
                        {
                            profileSettingError.value = Any()
                            showErrorToast(it, it, ToastUtils.INSTANCE)
                        }
                    ))
        }
    }


    /** Saves the picked interests (step Tag); with none picked the tag list is loaded again too. */
    fun setInterestTags(profileParams: FbProfileParams) = updateProfileSetting(profileParams.apply { step = FbProfileSettingStep.Tag })

    /**
     * setInterestTags sets step to Tag on the caller's own params object before sending. The tag
     * list reload starts right away rather than after the save completes, so interestTagsLiveData
     * and profileSetting can fire in either order.
     */
    fun setInterestTagsAndShouldLoad(profileParams: FbProfileParams) {
        setInterestTags(profileParams)
        getInterestTagList()
    }

    /** The bio dialog's name for updateProfileSetting. */
    fun postProfileInfo(profileParams: FbProfileParams) = updateProfileSetting(profileParams)

    /**
     *@desc 客服在线消息
     */
    fun querySupportMsgList(targetId: String) {
        // 判断自己是否是自动回复
        if (SPUtils.getString(
                AppFbContext.getContext(),
                "keyOnlineSupportAutoMsg"
            ) == "1_${currentUserId}"
        ) {
            // When the stored string equals "1_" followed by the current user id (for id 42, the
            // value "1_42"), no request is sent.
            return
        }

        // Both handlers are empty, so the response and any error are discarded and no LiveData
        // changes.
        disposableHolder?.let {
            it.add(
                FbAppRepository
                    .querySupportMsgList(targetId)
                    .subscribe(
                        { },
                        { }
                    ))
        }
    }

	// 获取私照列表
	fun getPrivacyMediaData(page: Int, bookstate: Int, fragment: Fragment?, lastid: String){
		// Only page and lastid go to the request. bookstate, the nullable fragment and this view
		// model go to the success handler, and the error handler gets only the view model.
		disposableHolder?.let {
    	it.add(FbAppRepository
      	.getPrivacyMediaData(page, lastid)
    	.subscribe(ProfileGetPrivacyMediaData(page, fragment, bookstate, this, lastid), ProfileGetPrivacyMediaDataError(this))) }
	}



    /**
     *@desc 检测是否是私照发送人
     */
    fun checkPrivacyAuthor() {
        // Both handlers are empty, so checkAuthorResult is not set by this call.
        disposableHolder?.let {
        it.add(FbAppRepository
            .checkPrivacyAuthor()
            .subscribe({ },
                { }))
        }
    }

    /** Success and failure handlers of global/availabletags (desires) for PrivateDatesProfileFbFragment. */
    @Suppress("UNCHECKED_CAST")
    fun getProfilePrivateData1(): (Any?) -> Any? = { ProfileGetProfilePrivateData(this).invoke(it as ArrayList<DesiresChildBean>) }

    /**
     * Each call returns a new handler bound to this view model. In getProfilePrivateData1 the cast
     * fails with ClassCastException only when the value is not an ArrayList, because element types
     * are erased and never checked.
     */
    fun getProfilePrivateData2(): (Throwable) -> Unit = ProfileGetProfilePrivateDataError(this)

    /** Result of v2/account/changehide (IncognitoGenModeFbDialog). */
    fun onHideStatusChanged(entity: UserHideStatusEntity) = ProfileChangeHideStatus(this).invoke(entity)

    /**
     * Each call builds a new ProfileChangeHideStatusError and invokes it straight away with the
     * error.
     */
    fun onHideStatusFailed(error: Throwable) = ProfileChangeHideStatusError(this).invoke(error)

    /**
     * Success publishes a new Any() on accountDeleted. A failure only shows a toast, leaving both
     * accountDeleted and deleteAccountError unchanged.
     */
    fun deleteSelfAccount() {
        disposableHolder?.let{
        it.add(FbAppRepository
          .deleteSelfAccount()
              .subscribe({ accountDeleted.value = Any() },
                          {
                              showErrorToast(it, it, ToastUtils.INSTANCE) }
                      ))
        }
    }

    /** Pass from another user's page (account/selectuser with the discover page's pass type). */
    fun passTargetUser(userId: String) {
        // With a safe call on a null disposableHolder, Kotlin skips evaluating the argument, so
        // the Single is neither built nor subscribed.
        disposableHolder?.add(
            com.app.sytetix.appapi.HomeFeedApi.selectUser(app.codes.AesConfig.configInt02, userId, app.codes.AesConfig.configInt03, 0, "")
                .subscribe(PassTargetUserSuccess(this), PassTargetUserError)
        )
    }

    /** Block (type 1) or unblock (type 0) another user (account/blockuser). */
    fun blockUserAccount(type: Int, userId: String) {
        // type and userId are passed both to the request and to the success handler, so the
        // handler can tell whether a block or an unblock finished and for which user.
        disposableHolder?.add(
            com.app.sytetix.appapi.HomeFeedApi.blockUser(type, userId)
                .subscribe(ProfileBlockUserAccount(type, userId, this), ProfileBlockUserAccountError)
        )
    }

    /** The visitors list (account/visitorlist) after lastId: rows to mixData, a failure to deleteAccountError. */
    fun queryVisitorList(lastId: String) {
        // A null response is filtered out by the let, so QueryVisitorListSuccess only receives
        // non-null rows.
        disposableHolder?.add(
            FbAppRepository.queryVisitorList(lastId)
                .subscribe({ it?.let(QueryVisitorListSuccess(this)) }, QueryVisitorListError(this))
        )
    }

    /** Paging of the users recommended on another user's page; a like there starts it again (LikeUserClickListener). */
    var checkedPosition = 0
    var isLoadMore = false
    var page = 1
    /**
     * Set to false only when getProfileRecommendData succeeds. A failed load leaves it true.
     */
    var isFirstLoad = true

    /** The recommended users (v2/swipe/userswipe, which leaves out those already liked or passed). */
    val recommendData: MutableLiveData<com.dalravia.lib.common.comentity.ExploreFbEntity?> = MutableLiveData()

    /**
     * isFirstLoad is cleared before recommendData is set, so observers reacting to the new data
     * already see it as false. The stored value can be null, as the LiveData's type allows.
     */
    fun getProfileRecommendData() {
        disposableHolder?.add(
            com.app.sytetix.appapi.HomeFeedApi.getSwipeList("")
                .subscribe({ isFirstLoad = false; recommendData.value = it }, ProfileLikeTargetUserError)
        )
    }
}
