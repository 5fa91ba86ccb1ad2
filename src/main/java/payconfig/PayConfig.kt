package payconfig

/** Pay settings the pay routes read. */
object PayConfig {
    /** The key of the default pay entry (no product chosen yet). */
    const val defaultKey = ""
}
