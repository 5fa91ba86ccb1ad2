package webconfig

/**
 * How LangWebView.initWebViewSetting sets up a page: the fields its callers (WebActivity, WebDialog,
 * WebFragment) assign and the ones it reads.
 */
class LoadOptions {
    var url: String? = null
    var cacheEnabled: Boolean = true
    var preload: Boolean = false
    var keepHistory: Boolean = true
    var enableJs: Boolean = true
    var enableZoom: Boolean = false
    var enableClickPass: Boolean = true
    var hardwareAccelerated: Boolean = true
    var transparentBackground: Boolean = false
    var bridgeHost: String? = null
}
