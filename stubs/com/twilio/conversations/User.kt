// Stand-in for the Twilio Conversations SDK's User (com.twilio:conversations-android is not served).
// Not the project's own code.
package com.twilio.conversations

class User(val identity: String?) {
    enum class UpdateReason
}
