// Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull (part of the platform's android.jar, which
// the build's SDK, android-all, lacks): a nullness marker with no effect, as the SDK's own is for callers.
package androidx.annotation

@Retention(AnnotationRetention.BINARY)
annotation class RecentlyNonNull
