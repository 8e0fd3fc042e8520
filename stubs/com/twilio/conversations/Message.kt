// Stand-in for the Twilio Conversations SDK's Message (com.twilio:conversations-android is not served).
// Not the project's own code.
package com.twilio.conversations

import java.util.Date

class Message(
    val sid: String,
    val author: String,
    val body: String,
    val messageIndex: Long,
    val dateCreatedAsDate: Date? = Date()
) {
    val dateCreated: String? get() = dateCreatedAsDate?.toString()

    enum class UpdateReason
}
