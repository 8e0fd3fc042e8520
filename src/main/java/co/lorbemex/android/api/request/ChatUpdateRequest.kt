/*
 * Wraps a status and a region, either of which may be null, in a Chat object kept under the
 * serialized name chat.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class ChatUpdateRequest(status: String?, region: String?) {

    @SerializedName("chat")
    private var chat: Chat? = Chat(status, region)

    class Chat(
        @SerializedName("status")
        private var status: String?,
        @SerializedName("region")
        private var region: String?
    )
}
