/*
 * Display data for one info card: an icon resource, a title, an optional description and a tag.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

data class RecipeInfoCardModel(
    val iconResId: Int,
    val title: String,
    val description: String?,
    val tag: String
)
