/*
 * Builds a BaseRvAdapter with two rows in a Robolectric activity: an FbEmptyEntity under item type
 * -7 and the no-more-data item. It lays the RecyclerView out by hand at 1080x1920 and checks which
 * item view drew each row. It also checks that the entity's title reached the screen.
 */
package com.dalravia.base.core.baseview.recyclerview

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cryptosignal.R
import com.app.sytetix.Screens
import com.app.sytetix.appbeans.FbEmptyEntity
import com.app.sytetix.main.me.itemview.FbVisitorEmptyView
import com.dalravia.base.core.baseview.NomoreDataItemView
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Lists of the item framework (BaseRvAdapter) make their rows from the @RvItem classes that
 * RvViewManager knows: the fault was that it found them only by scanning the dex file, which is not
 * there under Robolectric, so no list showed a row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RvRowsTest {

    @Test
    fun adapterMakesRowsOfRegisteredTypes() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the created activity before setup() runs its onCreate, so views
        // inflated afterwards resolve the app's style attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // RvViewManager gets the application before the adapter exists, since the adapter's rows
        // come from the item classes it knows.
        RvViewManager.setContext(activity.application)
        val empty = FbEmptyEntity().apply { title = "Nobody visited yet" }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The first row carries its data with an explicit type of -7, and the test expects
        // FbVisitorEmptyView to draw it. The second row is named only by the no-more-data type
        // constant.
        list.adapter = BaseRvAdapter(activity, activity.supportFragmentManager, arrayListOf(
            BaseRvItemInfo(empty, -7), BaseRvItemInfo(NomoreDataItemView.itemView_nomoreData)))
        // RecyclerView creates its children only during layout, so measuring and laying out by
        // hand makes the rows exist without running a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Two children means both items were bound to views; an item whose type was not found
        // would leave fewer.
        assertEquals(2, list.childCount)
        val first = (list.getChildViewHolder(list.getChildAt(0)) as BaseRvViewHolder).baseView
        assertTrue(first is FbVisitorEmptyView)
        // The title set on the entity must appear among the row's texts, which shows the entity
        // was bound to the view and not only that the view was made.
        assertTrue(Screens.texts(list.getChildAt(0)).contains("Nobody visited yet"))
        assertTrue((list.getChildViewHolder(list.getChildAt(1)) as BaseRvViewHolder).baseView is NomoreDataItemView)
    }
}
