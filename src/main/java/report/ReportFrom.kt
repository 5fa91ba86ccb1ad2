package report

/** Where a report was started, sent as its "from" (no numbers in the tree; chosen here). */
object ReportFrom {
    /** The report icon of the discover page. */
    const val HOME = 1
}
