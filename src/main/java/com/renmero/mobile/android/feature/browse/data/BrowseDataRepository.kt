/*
 * Implements BrowseRepository by forwarding each fetch or search to one call on
 * BrowseNetworkDataSource. Each call switches to the app's default dispatcher. Every method
 * returns the data source result as Any?, so callers must know the concrete type. Methods that
 * take filters receive them as List<*> and cast them to List<FilterGroup> before passing them on.
 */
package com.renmero.mobile.android.feature.browse.data

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

class BrowseDataRepository @Inject constructor(
    private val networkDataSource: BrowseNetworkDataSource,
    private val dispatcherProvider: AppCoroutinesDispatchers,
) : BrowseRepository {

    /**
     * Gets the category list for categoryId. A null id is handed straight to the data source.
     */
    override suspend fun fetchBrowseCategory(
        categoryId: String?,
    ): Any? = withContext(dispatcherProvider.default) {
        networkDataSource.getCategoryList(categoryId = categoryId)
    }

    override suspend fun fetchBrowseItems(
        categoryId: String?,
        sortOptionId: String?,
        filters: List<*>?,
        nextPageToken: String?,
    ): Any? = withContext(dispatcherProvider.default) {
        networkDataSource.getPromotions(
            categoryId = categoryId,
            sortOptionId = sortOptionId,
            filters = filters as List<FilterGroup>?,
            pageToken = nextPageToken,
        )
    }

    /**
     * Gets the banner content for one category through getPromotionsBanner.
     */
    override suspend fun fetchBrowsePage(
        categoryId: String?,
    ): Any? = withContext(dispatcherProvider.default) {
        networkDataSource.getPromotionsBanner(
            categoryId = categoryId,
        )
    }

    /**
     * Takes the same parameters as fetchBrowseItems, but the request goes to getCatalog instead of
     * getPromotions.
     */
    override suspend fun searchBrowseItems(
        categoryId: String?,
        sortOptionId: String?,
        filters: List<*>?,
        nextPageToken: String?,
    ): Any? = withContext(dispatcherProvider.default) {
        networkDataSource.getCatalog(
            categoryId = categoryId,
            sortOptionId = sortOptionId,
            filters = filters as List<FilterGroup>?,
            pageToken = nextPageToken,
        )
    }

    /**
     * Takes the same parameters again and is served by getPromotionsProducts; nextPageToken is
     * passed on as pageToken.
     */
    override suspend fun searchBrowseCategory(
        categoryId: String?,
        sortOptionId: String?,
        filters: List<*>?,
        nextPageToken: String?,
    ): Any? = withContext(dispatcherProvider.default) {
        networkDataSource.getPromotionsProducts(
            categoryId = categoryId,
            sortOptionId = sortOptionId,
            filters = filters as List<FilterGroup>?,
            pageToken = nextPageToken,
        )
    }
}
