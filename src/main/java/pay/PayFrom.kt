package pay

/** Where the pay page was opened from, sent as its "from" (no numbers in the tree; chosen here). */
object PayFrom {
    /** A right swipe on the discover page without likes left (sent with event_from 2). */
    const val N_TO_PAY_FROM_HOME_PAGE = 2
}
