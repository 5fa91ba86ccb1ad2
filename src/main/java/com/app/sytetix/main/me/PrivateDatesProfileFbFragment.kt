/*
 * Shows a pull-to-refresh list of private profile data driven by ProfileFbViewModel. onViewCreated
 * sets up the list, seeds it with one item, obtains the view model and observes desires and
 * checkAuthorResult; both observers end the header refresh. Each visibility change starts a
 * repository request, and that observer is kept in the view model's disposable holder.
 * getProfilePrivateData and onAction do nothing until onViewCreated has stored the view model.
 */
package com.app.sytetix.main.me

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.sytetix.appapi.FbAppRepository
import com.dalravia.base.core.base.BaseUiFragment
import com.dalravia.base.core.baseview.recyclerview.RecyclerViewSupport
import com.dalravia.base.core.baseview.recyclerview.item.BaseRvItemInfo
import app.adapters.LatchContinuation
import app.adapters.PrivacyEntityFunction
import app.codes.FbMediaTypes
import app.callback2.ActionCallback
import app.callback2.ProfileRefreshListener
import app.ui.binding.PrivateProfileFragmentBinding
import io.reactivex.internal.observers.ConsumerSingleObserver

class PrivateDatesProfileFbFragment : BaseUiFragment<PrivateProfileFragmentBinding>(), ActionCallback {
    companion object {
        const val initialPage: Int = 0
    }

    var viewModel: ProfileFbViewModel? = null
    var recyclerSupport: RecyclerViewSupport? = null

    fun getProfilePrivateData() {
        // If viewModel or its disposableHolder is null, the request is skipped, so calls made
        // before onViewCreated are dropped.
        viewModel?.let { viewModel ->
            viewModel.disposableHolder?.let { disposableHolder ->
                val observer = ConsumerSingleObserver(
                    PrivacyEntityFunction(viewModel.getProfilePrivateData1()),
                    LatchContinuation(viewModel.getProfilePrivateData2())
                )
                FbAppRepository.getProfilePrivateInfo().subscribe(observer)
                // Putting the observer in the holder lets whoever clears that holder dispose of
                // this subscription.
                disposableHolder.add(observer)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerManager = RecyclerViewSupport(
            childFragmentManager,
            binding.editPrivateRv,
            null
        )
        // Only pull-down (header) refresh is enabled, and its listener gets this fragment.
        recyclerManager.setCanPullDown(true)
        recyclerManager.setCanPullUp(false)

        recyclerManager.recyclerView.setOnRefreshListener(ProfileRefreshListener(this))
        recyclerSupport = recyclerManager

        val dataList: ArrayList<BaseRvItemInfo> = ArrayList()

        // Seeds the list with one item of type -5 whose payload is a bare Any.
        dataList.add(BaseRvItemInfo(Any(), -5, this))

        if (dataList.isNotEmpty()) {
            recyclerSupport?.updateData(dataList, true)
        }

        val viewModel = ViewModelProvider(this).get(ProfileFbViewModel::class.java)
        // Each emission ends the header refresh and pushes a single type-3 item that wraps the
        // emitted data.
        viewModel.desires.observe(this, { data ->
            binding.editPrivateRv.onHeaderRefreshComplete()
            val items: ArrayList<BaseRvItemInfo> = ArrayList()
            items.add(BaseRvItemInfo(data, 3, this))

            if (items.isNotEmpty()) {
                recyclerSupport?.updateData(items, true)
            }
        })

        // The emitted value is ignored; this only ends the header refresh.
        viewModel.checkAuthorResult.observe(this, { _ ->
            binding.editPrivateRv.onHeaderRefreshComplete()
        })

        // The view model is stored last, so getProfilePrivateData and onAction return without
        // effect until this line has run.
        this.viewModel = viewModel
    }

    override fun onAction() {
        viewModel?.let { viewModel ->
            val mediaType = app.codes.AesConfig.firstDecryptedValue
            viewModel.getPrivacyMediaData(0, 0, null, "")
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // The visible flag is not checked, so showing or hiding the fragment both start a new
        // request.
        getProfilePrivateData()
    }
}
