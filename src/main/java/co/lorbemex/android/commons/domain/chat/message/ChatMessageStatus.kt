/*
 * Lists the delivery states an outgoing chat message can be in: sending, sent, resent or failed.
 */
package co.lorbemex.android.commons.domain.chat.message

enum class ChatMessageStatus {
    Sending,
    Sent,
    Resent,
    Failed
}
