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
}
