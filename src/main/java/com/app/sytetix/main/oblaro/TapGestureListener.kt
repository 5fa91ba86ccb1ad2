/*
 * Turns confirmed single taps on the fragment's top item into media actions. Inside the media
 * view, a tap on the volume icon posts an AlphaEvent with 1 minus AudioVolume.volume, and any
 * other tap shows the previous media on the left half or the next on the right. Every tap is
 * reported as handled.
 */
package com.app.sytetix.main.oblaro

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.app.sytetix.widgets.SUFbMediasView
import com.app.cryptosignal.R

import com.dalravia.lib.common.eventbus.SimpleFbRxBus

import app.view.util.AudioVolume

import player.view.AlphaEvent

class TapGestureListener(
    private val owner: OblaRoFragment
    ) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val topView = owner.getTopItemView()
        if (topView == null) {
            return true
        }
        val exploreItemMediaRect = Rect()
        val exploreMediasView = topView.findViewById<SUFbMediasView>(R.id.explore_user_medias)
        exploreMediasView.getGlobalVisibleRect(exploreItemMediaRect)
        // rawX and rawY are screen coordinates, the same space that getGlobalVisibleRect fills in.
        if (exploreItemMediaRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
            val soundSwitchRect = Rect()
            exploreMediasView.
            findViewById<AppCompatImageView>(R.id.media_video_volume)
                .getGlobalVisibleRect(soundSwitchRect)
            if (soundSwitchRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
                SimpleFbRxBus.post(
                    AlphaEvent(
                        1 - AudioVolume.volume
                    )
                )
            } else if (e.rawX.toInt() <= exploreItemMediaRect.centerX()) {
                exploreMediasView.showPreviousMedia()
            } else {
                exploreMediasView.showNextMedia()
            }
        }
        return true
    }
}
