package co.lorbemex.android.api.response

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * An error body from the API: its message.
 */
internal class MessageResponse {
    @SerializedName("message")
    var message: String? = null
    @SerializedName("type")
    var type: String? = null
}
