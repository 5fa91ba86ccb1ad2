/*
 * Serializable settings for a web page view: URL, height ratio, title visibility, page parameter,
 * background color and a title-bar value. Each constructor sets only some of these.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FbWebIntent : Serializable {
    constructor()
    /**
     * Property initializers run before each constructor body, so any field that is not passed
     * keeps its declared default.
     */
    constructor(url: String?, heightRatio: Float) {
        this.url = url
        this.heightRatio = heightRatio
    }

    constructor(url: String?, heightRatio: Float, backgroundColor: String) {
        this.url = url
        this.heightRatio = heightRatio
        this.backgroundcolor = backgroundColor
    }

    constructor(url: String?) {
        this.url = url

    }

    @SerializedName("height_ratio")
    var heightRatio = 1f
    var showTitle = true
    var url: String? = null
    var pageParam: String? = null

    @SerializedName("bg_cr")
    var backgroundcolor = "#00000000"
    var jsTitleBarValue: Int = -1

}
