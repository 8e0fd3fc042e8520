package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Represents form complete event object.
 *
 * Field names and type of them in this class are matched with API spec.
 */
data class FormCompleteEvent(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("data")
    val data: FormCompleteEventData? = null
)
