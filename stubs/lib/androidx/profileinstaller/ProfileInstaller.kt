// Stand-in of androidx.profileinstaller (served only outside Maven Central), written for this project: only
// writeProfile(context). The real library copies the app's baseline profile (assets/dexopt/baseline.prof) to where
// ART reads it; this one copies it into the app's files dir, and without such an asset (this build ships none) does
// nothing, as the real one does.
package androidx.profileinstaller

import android.content.Context
import java.io.File
import java.io.IOException

object ProfileInstaller {
    @JvmStatic
    fun writeProfile(context: Context) {
        try {
            context.assets.open("dexopt/baseline.prof").use { input ->
                File(context.filesDir, "primary.prof").outputStream().use { input.copyTo(it) }
            }
        } catch (e: IOException) {
            // no profile shipped
        }
    }
}
