/*
 * Success callback of FbPayViewModel.getShopList: caches the page in PayCache by type, overwriting
 * earlier pages, applies its rights, then posts it to pageData.
 */
package com.app.sytetix.appshoppay

import app.legal.PayCache
import app.res.updateRight

internal class FbPayViewModelGetShopList2(private val type: Int, private val model: FbPayViewModel) : (FbVIPPageData) -> Unit{
    override fun invoke(it: FbVIPPageData) {
        if (PayCache.pageDataMap==null) {
            PayCache.pageDataMap= HashMap()
        }
        PayCache.pageDataMap?.put(type, it)
        updateRight(it.right)
        model.pageData.setValue(it)
    }
}
