/*
 * Server configuration for a user-chosen custom machine: setName persists the URL in
 * preferenceStore.regionCode, and url re-reads it on every access, so changes take effect without
 * rebuilding the object. uri parses the resolved url and yields null on bad syntax.
 */
package com.renmero.mobile.android.lib.webservices.server

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import timber.log.Timber
import java.net.URI
import java.net.URISyntaxException

data class CustomServerEnvironment(val preferenceStore: AppPreferences) : ServerConfig {

    override val name = "Custom machine"
    override val host = "928c1a56-99a4-498a-a0e1-60fa8cbbc47e"
    override val isSecure = true
    override val isDefault = false
    override val isEnabled = false
    override val retailerBannerIdKey = "retailerBannerId"
    override val retailerBannerNameKey = "retailerBannerName"
    override val path: String? = null

    companion object

    private val defaultUrl = "https://localhost:8443/v1/"

    override val url: String
        get() {
            val authToken = preferenceStore.regionCode
            // A null or empty stored value means no custom URL has been set, so url resolves to
            // defaultUrl.
            if (authToken.isNullOrEmpty()) {
                return defaultUrl
            } else {
                return try {
                    // The stored text is only validated and then returned as written; a value such
                    // as "not a uri", which contains spaces, fails parsing and falls back to
                    // defaultUrl.
                    URI(authToken).toString()
                } catch (e: URISyntaxException) {
                    defaultUrl
                }
            }
        }

    override fun setName(newUrl: String) {
        Timber.e("New URL for custom server: $newUrl")
        preferenceStore.regionCode = newUrl
    }

    override val uri: URI?
        get() = try {
            URI(url)
        } catch (e: URISyntaxException) {
            Timber.d(e, "URI syntax exception for configured server URL")
            null
        }
}
