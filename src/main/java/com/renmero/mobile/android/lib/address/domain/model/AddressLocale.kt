package com.renmero.mobile.android.lib.address.domain.model

/**
 * The display details of a proposition; every field may be missing.
 */
data class AddressLocale(
    val name: String?,
    val shortDescription: String?,
    val iconUrl: String?,
    val darkIconUrl: String?,
    val iconDescription: String?,
)
