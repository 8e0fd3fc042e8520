/*
 * Serializable advert destination: an optional link, retailer product IDs and a target type.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdTarget(
    val link: String?,
    val retailerProductIds: List<String>,
    val type: TargetType,
) {
    public companion object
}
