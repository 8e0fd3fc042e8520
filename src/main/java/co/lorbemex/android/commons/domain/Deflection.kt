package co.lorbemex.android.commons.domain

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * A deflection sent in a chat message: its type ("after_hours", "over_capacity"), the wait
 * estimate in seconds and the options offered instead.
 */
class Deflection {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("wait_estimation")
    var waitEstimation: Int? = null

    @SerializedName("options")
    var options: Options? = null

    class Options {
        @SerializedName("email")
        var email: Boolean? = null

        @SerializedName("external_deflection_link")
        var externalDeflectionLink: ExternalDeflectionLinkOption? = null
    }

    class ExternalDeflectionLinkOption {
        @SerializedName("enabled")
        var enabled: Boolean? = null

        @SerializedName("deflection_link_rendered")
        var deflectionLinkRendered: List<RenderedLink>? = null
    }

    class RenderedLink {
        @SerializedName("display_name")
        var displayName: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
