/*
 * A base fragment for paged lists, where subclasses fetch through requestData and fill in the
 * empty and error views. onAttach observes the view model's list and error streams. onViewCreated2
 * parses the page entity and wires pull-down to a reload and pull-up to a next page. onViewReady
 * starts the first refresh.
 */
package com.app.sytetix.main.mix

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalravia.base.core.base.BaseRvFragment
import com.dalravia.base.core.baseview.recyclerview.PullBaseView
import com.dalravia.lib.common.comentity.FbMixPageEntity
import com.dalravia.lib.common.comentity.MixBaseRvItemInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class MixListFragment : BaseRvFragment() {

    var viewModel: MixListViewModel? = null
    var pageEntity: FbMixPageEntity? = null
    /**
     * This holds the page of the latest emitted result, and 1 means the list was reloaded.
     */
    var pageIndex: Int = 1

    final override fun onViewReady() {
        super.onViewReady()
        requestData(true)
    }

    override fun onViewCreated2(view: View) {
        super.onViewCreated2(view)
        // A missing argument or malformed JSON leaves pageEntity null and throws nothing.
        pageEntity = (arguments?.getString("intentJsonParam")
            ?.let {
                try {
                    Gson().fromJson<FbMixPageEntity?>(
                        it,
                        FbMixPageTypeToken().type
                    )
                } catch (e: Exception) {
                    null
                }
            })

        recyclerSupport?.setCanPullDown(true)
        recyclerSupport?.setCanPullUp(true)
        recyclerSupport?.recyclerView?.setOnRefreshListener(object :
            PullBaseView.OnRefreshListener {
            override fun onHeaderRefresh() {
                requestData(true)
            }

            override fun onFooterRefresh() {
                requestData(false)
            }
        })
    }

    open fun requestData(isRefresh: Boolean) {

    }

    open fun onResultLoaded(page: Int, result: MixBaseRvItemInfo) {
        if (recyclerSupport?.hasData() == false) {
            showEmptyView()
        }
    }

    open fun showErrorView() {
    }

    final override fun isAutoRefreshEnabled(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this)[MixListViewModel::class.java]
        viewModel?.mixList?.observe(this) { info ->
            // 更新UI
            info!!.run {
                recyclerSupport?.onHeaderRefreshComplete()
                recyclerSupport?.onFooterRefreshComplete()
                // The right-hand pageIndex is the emitted info's field, because run makes info the
                // receiver.
                this@MixListFragment.pageIndex = pageIndex

                // The flag is true only for page 1 and false for each later page.
                recyclerSupport?.updateData(
                    mixDataList,
                    pageIndex == 1
                )
                val dataSize = mixDataList?.size ?: 0
                // Load-more stays on only when this page held more than five items: 6 items keep
                // it on and 5 items turn it off.
                recyclerSupport?.setCanPullUp(dataSize > 5)
                onResultLoaded(this@MixListFragment.pageIndex, info)
            }
        }
        viewModel?.requestError?.observe(this) { errorMsg ->
            errorMsg!!
            recyclerSupport?.onHeaderRefreshComplete()
            recyclerSupport?.onFooterRefreshComplete()
            // The error view appears only when the list is empty, so a failed load-more keeps the
            // items already shown.
            if (recyclerSupport?.hasData() == false) {
                showErrorView()
            }
        }
    }

    open fun showEmptyView() {
    }

    class FbMixPageTypeToken : TypeToken<FbMixPageEntity>()

}
