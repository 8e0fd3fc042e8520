package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

/**
 * One recipes component on the shop's home page; homePageEntity says what a tap opens.
 */
@Serializable
data class HomePageComponentDto(
    val id: String,
    val title: String,
    val image: RecipesImageDto,
    val homePageEntity: HomePageEntityDto,
    val description: String?,
)
