/*
 * Describes one content card button, with its title, style, auto-reply flag, link and event
 * parameters, all nullable with null defaults.
 */
package co.lorbemex.android.commons.domain.chat

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable
import java.util.HashMap

data class ContentCardButton(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("style")
    val style: String? = null,
    @SerializedName("auto_reply")
    val autoReply: Boolean? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("event_params")
    val eventParams: HashMap<String, Any?>? = null
) : Serializable
