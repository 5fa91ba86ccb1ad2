package pay

/** Pay-page sources of the discover page's free-match panel (no numbers in the tree; chosen here). */
object PayPages {
    /** "from" of the pay page opened from the "no more people" panel (sent with event_from 1). */
    const val PayPage_FreeMatch = 3
    const val pageName = "free_match"
}
