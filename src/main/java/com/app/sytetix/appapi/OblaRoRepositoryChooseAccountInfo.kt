/*
 * Handles an account choose response before anything is returned. It may set a navigation flag and
 * refreshes rights. For some type and source pairs it stores a user-scoped red-dot preference and
 * posts an event. Only after that does it throw or return the message.
 */
package com.app.sytetix.appapi

import app.codes.AesConfig
import app.main.tabs.NavControllerFinder
import app.res.updateRight
import app.res.userScopedKey
import com.app.sytetix.appbeans.FbUserChooseResult
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.appevents.UIEventUpdateYouLikeRedDot
import com.dalravia.lib.common.comrepository.resultbean.FbApiException
import com.dalravia.lib.common.comrepository.resultbean.HttpResult
import com.dalravia.lib.common.eventbus.SimpleFbRxBus
import com.dalravia.lib.common.utils.SPUtils

class OblaRoRepositoryChooseAccountInfo(private val type: Int, private val from: Int) : (HttpResult<FbUserChooseResult>) -> String {
    override fun invoke(result: HttpResult<FbUserChooseResult>): String {
        if (result.isSuccessful && type == AesConfig.configInt02) {
            NavControllerFinder.flagFour = true
        }
        // Rights in the payload are used only on success and take precedence. Otherwise the
        // result-level rights are applied, so even a failed call can update rights.
        val rights = if (result.isSuccessful) result.data?.right else null
        if (rights != null) {
            updateRight(rights)
        } else {
            val rightBean = result.rights
            if (rightBean != null) {
                updateRight(rightBean)
            }
        }
        // Both values must match for the red-dot flag to be set to true and the update event to be
        // posted.
        if (type == AesConfig.configInt02 && (from == AesConfig.configInt03 || from == AesConfig.configInt08)) {
            SPUtils.put(AppFbContext.context, userScopedKey("key_you_like_dot"), true)
            SimpleFbRxBus.post(UIEventUpdateYouLikeRedDot())
        }
        // This check comes last, so the flag, rights and red-dot steps above have already run when
        // a failure throws.
        if (result.isSuccessful.not()) throw FbApiException(result.code, result.msg ?: "")
        return result.msg ?: ""
    }

}
