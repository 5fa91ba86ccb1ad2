package app.codes

/**
 * Push/event type values the code names here and AesConfig does not carry.
 */
object FbMediaTypes {
    /** likes sub-tab refresh for every sub-tab (no single tab id) */
    const val LIKES_SUBTAB_ALL = 0

    /** report source: the chat screen's menu (report.ReportFrom.HOME is 1) */
    const val FROM_CHAT = 2
}
