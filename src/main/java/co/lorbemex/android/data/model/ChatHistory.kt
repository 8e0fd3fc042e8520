/*
 * Wraps one page of chat history: the chat interactions plus the pagination data returned with
 * them.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

internal data class ChatHistory @JvmOverloads constructor(
    @SerializedName("chats") var chats: List<ChatInteraction>? = null,
    @SerializedName("pagination") var pagination: Pagination? = null
)
