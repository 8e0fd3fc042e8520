/*
 * Carries a decoded category with its component item list, plus hero images, grid containers and
 * optional navigation bars and rich text, each in maps keyed by string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class SisCategoryCompDto(
    val id: String,
    val name: String,
    val componentItems: List<ComponentItemCompDto>,
    val heroImageContainers: Map<String, HeroImageCompDto>,
    val gridContainers: Map<String, GridContainerCompDto>,
    val label: String?,
    val navigationBars: Map<String, NavigationBarCompDto>?,
    val richTextComponents: Map<String, RichTextCompDto>?,
)
