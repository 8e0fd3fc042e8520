/*
 * Builds Twilio Conversations chat transports for the module manager's chat entry point and
 * reports which transport type and SDK version it provides. As a singleton object it computes both
 * identifying values once. createChatTransport builds a new TwilioChatTransport from the context,
 * channel id, listener, token fetcher, message fetcher and logger on every call.
 */
package co.lorbemex.android.twilio_chat

import android.content.Context
import co.lorbemex.android.modulemanager.common.chat.ChatAccessTokenFetcher
import co.lorbemex.android.modulemanager.common.chat.TaskVaMessageFetcher
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatMessage
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportListener
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import com.twilio.conversations.ConversationsClient

/**
 *  Implementation of [ChatTransportFactory] for Twilio Conversations API.
 */
object TwilioChatTransportFactory : ChatTransportFactory {

    private val transportType: String = "twilio_conversations"
    /**
     * Read from the Conversations SDK once, when the object is first initialized, so every
     * getTransportVersion call returns that same cached string.
     */
    private val transportVersion: String = ConversationsClient.getSdkVersion()

    override fun <T : ChatMessage> createChatTransport(context: Context,
                                                       channelId: String,
                                                       region: String?,
                                                       chatTransportListener: ChatTransportListener<T>,
                                                       chatAccessTokenFetcher: ChatAccessTokenFetcher,
                                                       taskVaMessageFetcher: TaskVaMessageFetcher,
                                                       logger: Logger): TwilioChatTransport<T> {
        // T carries through to the transport, so the listener receives messages of the caller's
        // own ChatMessage subtype.
        return TwilioChatTransport(
                context,
                channelId,
                chatTransportListener,
                chatAccessTokenFetcher,
                taskVaMessageFetcher,
                logger
        )
    }

    override fun getTransportType(): String = transportType

    override fun getTransportVersion(): String = transportVersion
}
