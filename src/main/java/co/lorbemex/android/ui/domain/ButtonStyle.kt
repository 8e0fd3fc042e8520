/*
 * Button style read from serialized keys, with the same color, corner radius, border and font
 * fields as the agent message style.
 */
package co.lorbemex.android.ui.domain

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.modulemanager.common.ui.domain.FontStyle

/**
 * Corner radius is kept as a string, and every field defaults to null.
 */
data class ButtonStyle(
        @SerializedName("background_color_reference")
        var backgroundColor: String? = null,
        @SerializedName("corner_radius")
        var cornerRadius: String? = null,
        @SerializedName("border")
        var border: BorderStyle? = null,
        @SerializedName("font")
        var font: FontStyle? = null
)
