/*
 * Describes a navigation bar decoded with kotlinx.serialization, with its top-level items kept in
 * the order they arrive.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarCompDto(
    val id: String,
    val name: String,
    val navigationBarItems: List<NavigationBarItemCompDto>,
)
