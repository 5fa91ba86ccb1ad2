package pages

/** Page ids sent as "from" with the privacy dialog (route 1007); no number in the tree, chosen here. */
object Tab4PageId {
    /** The matched card in a chat (ConnectFbProvider). */
    const val GIRL_PRIVACY_DIALOG = 1
}
