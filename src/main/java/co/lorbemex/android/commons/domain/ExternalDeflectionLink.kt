package co.lorbemex.android.commons.domain

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

/**
 * One external deflection link of a menu: a web page the user is sent to instead of a channel.
 * LoadingStatePresenter reads its second, third and fifth components as the shown flag, the
 * deflection type and the URL, so keep this order.
 */
data class ExternalDeflectionLink(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("deflection_type") val deflectionType: String? = null,
    @SerializedName("mobile_icon_id") val mobileIconId: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("call_to_action") val callToAction: String? = null,
    @SerializedName("display_name") val displayName: String? = null
) : Serializable
