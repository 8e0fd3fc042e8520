// Stand-in for the Twilio Conversations SDK's ErrorInfo (com.twilio:conversations-android is not served): the code
// and message that its failure callbacks carry.
// Not the project's own code.
package com.twilio.util

class ErrorInfo(val code: Int, val message: String) {
    override fun toString(): String = "ErrorInfo(code=$code, message=$message)"
}
