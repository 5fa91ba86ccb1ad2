package app.legal

import com.app.sytetix.appshoppay.FbVIPPageData

/**
 * Shop pages last loaded from payment/shopcatalog, by page type.
 */
object PayCache {
    var pageDataMap: HashMap<Int, FbVIPPageData>? = null
}
