/*
 * Serializable holder for a VIP page: expiry time, two description texts, rights, banner rights
 * and shop list.
 */
package com.app.sytetix.appshoppay

import com.dalravia.lib.common.comentity.UserRightBean

import java.io.Serializable
import java.util.ArrayList

class FbVIPPageData:Serializable {
    var expire_time: Long=0
    var page_desc1: String=""
    var page_desc2: String=""
    var right: UserRightBean? = null
    var rights: ArrayList<RightsBannerItem>? = null

    /**
     * Both default and type start at -1 until assigned.
     */
    var default: Int = -1
    var type: Int = -1

    /**
     * 商店列表
     */
    var shops: ArrayList<ShopItemBean>? = null
}
