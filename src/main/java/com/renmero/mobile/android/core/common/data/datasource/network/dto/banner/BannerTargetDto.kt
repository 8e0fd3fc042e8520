/*
 * Module-internal serializable banner target, where the link, the type and the list of retailer
 * product ids may each be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.banner

import kotlinx.serialization.Serializable

@Serializable
internal data class BannerTargetDto(
    val link: String?,
    val type: String?,
    val retailerProductIds: List<String>?,
)
