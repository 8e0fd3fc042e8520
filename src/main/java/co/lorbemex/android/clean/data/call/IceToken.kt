package co.lorbemex.android.clean.data.call

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.commons.libs.uson.Uson

/**
 * An ICE server of the call transport (urls with their credentials), as the ice_tokens endpoint
 * returns it; the connectivity test gets it back as JSON text.
 */
class IceToken(
    @SerializedName("urls")
    val urls: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("credential")
    val credential: String? = null
) {
    fun toJson(): String = Uson.getInstance().serialize(this)
}
