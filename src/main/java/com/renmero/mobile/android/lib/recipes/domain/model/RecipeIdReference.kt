package com.renmero.mobile.android.lib.recipes.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The id of a recipe, as the recipe screens are opened with it.
 */
@Parcelize
data class RecipeIdReference(val id: String) : Parcelable
