package eventfrom

/** Where an action on a user started, sent as "from" (the tree has no numbers for these; chosen here). */
object FbEventFrom {
    /** A discover card. */
    const val MATCH_PAGE = 1
    /** The pay page opened from a discover card (sent with event_from 2). */
    const val MATCH_PAGE_PAY = 2
}
