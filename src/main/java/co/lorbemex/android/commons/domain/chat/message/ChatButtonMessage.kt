/*
 * Holds one chat button as decoded from serialized data. Each field maps to a named key and may be
 * absent. The class is Serializable, so a button can be passed along whole.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.libs.uson.SerializedName

import java.io.Serializable

data class ChatButtonMessage(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("action")
    val action: String? = null,
    @field:SerializedName("link")
    val link: String? = null,
    @field:SerializedName("event_params")
    val eventParams: HashMap<String, Any>? = null
) : Serializable
