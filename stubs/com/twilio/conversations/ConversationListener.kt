// Stand-in for the Twilio Conversations SDK's ConversationListener (com.twilio:conversations-android is not served).
// Not the project's own code.
package com.twilio.conversations

interface ConversationListener {
    fun onMessageAdded(message: Message)

    fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason)

    fun onMessageDeleted(message: Message)

    fun onParticipantAdded(participant: Participant)

    fun onParticipantUpdated(participant: Participant, updateReason: Participant.UpdateReason)

    fun onParticipantDeleted(participant: Participant)

    fun onTypingStarted(conversation: Conversation, participant: Participant)

    fun onTypingEnded(conversation: Conversation, participant: Participant)

    fun onSynchronizationChanged(conversation: Conversation)
}
