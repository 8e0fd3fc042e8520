/*
 * Immutable server configuration built from constructor values, where several ServerConfig members
 * reuse other fields: host equals bannerId, path equals apiKey and isEnabled equals
 * allowSwitchEnvironment. uri parses url and yields null on bad syntax.
 */
package com.renmero.mobile.android.lib.webservices.server

import com.renmero.mobile.android.core.webservices.server.ServerConfig
import timber.log.Timber
import java.net.URI
import java.net.URISyntaxException

data class ConfigServerEnvironment(
    override val name: String,
    override val url: String,
    override val bannerId: String,
    override val isDefault: Boolean,
    val retailerBannerId: String,
    val retailerBannerName: String,
    override val apiKey: String?,
    val allowSwitchEnvironment: Boolean
) : ServerConfig {

    override val uri: URI?
        get() = try {
            URI(url)
        } catch (e: URISyntaxException) {
            Timber.d(e, "URI syntax exception for configured server URL")
            null
        }

    override val host = bannerId
    /**
     * The only mutable member; it starts false and nothing in this class sets it.
     */
    override var isSecure = false
    override val path = apiKey
    override val isEnabled = allowSwitchEnvironment
    override val retailerBannerIdKey = retailerBannerId
    override val retailerBannerNameKey = retailerBannerName
    override val retailerName get() = retailerBannerName

    override fun setName(newUrl: String) {
        // URL overrides are not supported here, so the call only logs and url keeps its
        // constructed value.
        Timber.e("Override URL unsupported on config server!")
    }
}
