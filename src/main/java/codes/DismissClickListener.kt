package codes

/** Picker kinds of the chat's media picker (FbPrivacyPlugin); no number in the tree, chosen here. */
object DismissClickListener {
    /** privacy/mediafiles "from" of the chat's private-album plugin: not the list's own (AppConst.typeOfPrivacy), so the list opens for a result. */
    const val PRIVACY_ALBUM = 2
}
