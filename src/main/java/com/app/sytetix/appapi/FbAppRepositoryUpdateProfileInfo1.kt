/*
 * Handles the profile settings result. On success it saves the returned user through
 * updateUserInfo when that user's userId is non-empty. It then shows the server message as a toast
 * and returns the data or a default built by reflection. On failure it throws FbApiException.
 */
package com.app.sytetix.appapi

import app.res.updateUserInfo
import com.dalravia.lib.common.comentity.ProfileSettingBean
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.utils.ToastUtils

/**
 * 用户设置接口
 */
internal object FbAppRepositoryUpdateProfileInfo1 : Function1<HttpResult<ProfileSettingBean>, ProfileSettingBean?> {
    override fun invoke(result: HttpResult<ProfileSettingBean>): ProfileSettingBean? {
        val settingResult = result
        if (settingResult.isSuccessful) {
            settingResult.data?.let {
                // A null or empty userId skips the local update, but the toast below is still
                // shown.
                if (it.user.userId.isNullOrEmpty()
                        .not()
                ) {
                    updateUserInfo(it.user)
                }
            }
            ToastUtils.showToast(settingResult.msg)
        }
        // This repeats the success check, so on success the update and the toast run before the
        // data is returned.
        if (settingResult.isSuccessful) {
            val data: Any? = settingResult.data
            // 数据为空或类型不符时，反射创建默认实例，失败则返回 null
            return if (data is ProfileSettingBean) data
            else runCatching {
                ProfileSettingBean::class.java.getDeclaredConstructor()?.let {
                    it.isAccessible = true
                    it.newInstance()
                }
            }.getOrNull()
        }
        else throw FbApiException(settingResult.code, settingResult.msg ?: "")
    }
}
