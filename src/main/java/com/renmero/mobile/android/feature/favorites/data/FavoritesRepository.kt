/*
 * Backs the shared favorites repository with server calls and an in-process event bus. Adding and
 * removing only call the API. Local favorite changes go out separately on the bus and show up as
 * the favorites flow. Page fetches encode the filter groups into a query string, call the API and
 * map the catalog response to browse data.
 */
package com.renmero.mobile.android.feature.favorites.data

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesApi
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesListDto
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesResponseMapper
import com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FavoritesRepository @Inject constructor(
    private val api: FavoritesApi,
    private val localDataSource: FavoritesEventBus,
    private val filterEncoder: FilterQueryBuilder,
    private val responseMapper: FavoritesResponseMapper,
    private val dispatchers: AppCoroutinesDispatchers,
) : com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository {
    /**
     * Exposes the bus's flow as it is, so collectors see changes sent through updateLocalFavorite,
     * not server results.
     */
    override val favorites: Flow<FavoriteUpdateEvent> = localDataSource.eventFlow

    override suspend fun updateLocalFavorite(
        productId: String,
        isFavorite: Boolean,
    ) {
        localDataSource.emitFavoriteChange(productId, isFavorite)
    }

    override suspend fun removeFavorite(productId: String) {
        // A single id is wrapped in a one-element list because the endpoint body takes a list.
        // addFavorite does the same.
        return api.removeFavorites(FavoritesListDto(listOf(productId)))
    }

    override suspend fun addFavorite(productId: String) {
        return api.addFavorites(FavoritesListDto(listOf(productId)))
    }

    suspend fun fetchFavoritesPage(
        pageToken: String?,
        sortOptionId: String?,
        filters: List<FilterGroup>,
    ): CategoryData {
        // The request and the response mapping run on the default dispatcher. screenSize is sent
        // as null, and both page-size limits keep the API defaults of 100.
        return withContext(dispatchers.default) {
            api.getFavorites(
                sortOptionId = sortOptionId,
                filters = filterEncoder.buildQueryString(filters),
                screenSize = null,
                pageToken = pageToken,
            ).let(responseMapper::toBrowseModel)
        }
    }
}
