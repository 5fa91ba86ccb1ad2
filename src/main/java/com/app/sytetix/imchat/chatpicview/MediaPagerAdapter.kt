/*
 * Feeds a ViewPager2 with one video-player page per media entry. Each page receives that entry's
 * thumbnail URL, its media URL and the same autoPlay flag.
 */
package com.app.sytetix.imchat.chatpicview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalravia.lib.common.comentity.FbMediaEntity

class MediaPagerAdapter(
    fragment: FragmentActivity,
    private val mediaEntity: List<FbMediaEntity>,
    private val autoPlay: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows the list size, and an empty list shows no pages.
     */
    override fun getItemCount(): Int = mediaEntity.size

    /**
     * Called lazily by ViewPager2, so position is always within 0 until the list size.
     */
    override fun createFragment(position: Int): Fragment {
        return VideoPlayerFragment.Factory.newInstance(
            url = mediaEntity[position].thumbUrl,
            videoUrl = mediaEntity[position].url,
            autoPlay = autoPlay
        )
    }
}
