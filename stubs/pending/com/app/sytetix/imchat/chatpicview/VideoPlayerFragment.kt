// Stand-in (stubs/pending) while the project's VideoPlayerFragment (chat video viewer) is not in the build;
// see pending/Pending.kt. It has the one member FragmentClickListener (incognito dialog) names.
package com.app.sytetix.imchat.chatpicview

class VideoPlayerFragment : pending.PendingFragment() {
    fun togglePlayPause() {}
}
