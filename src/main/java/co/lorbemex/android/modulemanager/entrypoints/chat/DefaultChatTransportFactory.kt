/*
 * A singleton ChatTransportFactory that reports the type "default_chat" and version "N/A"; each
 * createChatTransport call builds a new DefaultChatTransport that holds only the logger.
 */
package co.lorbemex.android.modulemanager.entrypoints.chat

import android.content.Context

import co.lorbemex.android.modulemanager.common.chat.ChatAccessTokenFetcher
import co.lorbemex.android.modulemanager.common.chat.TaskVaMessageFetcher
import co.lorbemex.android.modulemanager.entrypoints.log.Logger

internal object DefaultChatTransportFactory : ChatTransportFactory {
    private val transportType = "default_chat"
    private val transportVersion = "N/A"

    /**
     * T is inferred from the listener's message type, but the listener, channel, region, fetchers
     * and context are all ignored, so the returned transport has nothing to report messages or
     * state changes to.
     */
    override fun <T : ChatMessage> createChatTransport(
        context: Context,
        channelId: String,
        region: String?,
        chatTransportListener: ChatTransportListener<T>,
        chatAccessTokenFetcher: ChatAccessTokenFetcher,
        taskVaMessageFetcher: TaskVaMessageFetcher,
        logger: Logger
    ): DefaultChatTransport<T> =
        DefaultChatTransport(logger)

    override fun getTransportType(): String? {
        return transportType
    }

    override fun getTransportVersion(): String? {
        return transportVersion
    }
}
