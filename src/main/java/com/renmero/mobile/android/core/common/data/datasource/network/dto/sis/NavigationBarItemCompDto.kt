/*
 * Describes one navigation bar entry, whose optional navigationBarItems list holds child entries
 * of this same type, so entries can nest to any depth.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarItemCompDto(
    val id: String,
    val name: String,
    val label: String,
    val targetUri: String?,
    val destinationLinkType: String?,
    val navigationBarItems: List<NavigationBarItemCompDto>?,
)
