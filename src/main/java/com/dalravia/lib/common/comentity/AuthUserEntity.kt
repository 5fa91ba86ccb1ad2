/*
 * Extends UserEntity with a token string and a Boolean that defaults to true.
 */
package com.dalravia.lib.common.comentity

class AuthUserEntity : UserEntity() {
    var auth_token: String = ""
    var is_today_sign = true
}
