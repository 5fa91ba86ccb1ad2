/*
 * Serializable empty-state settings: an icon drawable id, title, content, two button labels and an
 * incognito flag.
 */
package com.app.sytetix.appbeans

import com.app.cryptosignal.R
import java.io.Serializable

class FbEmptyEntity : Serializable{
    var isIncognito : Boolean = false
    var errorIcon : Int = R.drawable.ic_fbls_like_empty
    var title: String = ""
    var content : String = ""
    var btnOneTitle : String = ""
    var btnTwoTitle : String = ""
}
