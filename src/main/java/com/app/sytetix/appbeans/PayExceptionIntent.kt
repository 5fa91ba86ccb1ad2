/*
 * Serializable pairing of an existing user's email with an optional AuthUserEntity, null by
 * default.
 */
package com.app.sytetix.appbeans

import com.dalravia.lib.common.comentity.AuthUserEntity
import java.io.Serializable

class PayExceptionIntent : Serializable {
    var exist_user_email = ""
    var exist_user : AuthUserEntity? = null
}
