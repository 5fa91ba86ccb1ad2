package app.codes

/**
 * Push/event type values the code names here and AesConfig does not carry.
 */
object FbMediaTypes {
    /** likes sub-tab refresh for every sub-tab (no single tab id) */
    const val LIKES_SUBTAB_ALL = 0
    /** "from" of a flash chat sent from another user's profile page (no number in the tree; chosen here) */
    const val FROM_OTHER_PAGE = 4
    /** account status sent when the account is cancelled (deleted), as DeleteAccountObserver sends it */
    @JvmField val STATUS_CANCEL = AesConfig.configInt33
}
