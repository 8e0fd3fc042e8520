// Stand-in for the Twilio Conversations SDK's Kotlin message builder (com.twilio:conversations-android is not served):
// sets the body on the builder that Conversation.prepareMessage() returns.
// Not the project's own code.
package com.twilio.conversations.extensions

import com.twilio.conversations.Conversation

class MessageBuilder(private val builder: Conversation.MessageBuilder) {
    var body: String? = null

    fun build(): Conversation.UnsentMessage? = builder.setBody(body).build()
}
