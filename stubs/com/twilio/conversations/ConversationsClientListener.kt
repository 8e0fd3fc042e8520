// Stand-in for the Twilio Conversations SDK's ConversationsClientListener (com.twilio:conversations-android is not
// served).
// Not the project's own code.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation)

    fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason)

    fun onConversationDeleted(conversation: Conversation)

    fun onConversationSynchronizationChange(conversation: Conversation)

    fun onError(errorInfo: ErrorInfo)

    fun onUserUpdated(user: User, updateReason: User.UpdateReason)

    fun onUserSubscribed(user: User)

    fun onUserUnsubscribed(user: User)

    fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus)

    fun onNewMessageNotification(channelSid: String, messageSid: String, messageIndex: Long)

    fun onAddedToConversationNotification(conversationSid: String)

    fun onRemovedFromConversationNotification(conversationSid: String)

    fun onNotificationSubscribed()

    fun onNotificationFailed(errorInfo: ErrorInfo)

    fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState)

    fun onTokenExpired()

    fun onTokenAboutToExpire()
}
