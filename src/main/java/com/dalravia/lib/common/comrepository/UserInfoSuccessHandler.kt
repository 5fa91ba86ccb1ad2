/*
 * With non-null data, passes the entity to updateUserInfo first and then to the block; null data
 * triggers neither call.
 */
package com.dalravia.lib.common.comrepository

import app.res.updateUserInfo
import com.dalravia.lib.common.comentity.UserEntity
import com.dalravia.lib.common.comrepository.resultbean.HttpResult

class UserInfoSuccessHandler(private val block: (UserEntity) -> Unit) :
    (HttpResult<UserEntity>) -> Unit {
    override fun invoke(result: HttpResult<UserEntity>) {
        result.data?.let {
            updateUserInfo(it)
            block.invoke(it)
        }
    }
}
