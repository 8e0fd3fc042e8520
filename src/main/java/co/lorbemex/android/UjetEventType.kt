package co.lorbemex.android

/**
 * Events reported to the [UjetEventListener]; [value] is the event_name sent with the event data.
 */
enum class UjetEventType(val value: String) {
    SessionCreated("session_created"),
    SessionResumed("session_resumed"),
    SessionEnded("session_ended"),
    SdkTerminated("sdk_terminated"),
    MessageLinkClicked("message_link_clicked"),
    EmailClicked("email_clicked"),
    EmailSubmitted("email_submitted")
}
