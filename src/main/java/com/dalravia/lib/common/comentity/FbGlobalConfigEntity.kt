/*
 * Holds global configuration parsed with Gson; each JSON key comes from @SerializedName or, where
 * there is none, from the property name, and keys absent from the JSON leave the defaults set
 * here.
 */
package com.dalravia.lib.common.comentity

import com.google.gson.annotations.SerializedName

class FbGlobalConfigEntity {
    var config: Int = 0
    var fold: Int = 1
    var aly: Int = 1
    var active_internal: Long = 0

    @SerializedName("app_pay")
    var appPayType: Int = 0

    @SerializedName("app_opening")
    var appOpening: OpenFbADData? = null

    @SerializedName("greeting_list")
    var greetList: List<GreetItem>? = null

    @SerializedName("report_list")
    var ReportList: ArrayList<FbReportItemEntity>? = null

    @SerializedName("account_del_list")
    var accountDelList: List<String>? = null

    /**
     * Starts as a fresh HtmlConfigFbEntity, so it is not null when the key is absent.
     */
    var html: HtmlConfigFbEntity = HtmlConfigFbEntity()

    @SerializedName("chat_lvl")
    var chatLvl: ChatLvlEntity? = null

    @SerializedName("sys_account")
    var sysAccount: SystemAccountEntity? = null

    /**
     * Defaults to 60 when the key is missing.
     */
    @SerializedName("online_api_interval")
    var onlineQueryInterval = 60L

    @SerializedName("match_page_refresh_interval")
    var matchPageRefreshInterval = 300L

    /**
     * These property names differ from their JSON keys, so renaming a property is harmless but the
     * annotation string must stay unchanged.
     */
    @SerializedName("ppv_tooltip_show_delay_time")
    var chatUnlockTabInterval = 300L

    @SerializedName("ppv_tooltip_show_min_num")
    var chatUnlockTabMsgInterval = 10

    /** The likes tab's sub-tabs (LikedModelFragment): id, title and the url of each list. */
    @SerializedName("like_tabs")
    var likeTabs: ArrayList<HomeTabEntity>? = null
}
