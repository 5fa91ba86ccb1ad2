package source

/** Where a likes list comes from; the values are the sub-tab ids of the likes tab. */
object LikeSourceType {
    const val SOURCE_LIKE = 1001
    const val SOURCE_LIKED = 1002
    const val SOURCE_MATCH = 1003
}
