/*
 * Describes a serializable list of servers, each with a URL, banner identifiers and optional
 * flags.
 */
package com.renmero.mobile.android.lib.webservices.server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ServersDto(
    val servers: List<ServerDto>,
) {
    /**
     * The JSON key "default" maps to isDefault, and apiKey and both flags may be null.
     */
    @Serializable
    data class ServerDto(
        val name: String,
        val url: String,
        val bannerId: String,
        val retailerBannerId: String,
        val retailerBannerName: String,
        @SerialName("default") val isDefault: Boolean?,
        val apiKey: String?,
        val allowSwitchEnvironment: Boolean?,
    )
}
