/*
 * Models one timestamped entry: its content body, the sender's role string and sender user data,
 * all nullable.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.domain.chat.message.ChatMessageContent
import co.lorbemex.android.commons.libs.uson.SerializedName

data class Entries(
    @SerializedName("timestamp")
    var timestamp: Long? = null,
    @SerializedName("body")
    var body: ChatMessageContent? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("user_data")
    var userData: UserData? = null
)
