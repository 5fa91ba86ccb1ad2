package app.adapters

import io.reactivex.functions.Function
import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.dalravia.lib.common.comentity.HomeTabEntity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable

// Holds either a mapping function or the list of tabs, depending on which interface is used.
class TabEntityAdapter(
    val block: Serializable,
) : Function<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Works only when block is a one-argument function; a tab list here throws ClassCastException.
     */
    override fun apply(value: Any?): PrivacyLookFbEntity? {
        @Suppress("UNCHECKED_CAST")
        return (block as (Any?) -> PrivacyLookFbEntity?).invoke(value)
    }

    /**
     * Works only when block is a HomeTabEntity list; position must be below its size.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        @Suppress("UNCHECKED_CAST")
        tab.text = (block as List<HomeTabEntity>)[position].title
    }

}
