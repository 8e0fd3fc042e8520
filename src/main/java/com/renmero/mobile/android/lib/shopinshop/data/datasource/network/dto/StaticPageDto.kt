/*
 * Describes a page payload decoded with kotlinx.serialization as a list of component items plus
 * four optional maps of components, each keyed by a string.
 */
package com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.ComponentItemCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridContainerCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.HeroImageCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.NavigationBarCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.RichTextCompDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class StaticPageDto(
    val id: String,
    val name: String,
    val componentItems: List<ComponentItemCompDto>?,
    @Contextual val heroImageContainers: Map<String, HeroImageCompDto>?,
    @Contextual val gridContainers: Map<String, GridContainerCompDto>?,
    @Contextual val navigationBars: Map<String, NavigationBarCompDto>?,
    @Contextual val richTextComponents: Map<String, RichTextCompDto>?,
)
