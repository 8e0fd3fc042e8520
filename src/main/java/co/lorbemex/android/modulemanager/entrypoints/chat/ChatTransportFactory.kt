/*
 * Contract for building a chat transport for one channel, typed by the ChatMessage subtype it
 * sends, and for reporting the transport's type and version.
 */
package co.lorbemex.android.modulemanager.entrypoints.chat

import android.content.Context

import co.lorbemex.android.modulemanager.common.chat.ChatAccessTokenFetcher
import co.lorbemex.android.modulemanager.common.chat.TaskVaMessageFetcher
import co.lorbemex.android.modulemanager.entrypoints.log.Logger

interface ChatTransportFactory {

    fun <T : ChatMessage> createChatTransport(
        context: Context,
        channelId: String,
        region: String?,
        chatTransportListener: ChatTransportListener<T>,
        chatAccessTokenFetcher: ChatAccessTokenFetcher,
        taskVaMessageFetcher: TaskVaMessageFetcher,
        logger: Logger
    ): ChatTransport<T>

    /**
     * The nullable results let an implementation report no type or version.
     */
    fun getTransportType(): String?

    fun getTransportVersion(): String?
}
