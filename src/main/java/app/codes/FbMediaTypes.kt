package app.codes

/**
 * Push/event type values the code names here and AesConfig does not carry.
 */
object FbMediaTypes {
    /** likes sub-tab refresh for every sub-tab (no single tab id) */
    const val LIKES_SUBTAB_ALL = 0

    /** privacy/mediafiles "from" of the private list's own loads (ProfileGetPrivacyMediaData opens no list for it) */
    const val APNS_TYPE_DEFAULT = 1

    /** media type of videos in a multiple private send (photos 0; read back as TYPE_VIDEO by the chat rows) */
    const val APNS_TYPE_CHAT_IMAGE = 1

    /** FbMediaEntity.type of a video (photos are 0), as the chat's private media rows read it */
    const val TYPE_VIDEO = 1
    const val VIDEO = TYPE_VIDEO

    /** report source: the chat screen's menu (report.ReportFrom.HOME is 1) */
    const val FROM_CHAT = 2

    /** `from` of a flash chat sent from another user's page (route 8) */
    const val FROM_OTHER_PAGE = 8

    /** account status sent when the account is cancelled (deleted), as DeleteAccountObserver sends it */
    @JvmField val STATUS_CANCEL = AesConfig.configInt33
}
