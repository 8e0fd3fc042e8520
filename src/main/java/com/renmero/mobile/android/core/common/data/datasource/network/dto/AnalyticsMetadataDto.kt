/*
 * Serializable analytics metadata whose fields are all nullable, including the nested campaign
 * data.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * UUID has no built-in serializer, so the format must register a contextual one for pageViewId.
 */
@Serializable
data class AnalyticsMetadataDto(
    val itemListName: String?,
    val featured: AnalyticsCampaignDto?,
    val favorite: Boolean?,
    @Contextual
    val pageViewId: UUID?,
    val pageType: String?,
)
