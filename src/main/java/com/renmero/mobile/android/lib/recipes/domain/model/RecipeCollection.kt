/*
 * Holds a collection id and title, made Parcelable and kotlinx-serializable by annotation.
 */
package com.renmero.mobile.android.lib.recipes.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RecipeCollection(val collectionId: String, val collectionTitle: String) : Parcelable
