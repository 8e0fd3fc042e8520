package com.renmero.mobile.android.lib.recipes.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The id of a recipe collection, as the collection details screen is opened with it.
 */
@Parcelize
data class RecipeCollectionIdReference(val id: String) : Parcelable
