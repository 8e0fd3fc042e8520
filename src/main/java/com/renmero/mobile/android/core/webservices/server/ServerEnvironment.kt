package com.renmero.mobile.android.core.webservices.server

import java.net.URI

interface ServerEnvironment {
    val key: String
    val name: String
    val title: String
    val url: String
    val uri: URI
    val description: String?
    val version: String?
    val isDefault: Boolean
    val isSelected: Boolean
    val isEnabled: Boolean

    /** The banner (retailer) id this environment serves; web analytics events carry it. */
    val bannerId: String

    /**
     * The only mutator declared here; url is read-only to callers but can still change through
     * this.
     */
    fun setUrl(newUrl: String)
}
