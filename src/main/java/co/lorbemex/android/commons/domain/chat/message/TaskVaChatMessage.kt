package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * The reply to an end user message sent to the chat's task virtual agent: the stored message's id.
 */
class TaskVaChatMessage {
    @SerializedName("id")
    var id: Int? = null
}
