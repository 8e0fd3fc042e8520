/*
 * Describes a web form shown in chat, with identifiers fixed at construction and mutable
 * signature, completion and status.
 */
package co.lorbemex.android.commons.domain.chat

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

data class WebForm(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("external_form_id")
    val externalFormId: String? = null,
    @SerializedName("smart_action_id")
    val smartActionId: Int? = null,
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore signature,
     * isCompleted and status.
     */
    var signature: String? = null

    var isCompleted = false
    var status: String = ""
}
