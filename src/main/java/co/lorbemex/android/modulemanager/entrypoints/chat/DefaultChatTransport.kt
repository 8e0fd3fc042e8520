/*
 * A ChatTransport, generic over its message type, whose every method only passes one fixed message
 * to logger.d; it keeps no state, so getState always returns DISCONNECTED.
 */
package co.lorbemex.android.modulemanager.entrypoints.chat

import co.lorbemex.android.modulemanager.entrypoints.log.Logger

internal class DefaultChatTransport<T : ChatMessage>(
    private val logger: Logger
) : ChatTransport<T> {

    override fun connect() {
        logger.d(LOG_MESSAGE)
    }

    override fun disconnect() {
        logger.d(LOG_MESSAGE)
    }

    override fun getState(): ChatTransportState {
        logger.d(LOG_MESSAGE)
        return ChatTransportState.DISCONNECTED
    }

    override fun onTypingStarted() {
        logger.d(LOG_MESSAGE)
    }

    override fun onTypingStopped() {
        logger.d(LOG_MESSAGE)
    }

    /**
     * The messages given to send and sendMessagePreview are dropped, because this class holds no
     * listener or channel to pass them to.
     */
    override fun send(chatMessage: T) {
        logger.d(LOG_MESSAGE)
    }

    override fun sendMessagePreview(chatMessage: ChatMessage) {
        logger.d(LOG_MESSAGE)
    }

    companion object {
        private const val LOG_MESSAGE = "This is a placeholder in case of a missing chat transport dependency"
    }
}
