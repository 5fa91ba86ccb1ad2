/*
 * Plain, non-Serializable holder of email, password and type strings, all required by the
 * constructor.
 */
package com.app.sytetix.appbeans

class LoginVerifyIntent(
    var email : String,
    var password : String,
    var type : String
)
