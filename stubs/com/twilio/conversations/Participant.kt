// Stand-in for the Twilio Conversations SDK's Participant (com.twilio:conversations-android is not served): one member
// of a conversation, known by its identity, with its attributes.
// Not the project's own code.
package com.twilio.conversations

class Participant(val identity: String?) {
    private var attributes: Attributes? = null

    /**
     * Stores the attributes here; no server is reached, so the listener hears success at once.
     */
    fun setAttributes(attributes: Attributes, listener: StatusListener) {
        this.attributes = attributes
        listener.onSuccess()
    }

    enum class UpdateReason
}
