/*
 * Combines two ProfileSettingBean results into a Pair in argument order, the first as Pair.first
 * and the second as Pair.second, without changing either.
 */
package com.app.sytetix.main.me

import com.dalravia.lib.common.comentity.ProfileSettingBean

internal object UpdateSexualityResultPair :
    (ProfileSettingBean, ProfileSettingBean) -> Pair<ProfileSettingBean, ProfileSettingBean> {
    override fun invoke(
        result1: ProfileSettingBean,
        result2: ProfileSettingBean
    ): Pair<ProfileSettingBean, ProfileSettingBean> = Pair(result1, result2)
}
