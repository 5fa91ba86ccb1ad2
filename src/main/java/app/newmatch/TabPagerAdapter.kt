/*
 * Supplies one ViewPager2 page per home tab. Each page's fragment comes from the optional provider
 * or, if that gives none, a MixListFragment whose arguments hold the tab's title, url and id as
 * JSON. Item ids are idBase plus the position, and containsItem checks against the same formula.
 * Created fragments are kept by position for getCachedFragment.
 */
package app.newmatch

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.sytetix.main.mix.MixListFragment
import com.dalravia.lib.common.comentity.FbMixPageEntity
import com.dalravia.lib.common.comentity.HomeTabEntity
import com.google.gson.Gson

class TabPagerAdapter(tabss: ArrayList<HomeTabEntity>, fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * The tabs are copied from the constructor list, so later changes to the caller's list do not
     * reach the pager.
     */
    var tabs: ArrayList<HomeTabEntity> = ArrayList()
        set
    val idBase: Long = 1

    /**
     * The provider must be set before a page is created; pages that already exist keep whichever
     * fragment they were given.
     */
    var provider: FragmentProvider? = null
    val fragmentCache :HashMap<Int,Fragment> = HashMap()
    init {
        if (tabss.isNotEmpty()) {

            tabs.addAll(tabss)

        }


    }

    override fun containsItem(itemId: Long): Boolean {
        tabs.forEach { it ->
            val id = idBase + (tabs.indexOf(it) ?: 0)
            if (id == itemId) {
                return true
            }
        }
        return false
    }




    override fun createFragment(position: Int): Fragment {
        val jsonParam = tabs[position]

        val fb = provider?.provideFragment(jsonParam)

        val fragment: Fragment=fb ?:  MixListFragment().apply {
            arguments = Bundle().apply {

                val json = Gson().toJson(FbMixPageEntity(jsonParam.title,
                    jsonParam.url,jsonParam.id))

                putString(
                    "intentJsonParam",
                    json
                )

            }


        }
        // A recreated page overwrites its entry, and entries are never removed here.
        fragmentCache[position] = fragment

        return fragment
    }

    /**
     * tab 数量
     */
    override fun getItemCount(): Int {
        return tabs?.size ?: 0

    }

    override fun getItemId(position: Int): Long {
        return (this.idBase + position)
    }

    /**
     * Returns null for a position whose fragment has not been created yet.
     */
    fun getCachedFragment(position: Int): Fragment? {
        return fragmentCache.get(position)
    }

    interface FragmentProvider {
        fun provideFragment(sev: HomeTabEntity): Fragment?
    }

}
