/*
 * Serializable settings section: groups, footers, optional title and header texts, a
 * retailer-managed flag and an optional external management URL.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SectionDto(
    val id: String,
    val titleText: String?,
    val headerText: String?,
    val isRetailerManaged: Boolean,
    val externalManagementUrl: String?,
    val groups: List<GroupDto>,
    val footers: List<FooterDto>,
)
