/*
 * Declares the calls the chat screen makes on a chat session: sending prepared or typed messages,
 * starting, ending and retrying the connection, marking messages read, and storing a draft and
 * customer name.
 */
package co.lorbemex.android.app.chat

import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage

interface ChatServiceInteractor {
    val chatId: String?

    fun sendChatMessage(sendableMessage: SendableChatMessage?): Boolean

    fun isMessageSendable(text: String): Boolean

    fun sendTextMessage(text: String)

    fun startChat()

    fun endChat()

    val isConnected: Boolean

    fun retryConnection()

    fun clearHistory()

    fun markMessageRead(lastDisplayPosition: Int)

    fun isChatActive(): Boolean

    fun setDraftMessage(draftMessage: String)

    fun setCustomerName(customerName: String)
}
