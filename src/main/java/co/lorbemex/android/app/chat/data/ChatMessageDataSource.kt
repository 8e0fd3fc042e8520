package co.lorbemex.android.app.chat.data

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

/**
 * The chat messages in display order, as the chat adapter reads them.
 */
interface ChatMessageDataSource {
    var ready: Boolean
    val count: Int
    val hasMultipleAgents: Boolean

    fun clear()
    fun getMessageAt(index: Int): ChatMessage?
    fun setListener(listener: ChatMessageChangeListener?)
}
