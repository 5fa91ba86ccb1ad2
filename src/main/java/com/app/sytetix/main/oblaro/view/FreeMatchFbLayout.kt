/*
 * Custom ConstraintLayout that inflates its bound child views and fills a two-column image grid
 * from a list of URLs, plus a button that builds pay parameters and hands a route action to the
 * app's route parser. setRvData does all the wiring lazily: the first call creates the adapter,
 * grid layout manager and button listener, and every call then replaces the grid's URLs when the
 * new list is non-empty.
 */
package com.app.sytetix.main.oblaro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.recyclerview.widget.GridLayoutManager
import app.push.ReflectionHelper
import pay.PayPages
import app.ui.binding.BlockExploreNoRightBinding
import com.app.sytetix.appbeans.FbPayIntent
import com.app.sytetix.main.oblaro.FreeMatchFbAdapter
import com.dalravia.lib.common.utils.clickWithTrigger

class FreeMatchFbLayout: ConstraintLayout{

    private val binding: BlockExploreNoRightBinding

    /**
     * Stays null until the first setRvData call, and doubles as the flag for one-time setup.
     */
    var adapter: FreeMatchFbAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the inflated content children of this layout.
        binding = BlockExploreNoRightBinding.inflate(inflater, this, true)
    }

    fun setRvData(imageUrls: List<String>?) {
        // Guards the setup so repeated setRvData calls neither stack click listeners nor reset the
        // grid.
        if (adapter==null) {
            adapter = FreeMatchFbAdapter()
            binding.freeMatchRv?.layoutManager = GridLayoutManager(context, 2)
            binding.freeMatchRv?.adapter = adapter
            binding.retryActionBtn?.clickWithTrigger {
                context?.let {
                    // Route 1006 opens the pay page; its params are built reflectively
                    val entity = RouteActionEntity(1006)
                    val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
                    declaredConstructor.isAccessible = true
                    val intent = ReflectionHelper.newInstance(
                        declaredConstructor,
                        arrayOf<Any>(),
                        "null cannot be cast to non-null type kotlin.Any",
                        entity
                    ) as FbPayIntent
                    intent.type = 0
                    intent.from = PayPages.PayPage_FreeMatch
                    intent.event_from = 1
                    // The !! throws if no route parser is available when the button is clicked.
                    AppFbContext.getRouteParser()!!.parserRouteAction(it, entity)
                }
            }
        }
        adapter?.let {
            // A null or empty list keeps what is already shown: after two URLs, setRvData(null)
            // still shows both.
            if (!imageUrls.isNullOrEmpty()) {
                // Clearing first makes each update a full replacement rather than an append.
                it.imageUrls.clear()
                it.imageUrls.addAll(imageUrls)
                it.notifyDataSetChanged()
            }
        }
    }

}
