/*
 * Holds profile fields for an update and shares one lazily created instance: get() builds it on
 * first use and returns that same object until reset() clears it. resetByCache() refills the
 * editable fields from the cached user, while step, tag, desires and optionTags keep their values.
 */
package com.dalravia.lib.common.comentity

import app.res.getUser
import com.dalravia.lib.common.utils.GsonUtil

data class FbProfileParams(
    var step: FbProfileSettingStep = FbProfileSettingStep.Unknown,
    var nickname: String = "",
    var birthday: String = "",
    var sex: Int = 0,
    var sexuality: Int = 0,
    var sign: String = "",
    var tag: String = "",
    var desires: String = "",
    var tagTitles: String = "",
    var media_list: String = "",
) {
    var optionTags = listOf<ProfileTagFbEntity>()

    /** Set by the bio dialog: the update carries the sign (step Sign). */
    var updateSign: Boolean
        get() = step == FbProfileSettingStep.Sign
        set(value) { if (value) step = FbProfileSettingStep.Sign }

    fun resetByCache() {
        getUser().let {
            nickname = it.nickname
            birthday = it.age.toString()
            sex = it.gender
            sexuality = it.sexuality
            sign = it.sign
            // Tag titles become one comma-joined string, so [a, b] gives "a,b", and null tags give
            // an empty string.
            tagTitles = it.tags?.joinToString(",") ?: ""
            media_list =  GsonUtil.toJson(it.mediaList ?: emptyList<FbMediaEntity>())
        }
    }

    companion object {
        private var temporary: FbProfileParams? = null
        fun get(): FbProfileParams {
            return temporary ?: FbProfileParams().also { temporary = it }
        }
        fun reset(){
            temporary = null
        }
    }
}
