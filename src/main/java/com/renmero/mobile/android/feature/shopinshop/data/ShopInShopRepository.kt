package com.renmero.mobile.android.feature.shopinshop.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopRemoteSource
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import kotlinx.coroutines.withContext

/**
 * A component responsible for fetching Shop in Shop details.
 *
 * @property networkSource See [ShopInShopRemoteSource].
 * @property dispatcher Configured app's coroutines dispatchers.
 */
class ShopInShopRepository @javax.inject.Inject constructor(

    private val networkSource: ShopInShopRemoteSource,

    private val dispatcher: AppCoroutinesDispatchers

) {

    /**
     * Retrieves Shop in Shop details from the v2 endpoint.
     */
    suspend fun fetchShopInShopV2(urlKey: String): Result<ShopInShopPage, Throwable> {
        // The request and its mapping run on the io dispatcher, and the caller suspends until the
        // result is ready.
        return withContext(dispatcher.io) {
            networkSource.getShopInShop(urlKey)
        }
    }

    /**
     * Retrieves Shop in Shop details from the v1 endpoint.
     *
     * @param urlKey Key identifying the Shop in Shop page.
     */
    suspend fun fetchShopInShop(urlKey: String): Result<ShopInShopPage, Throwable> {
        return withContext(dispatcher.io) {
            // This goes to the v1 path, because the source's getShopInShopV2 is the one that calls
            // the v1 endpoint.
            networkSource.getShopInShopV2(urlKey)
        }
    }

}
