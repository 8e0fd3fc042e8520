package co.lorbemex.android.api.response

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Where and with which form fields an upload goes straight to storage.
 */
class PresignedPost {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("fields")
    var fields: Map<String, String> = emptyMap()
}
