/*
 * Serializable holder for an optional hero image and an optional list of subcategories; EventDto
 * nests it as its required content field.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.HeroImageDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubCategoryDto
import kotlinx.serialization.Serializable

@Serializable
data class ContentDto(
    val heroImage: HeroImageDto?,
    val subCategories: List<SubCategoryDto>?
)
