package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Represents the data object in a FormCompleteEvent object.
 */
data class FormCompleteEventData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("smart_action_id")
    val smartActionId: Int? = null,
    @SerializedName("details")
    val details: FormCompleteEventDetails? = null
)
