/*
 * Parcelable and serializable holder for the sort and filter arguments that are passed to the
 * favorites screen through navigation.
 */
package com.renmero.mobile.android.feature.favorites.navigation

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FavoritesArguments(
    val sortAndFilterArguments: SortAndFilterArguments,
) : Parcelable
