package com.renmero.mobile.android.lib.favorites.domain

import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent
import kotlinx.coroutines.flow.Flow

/** The favourites store as the favourites use cases see it: the stream of local favourite changes. */
interface FavoritesRepository {
    val favorites: Flow<FavoriteUpdateEvent>
}
