package app.codes

/**
 * Types of IM system pushes (SysPushFbEntity.pushType): the five the IM listener takes as AesConfig.configInt13..17,
 * named by what the listener does with each (1: likes tab flag and likes reminder, 2/3: visitor notices with the
 * profile's flag, 4: list counts refreshed, 5: flash chat page).
 */
object FbImMsgTxEntity {
    /** Someone liked the user (route 21). */
    @JvmField val msg_wlm_item6 = AesConfig.configInt13
    /** Visitor (route 18). */
    @JvmField val msg_lion = AesConfig.configInt14
    /** Visitor, second kind (route 18). */
    @JvmField val msg_lion2 = AesConfig.configInt15
    /** New match (chat with the matched user). */
    @JvmField val msg_flag = AesConfig.configInt16
    /** Flash chat: the banner opens the chat with the pusher. */
    @JvmField val msg_wlm_item_vlvc = AesConfig.configInt17
}
