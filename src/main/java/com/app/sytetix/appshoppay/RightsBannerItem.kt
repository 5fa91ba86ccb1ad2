/*
 * Serializable banner entry: two icon strings, a title and a description, all empty by default.
 */
package com.app.sytetix.appshoppay

import java.io.Serializable

class RightsBannerItem : Serializable {
    var icon_s: String = ""//icon
    var icon: String = "" //icon
    var title: String = ""//标题
    var desc: String = ""//描述
}
