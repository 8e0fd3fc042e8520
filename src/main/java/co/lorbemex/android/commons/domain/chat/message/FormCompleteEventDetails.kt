package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Represents the details object in a FormCompleteEventData object.
 */
data class FormCompleteEventDetails(
    @SerializedName("error_code")
    val errorCode: String? = null,
    @SerializedName("message")
    val message: String? = null
)
