/*
 * A bottom sheet that lets the user pick interest tags for their profile and save them through
 * ProfileFbViewModel. When the view is created it draws chips from the cached FbProfileParams,
 * then asks the view model for the tag list; each list that arrives is stored back on the same
 * params object and the chips are redrawn. Each chip keeps its tag id in View.tag, and its
 * selected state marks the choice. Saving collects the selected ids, writes them into the params
 * and sends them. A profileSetting result unlocks the controls, dismisses the sheet and runs
 * completeBlock.
 */
package com.app.sytetix.logininfo.useredit

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.app.sytetix.UserSessionManager
import com.app.sytetix.main.me.ProfileFbViewModel
import com.app.sytetix.widgets.SUButtonStatus
import com.dalravia.lib.common.combase.BaseBottomSheetDialogFragment
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.ProfileTagFbEntity
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.setTextColorResource
import com.dalravia.lib.common.utils.exts.toPx
import app.ui.binding.FbEditInterestsBinding as ProfileEditInterestsDialogBinding
import fonts.font
import app.dialog.listeners.LiveDataObserver
import app.dialog.listeners.InterestTagClickListener

/**
 * 功能：编辑兴趣 的弹窗
 */
class FbEditInterestsDialog(private val completeBlock: () -> Unit) : BaseBottomSheetDialogFragment<ViewBinding>() {
    /**
     * Created on first access and scoped to this fragment through the custom factory.
     */
    val viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(
            ProfileFbViewModel::class.java
        )
    }

    /**
     * Built once and reset from cache; display and save both go through fetchProfileParams, so
     * they share this one instance.
     */
    private val profileParams: FbProfileParams by lazy {
        FbProfileParams.get().apply {
            // 构造用户信息 时候 检测缓存
            this.resetByCache()
        }
    }

    fun fetchProfileParams(): FbProfileParams {
        return profileParams
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ProfileEditInterestsDialogBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserSessionManager.startUserActive()

        (binding!! as ProfileEditInterestsDialogBinding).contentLayout.setOnClickListener {
            // 拦截设置
        }
        // Chips from the cached options show at once, and the fresh list requested at the end of
        // this method replaces them.
        showInterestTags(fetchProfileParams().optionTags)

        (binding!! as ProfileEditInterestsDialogBinding).saveButton.setHeight(48)
        (binding!! as ProfileEditInterestsDialogBinding).saveButton.setText(getString(com.app.cryptosignal.R.string.profile_fbls_edit_save))
        (binding!! as ProfileEditInterestsDialogBinding).saveButton.setButtonStatus(SUButtonStatus.Activated)
        (binding!! as ProfileEditInterestsDialogBinding).saveButton.setOnClickListener {
            doSaveAction()
        }

        /*
        保存到服务器 的返回结果
         */
        viewModel.profileSetting.observe(this) {
            // 修改按钮的状态
            (binding!! as ProfileEditInterestsDialogBinding).saveButton.setButtonStatus(SUButtonStatus.Activated)
            (binding!! as ProfileEditInterestsDialogBinding).interestsFlow.isEnabled = true

            // dismissAllowingStateLoss does not throw if the result arrives after the fragment
            // state is saved; completeBlock runs only after a successful save.
            dismissAllowingStateLoss()
            completeBlock.invoke()
        }

        /*
        返回按钮
         */
        (binding!! as ProfileEditInterestsDialogBinding).backImage.clickWithTrigger {
            dismissAllowingStateLoss()
        }


        /*
        监听 保存到服务器的 异常信息
         */
        viewModel.profileSettingError.observe(this) {
            // the view model has shown the error; the controls are unlocked again
            LiveDataObserver(this, 0).onChanged(it)
        }

        /*
        监听 兴趣列表
         */
        viewModel.interestTagsLiveData.observe(this) {
            // 本地缓存
            fetchProfileParams().optionTags = it!!

            // showInterestTags clears the container first, so each emission redraws the chips
            // rather than adding to them. A null emission fails at the !! above.
            showInterestTags(it)
        }

        // The observers are registered above, so the response reaches them.
        viewModel.getInterestTagList()
    }

    /*
    展示 选项tag
     */
    fun showInterestTags(dataList: List<ProfileTagFbEntity>) {
        // 清空原来的
        (binding!! as ProfileEditInterestsDialogBinding).interestsFlow.removeAllViews()

        // 遍历出所有的 自定义的tag,若能匹配上就自动选中
        val customTags = fetchProfileParams().tagTitles.split(",")

        // Selection is matched by title against tagTitles split on commas, without trimming. For
        // "Music,Art", a tag titled "Art" starts selected with white text, while "Sports" starts
        // unselected with ffffff_60 text.
        dataList.forEach {
            val interestView = AppCompatTextView(requireContext()).apply {
                // 文本颜色
                this.setTextColor(android.graphics.Color.parseColor("#bfbfbf"))
                this.setBackgroundResource(com.app.cryptosignal.R.drawable.bg_fbls_interest_tag)
                this.gravity = Gravity.CENTER
                this.isSingleLine = true
                this.setPadding(12.toPx, 8.toPx, 12.toPx, 8.toPx)
                this.text = "# ${it.title}"
                // doSaveAction casts this value back with `as String`, so tag ids must be Strings.
                this.tag = it.id
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                this.typeface = this.context.font(com.app.cryptosignal.R.font.gilroy_bold)
            }.apply {
                // 点击切换选中状态 (at most 8 selected)
                this.setOnClickListener(InterestTagClickListener(this@FbEditInterestsDialog, this))
            }


            (binding!! as ProfileEditInterestsDialogBinding).interestsFlow.addView(
                interestView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    34.toPx
                )
            )

            // 在回显的时候遍历是否 需要主动选中
            interestView.isSelected = customTags.contains(it.title)
            // Text colour follows the selection state that was just set.
            interestView.setTextColorResource(
                if (interestView.isSelected) com.app.cryptosignal.R.color.white else com.app.cryptosignal.R.color.ffffff_60
            )
        }
    }

    /*
    保存用户信息到服务器
     */
    private fun doSaveAction() {
        // 修改按钮的状态为 等待状态
        (binding!! as ProfileEditInterestsDialogBinding).saveButton.setButtonStatus(SUButtonStatus.Loading)
        (binding!! as ProfileEditInterestsDialogBinding).interestsFlow.isEnabled = false

        // Ids of the selected chips, in display order.
        val selectTagIdArray = (binding!! as ProfileEditInterestsDialogBinding).interestsFlow.children.filter { it.isSelected }
            .map { it.tag as String }
            .toList()

        // 修复 tag 名称及个数
        val fiterarray = fetchProfileParams().optionTags.filter { selectTagIdArray.contains(it.id) }
        // The saved string follows optionTags order and keeps only ids found there. With options
        // [a, b, c] and selected [c, a], tag becomes "a,c".
        fetchProfileParams().let {
            it.tag = fiterarray.joinToString(",") { tag -> tag.id }
        }

        // With nothing selected, tag is now "" and a different view-model call is used.
        if (selectTagIdArray.isEmpty()) {
            viewModel.setInterestTagsAndShouldLoad(fetchProfileParams())
            return
        }

        // The Loading state set above lasts until profileSetting emits.
        viewModel.setInterestTags(fetchProfileParams())
    }
}
