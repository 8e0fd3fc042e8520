/*
 * Serializable payload holding a title and its list of home page components.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeComponentsOnHomePageDto(
    val title: String,
    val homePageComponents: List<HomePageComponentDto>,
)
