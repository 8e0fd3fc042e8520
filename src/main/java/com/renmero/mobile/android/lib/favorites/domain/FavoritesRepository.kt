package com.renmero.mobile.android.lib.favorites.domain

import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent
import kotlinx.coroutines.flow.Flow

/** The favourites store as the favourites use cases see it: the stream of local favourite changes, and the server's add and remove. */
interface FavoritesRepository {
    val favorites: Flow<FavoriteUpdateEvent>

    suspend fun addFavorite(productId: String)

    suspend fun removeFavorite(productId: String)

    /** Tells the favourites flow's listeners of a change; no request. */
    suspend fun updateLocalFavorite(productId: String, isFavorite: Boolean)
}
