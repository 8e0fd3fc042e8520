/*
 * Back button style read from serialized keys, visible by default and with no image.
 */
package co.lorbemex.android.ui.domain

import co.lorbemex.android.commons.libs.uson.SerializedName

data class BackButtonStyle(
        @SerializedName("visible")
        var visible: Boolean? = true,
        @SerializedName("image_reference")
        var image: String? = null
)
