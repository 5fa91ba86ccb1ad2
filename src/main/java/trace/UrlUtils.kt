package trace

/** Load traces of a card's medias (sent with a like or pass). */
object UrlUtils {
    /** A video's frame trace ("s…") followed by its playback trace ("v…"), e.g. "s750" + "v350" = "s750v350". */
    fun mergeTrace(frameTrace: String, videoTrace: String): String = frameTrace + videoTrace
}
