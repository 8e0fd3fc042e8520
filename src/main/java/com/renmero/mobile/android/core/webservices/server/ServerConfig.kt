package com.renmero.mobile.android.core.webservices.server

import java.net.URI

/**
 * One server environment the app can talk to. Every property is read-only; [setName] takes a new
 * URL for the environments that allow one (the others only log it).
 */
interface ServerConfig {
    val name: String

    fun setName(newUrl: String)

    val isEnabled: Boolean

    val path: String?

    val isDefault: Boolean

    val url: String

    val uri: URI?

    val host: String

    val isSecure: Boolean

    val retailerBannerIdKey: String

    val retailerBannerNameKey: String

    /** Only the environments read from the server list carry a banner id. */
    val bannerId: String?
        get() = null

    /** The retailer name of this environment's banner; only the environments read from the server list carry one. */
    val retailerName: String?
        get() = null

    /** Only the environments read from the server list carry an API key. */
    val apiKey: String?
        get() = null

    /** The default server is the production one; any other is a development server. */
    val isDevelopment: Boolean
        get() = !isDefault

    fun isProduction(): Boolean = isDefault
}
