package app.privacy.listeners

import com.dalravia.lib.common.comentity.FbMediaEntity

/** What a private media tile (UserPrivacyItemView) asks of its list screen. */
interface MediaActionCallback {
    /** The add tile (placeholder row) was tapped. */
    fun openGalleryPicker()

    /** A tile's check mark flipped; data.isSelect holds the new state. */
    fun onItemSelectChanged(data: FbMediaEntity)

    /** A media tile was tapped. */
    fun onItemPreview(data: FbMediaEntity)
}
