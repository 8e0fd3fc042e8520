/*
 * Server configuration for the Branch environment whose URL can be overridden at runtime: the
 * override lives in preferenceStore.sessionIdValue, is read once into currentUrl at construction,
 * and setName updates both. url falls back to defaultUrl while no override exists, and uri parses
 * url, yielding null on bad syntax.
 */
package com.renmero.mobile.android.lib.webservices.server

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import timber.log.Timber
import java.net.URI
import java.net.URISyntaxException

data class BranchServerEnvironment(val preferenceStore: AppPreferences) : ServerConfig {

    private val defaultUrl = "https://branch.example/"
    /**
     * Only preferenceStore is a constructor property, so the data-class equals and hashCode ignore
     * this mutable URL.
     */
    private var currentUrl = preferenceStore.sessionIdValue

    override val name = "Branch"
    override val host = "439caf8d-c672-4596-b3c3-9d3bde5c980b"
    override val isSecure = true
    override val isDefault = false
    override val path: String? = null

    override val bannerId = "eyJleHBpcmVzIjogIjQ2NzM3NjQ1MzQiLCAidXNlciI6ICJtb2JpbGVvc3AifQ=="
    /** The access policy header carries the banner id; the access signature header carries the secret as stored. */
    val accessPolicy get() = bannerId
    /**
     * Being a getter, it reads encryptedSecret at call time even though that property is declared
     * below.
     */
    val accessSignature get() = encryptedSecret
    val encryptedSecret =
        "FYFE6YBa3rvb5W9YSSwAi+hNXqiuk4/2gFa2iezvZmuzq/7KSUNMnnnu1yq9Giai9Jib6Zuge1mOtwyC5xk5tacgxmDi1gOzAeDfh2LL+D+BLZTPI6GHFvEfiwQ0pILhsN89bR9Gd5hi+4VninXFaJ+BsUt+RKZblCdwIbLuAdSM+biTH3veF635qun2f90bSOQdLwLCVB9AGsaeVBqGmdf9590QICwK9YSCBlCT7nL3L8EtUwaKrlrpcp+u454YO6PApPOmXchvgIoypEIIfeBOAhIAQ1OIYkOTMickHbYwXclMN5e1HUioxJfXe9D1sNYLTjNQvRUdDotBF8/aTw=="

    override fun setName(newUrl: String) {
        Timber.e("New URL for branch server: $newUrl")
        preferenceStore.sessionIdValue = newUrl
        currentUrl = newUrl
    }

    override val uri: URI?
        get() = try {
            URI(url)
        } catch (e: URISyntaxException) {
            Timber.d(e, "URI syntax exception for configured server URL")
            null
        }

    /**
     * A change to sessionIdValue made other than through setName is not seen here until a new
     * instance is built.
     */
    override val url: String
        get() = currentUrl ?: defaultUrl

    override val isEnabled = false
    override val retailerBannerIdKey = "branchRetailerBannerId"
    override val retailerBannerNameKey = "branchRetailerBannerName"
}
