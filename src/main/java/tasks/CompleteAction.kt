package tasks

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/** Background step of ScrollToBottomTask kind 0: writes the app's ART profile (profile installer). */
class CompleteAction(private val context: Context) : Runnable {
    override fun run() {
        ProfileInstaller.writeProfile(context)
    }
}
