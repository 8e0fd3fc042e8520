/*
 * Holds the body for starting a chat: a nested Chat with menu, greeting, language, ticket and
 * custom data, plus verifiable and cobrowsable flags. The outer fields are private and set through
 * setChat, setVerifiable and setCobrowsable, while the nested classes expose public vars.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class ChatCreateRequest {

    @SerializedName("chat")
    private var chat: Chat? = null

    @SerializedName("verifiable")
    private var verifiable: Boolean = false

    @SerializedName("cobrowsable")
    private var cobrowsable: Boolean = false

    class Chat {

        @SerializedName("menu_id")
        var menuId: Int = 0

        @SerializedName("greeting")
        var greeting: String? = null

        @SerializedName("lang")
        var language: String? = null

        @SerializedName("ticket_id")
        var ticketId: String? = null

        @SerializedName("custom_data")
        var customData: CustomData = CustomData()

        override fun toString(): String {
            // Leaves out greeting and customData.
            return "Chat{" +
                    "menuId=" + this.menuId +
                    ", language='" + this.language + '\'' +
                    ", ticketId='" + this.ticketId + '\'' +
                    '}'
        }
    }

    class CustomData {

        @SerializedName("signed")
        var signedCustomData: String? = null

        @SerializedName("unsigned")
        var unsignedCustomData: Map<String, Map<String, Any>>? = null
    }

    fun setChat(chat: Chat?) {
        this.chat = chat
    }

    fun setVerifiable(verifiable: Boolean) {
        this.verifiable = verifiable
    }

    fun setCobrowsable(cobrowsable: Boolean) {
        this.cobrowsable = cobrowsable
    }

    override fun toString(): String {
        // cobrowsable is not part of this text, so two requests that differ only in that flag
        // print the same.
        return "ChatCreateRequest{" +
                "chat=" + chat +
                ", verifiable=" + verifiable +
                '}'
    }
}
