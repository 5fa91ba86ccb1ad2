package app.oblaro.callbacks

import com.dalravia.lib.common.comentity.FbMediaEntity

/** What a discover card reports to its page (OblaRoFragment): its buttons, greetings and media changes. */
interface MediaChangeListener {
    /** Pass button. */
    fun onActionClick()
    /** Flash-chat button. */
    fun onChat()
    /** An ice-breaker emoji. */
    fun onSendGreetChat(content: String)
    /** "Go to chat" of a match / ice-breaker card. */
    fun onGoToChat()
    /** Tap on the card's user or sign. */
    fun onOtherProfilePage()
    /** Like button. */
    fun checkVipThenRoute()
    /** The card at itemPosition now shows mediaEntity. */
    fun onItemMediaChanged(itemPosition: Int, mediaEntity: FbMediaEntity)
}
