// Stand-in for the Twilio Conversations SDK's ErrorReason (com.twilio:conversations-android is not served): the reasons
// that the code of this tree tags its errors with.
// Not the project's own code.
package com.twilio.util

enum class ErrorReason(val value: Int) {
    ContentTemplatesFetchError(1)
}
