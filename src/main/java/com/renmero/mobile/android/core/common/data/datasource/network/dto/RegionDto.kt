/*
 * Serializable network payload that links a region id to a retailer's own region id and name.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegionDto(val regionId: String, val retailerRegionId: String, val retailerRegionName: String)
