package appconfig

/** Build flags: DEBUG is non-zero only in a debug build (this build is a release one). */
object BuildConfig {
    const val DEBUG: Int = 0
}
