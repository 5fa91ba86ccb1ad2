package callbacks

import com.app.sytetix.appbeans.LikesUserEntity

/**
 * What the rows of a likes list (user rows, the empty and the error row) ask of the page that
 * lists them (LikeFragment, given to each row as its callBack).
 */
interface LikeActionCallback {
    fun initPage()

    /** The page's sub-tab: 1001 who likes me, 1002 liked, 1003 matches. */
    fun getTabId(): Int

    fun onUserClick(user: LikesUserEntity)

    fun onLikeUser(user: LikesUserEntity)

    fun onPassUser(user: LikesUserEntity)

    fun onReportUser(user: LikesUserEntity)

    fun onSendFlash(user: LikesUserEntity)

    /** The empty page's first button. */
    fun openLikeRoute()

    /** The empty page's second button: back to the discover tab. */
    fun switchToFirstTab()

    /** The error row's retry button. */
    fun onRetry()
}
