package constants

import app.codes.AesConfig

/** Values the list and profile pages send to account/selectuser. */
object AppConstants {
    /** The who-likes-me list (LikeSourceType.SOURCE_LIKE): its rows are WhoLikeMeItemView (type 6). */
    const val FROM_LIKES_PAGE = 1001

    /** account/selectuser types, as the discover page sends them (OblaRoViewModel): like, pass. */
    @JvmField
    val SELECT_LIKE = AesConfig.configInt01
    @JvmField
    val SELECT_PASS = AesConfig.configInt02

    /**
     * "from" of a like on another user's page (LikeUserClickListener), by where the page was opened:
     * the who-likes-me list and the visitors list (the from they put on the user) go as they are,
     * any other page as the discover page's from.
     */
    const val LIKE_FROM_PRIMARY = FROM_LIKES_PAGE
    @JvmField
    val LIKE_FROM_SECONDARY = AesConfig.configInt05
    @JvmField
    val LIKE_FROM_DEFAULT = AesConfig.configInt03

    /** Pay-page "from" of a like on another user's page without likes left (sent with event_from 3; chosen here). */
    const val PAY_FROM_LIKE = 4
}
