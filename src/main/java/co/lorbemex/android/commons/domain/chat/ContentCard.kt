/*
 * Holds a chat card's text, images, link, buttons and event parameters, each nullable with a null
 * default, and is Java-serializable.
 */
package co.lorbemex.android.commons.domain.chat

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * eventParams is typed as HashMap, which is Serializable, but serialization still fails if any
 * stored value is not.
 */
data class ContentCard(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("buttons")
    val buttons: List<ContentCardButton>? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("event_params")
    val eventParams: HashMap<String, Any?>? = null
) : Serializable
