package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * The virtual agent settings of a menu in a language: whether a virtual agent serves it.
 */
class VirtualAgentSettings {
    @SerializedName("enabled")
    var isEnabled: Boolean = false
}
