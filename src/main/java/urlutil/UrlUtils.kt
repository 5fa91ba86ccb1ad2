package urlutil

object UrlUtils {
    /** base followed by path; callers see to the one slash between them (LangWebView.startLoadUrl). */
    fun join(base: String, path: String): String = base + path
}
