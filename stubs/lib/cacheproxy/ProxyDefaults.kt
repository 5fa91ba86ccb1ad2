// Stand-in for the video-cache proxy's defaults holder (library not served here); only the field read.
package cacheproxy

object ProxyDefaults {
    @JvmField
    val defaults: Any = Any()
}
