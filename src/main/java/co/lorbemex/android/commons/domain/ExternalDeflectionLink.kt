package co.lorbemex.android.commons.domain

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

/**
 * One external deflection link of a menu: a web page the user is sent to instead of a channel.
 */
data class ExternalDeflectionLink(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("url") val url: String? = null,
    @SerializedName("mobile_icon_id") val mobileIconId: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("call_to_action") val callToAction: String? = null,
    @SerializedName("deflection_type") val deflectionType: String? = null
) : Serializable
