/*
 * Shows the signed-in user's public profile and lets it be edited: the photo grid, bio, nickname,
 * birthday, gender and interests. onViewCreated fills every section from getUser() and wires each
 * one to an edit dialog whose callback refreshes only that section. Media comes back through
 * onActivityResult: a picked image goes to a crop screen first, and a picked video or a cropped
 * image is then stored in the photo grid at pendingIndex and uploaded. Each change to the photo
 * grid is sent to ProfileFbViewModel as a Photo-step profile update.
 */
package com.app.sytetix.main.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.dialog.listeners.FragmentClickListener
import app.ui.binding.FragmentPublicProfileBinding
import app.res.loadImage
import app.res.getUser
import media.MediaUriUtils
import com.app.cryptosignal.R
import com.app.sytetix.appbeans.ProfilePhotoCellBean
import com.app.sytetix.logininfo.useredit.EditNicknameFbDialog
import com.app.sytetix.logininfo.useredit.FbBirthDialog
import com.app.sytetix.logininfo.useredit.FbEditInterestsDialog
import com.app.sytetix.logininfo.useredit.FbEditSignDialog
import com.app.sytetix.logininfo.useredit.FbGenderDialog
import com.dalravia.base.core.base.BaseUiFragment
import com.dalravia.lib.common.comentity.FbProfileParams
import com.dalravia.lib.common.comentity.FbProfileSettingStep
import com.dalravia.lib.common.utils.AlbumUtil
import com.dalravia.lib.common.utils.DateUtil
import com.dalravia.lib.common.utils.FcUCropUtil
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.show
import com.yalantis.ucrop.UCrop
import io.rong.imkit.picture.PictureSelector

class PublicProfileFbFragment : BaseUiFragment<FragmentPublicProfileBinding>() {
    companion object {
        /** The interests edit dialog; its save shows the new interests here. */
        @JvmStatic
        fun showEditInterestsDialog(fragment: PublicProfileFbFragment) =
            FbEditInterestsDialog { fragment.updateInterests() }.show(fragment.childFragmentManager, "javaClass")
    }

    private val bindingP get() = binding

    /**
     * Created on first use and scoped to this fragment, so the auto-save callback and later calls
     * all share one view model.
     */
    private val viewModel: ProfileFbViewModel by lazy {
        ViewModelProvider(this, ProfileFbViewModel.ViewModelFactory()).get(ProfileFbViewModel::class.java)
    }

    /**
     * Shows the bio or, when it is empty, clears the text and shows the placeholder hint, so the
     * hint and the text never appear together.
     */
    private fun updateSign(){
        val sign = getUser().sign
        val isEmpty = sign.isEmpty()
        if (isEmpty) {
            bindingP.signText.setText("")
            bindingP.signText.hint = getString(R.string.profile_fbls_edit_no_sign)
        } else {
            bindingP.signText.setText(sign)
            bindingP.signText.hint = ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the crop result and these request codes are handled; any other result goes only to
        // super.
        if (requestCode == UCrop.REQUEST_CROP || requestCode == 96 || requestCode == 30001) {
            with(bindingP.photos) {
                when (requestCode) {
                    // This is the second step for images: the 30001 branch sends each picked image
                    // here through the crop screen.
                    UCrop.REQUEST_CROP -> { //裁剪后的图片
                        data?.let {
                            val resultUri = UCrop.getOutput(data)
                            resultUri?.let {
                                //Uri 转成 Path
                                val s = AlbumUtil.getPath(context, it)
                                this.setPhotoBean(pendingIndex, ProfilePhotoCellBean().apply {
                                    url = s
                                    mime_type = "image/*"
                                    type = 0
                                    index = pendingIndex
                                })
                                // The bean is stored before this bounds check, so an out-of-range
                                // index still updates the grid data but loads no preview.
                                if (pendingIndex in 0 until photoViews.size) {
                                    val view = photoViews[pendingIndex]
                                    view.loadImage(context, s)
                                }
                                this.updateDeleteButtons()
                                uploadPhoto(pendingIndex)
                            }
                        }
                    }
                    30001 -> {
                        PictureSelector.obtainMultipleResult(data)?.let { items ->
                            if (items.size > 0) {
                                for (item in items) {
                                    // A null mime type throws here, and a type that matches
                                    // neither image nor video is ignored.
                                    val mimeType = item.mimeType!!
                                    if (mimeType.contains("image")) {
                                        // If starting the crop screen fails, the error is
                                        // swallowed and that image is silently dropped.
                                        kotlin.runCatching {
                                            FcUCropUtil.startCropActivity(context as Activity, MediaUriUtils.getMediaUriFromPath(context, item.path), true)
                                        }
                                    } else if (mimeType.contains("video")) {
                                        // Videos skip cropping and are stored with type 1, against
                                        // type 0 for cropped images.
                                        this.setPhotoBean(pendingIndex, ProfilePhotoCellBean().apply {
                                            url = item.path
                                            mime_type = item.mimeType
                                            type = 1
                                            index = pendingIndex
                                        })
                                        val path_or_uri = item.path
                                        val view = photoViews[pendingIndex]
                                        view.loadImage(context, path_or_uri)
                                        // Shows the video badge, which onViewCreated sets from
                                        // type == 1 for saved media.
                                        videoTypeViews[pendingIndex].show(true)
                                        this.updateDeleteButtons()
                                        uploadPhoto(pendingIndex)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = getUser()

        val mediaList = user.mediaList.orEmpty()
        bindingP.photos.apply {
            fragmentManager = childFragmentManager
            // Media beyond the number of photo cells is skipped, so a list longer than the grid
            // shows only its first photoViews.size items.
            mediaList.forEachIndexed { index, data ->
                ProfilePhotoCellBean()
                if (index in 0 until photoViews.size) {
                    val view = photoViews[index] as AppCompatImageView
                    // The bean kept in the view tag holds the url, type and privacy flag of each
                    // cell.
                    view.tag = ProfilePhotoCellBean().apply {
                        url = data.url
                        type = data.type
                        set_private(data.isPrivate)
                    }
                    photoViews[index].loadImage(
                            context,
                            data.imageUrl,
                            blurRadius = if (data.isPrivate == 1)
                                if (data.type == 1) 100 else 40
                            else
                                0
                    )
                    videoTypeViews[index].show(data.type == 1)
                }
            }
            updateDeleteButtons()
        }

        updateSign()

        bindingP.nickname.also {
            it.bindLabel(getString(R.string.profile_fbls_edit_nickname), user.nickname) {
                EditNicknameFbDialog {
                    bindingP.nickname.getLabelContentView().text = user.nickname
                }.show(
                        childFragmentManager, "javaClass"
                )
            }
        }

        bindingP.birthday.also {
            // Birthday is held in seconds; multiplying by 1000L turns it into milliseconds using
            // Long arithmetic.
            val birthday = DateUtil.longToDate(user.birthday * 1000L)
            it.bindLabel(getString(R.string.profile_fbls_edit_birthday), birthday) {
                // The dialog starts from the saved date as yyyy-MM-dd. Its callback gets month,
                // day and year and shows them as zero-padded day/month/year, so month 3, day 5,
                // year 1990 shows "05/03/1990".
                FbBirthDialog(DateUtil.longToDate(user.birthday * 1000L, "yyyy-MM-dd"), { month, day, year ->
                    bindingP.birthday.getLabelContentView().text = "${if (day < 10) "0$day" else day}/${if (month < 10) "0$month" else month}/${year}"
                }, {}).show(childFragmentManager, "javaClass")
            }
        }

        bindingP.gender.also {
            // Gender code 1 shows Male and 2 shows Female; any other value, including 0, shows
            // Non-binary.
            it.bindLabel(getString(R.string.profile_fbls_edit_gender), when (user.gender) {
                1 -> "Male"
                2 -> "Female"
                else -> "Non-binary"
            }) {
                FbGenderDialog {
                    // Re-reads gender from the user object captured at view creation, the same
                    // mapping as the initial label.
                    bindingP.gender.getLabelContentView().text = when (user.gender) {
                        1 -> "Male"
                        2 -> "Female"
                        else -> "Non-binary"
                    }
                }.show(childFragmentManager, "javaClass")
            }
        }

        updateInterests()

        // On each grid change, FbProfileParams is refilled from its cache, marked as the Photo
        // step with the new media list, and sent through the view model.
        bindingP.photos.setAutoSaveCallback { updateList ->
            FbProfileParams.get().apply {
                resetByCache()
                step = FbProfileSettingStep.Photo
                media_list = updateList
                viewModel.updateProfileSetting(this)
            }
        }

        bindingP.bioLayout.clickWithTrigger {
            FbEditSignDialog {
                updateSign()
            }.show(childFragmentManager, "javaClass")
        }

        bindingP.interestsLayout.setOnClickListener(FragmentClickListener(this, 1))
    }

    /**
     * Null or empty tags show the default placeholder text in place of the interest chips;
     * otherwise the chips show each tag without single-line width wrapping. The two views are
     * always toggled so that just one is visible.
     */
    private fun updateInterests() {
        val user = getUser()
        if (user.tags.isNullOrEmpty()) {
            bindingP.defaultTag.setText(getText(R.string.text_profile_interests_def))
            bindingP.defaultTag.show(true)
            bindingP.interests.show(false)
        } else {
            bindingP.interests.setDataSource(user.tags.orEmpty(), textColorRes = R.color.color_d9d9d9)
            bindingP.interests.setIsSingleLineWrapWidth(false)
            bindingP.defaultTag.show(false)
            bindingP.interests.show(true)
        }
    }

}
