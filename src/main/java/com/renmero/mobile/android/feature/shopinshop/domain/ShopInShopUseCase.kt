package com.renmero.mobile.android.feature.shopinshop.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.shopinshop.data.ShopInShopRepository
import com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository as ShopInShopProvider

/**
 * A component responsible for communicating with [ShopInShopRepository].
 *
 * @property repository See [ShopInShopRepository].
 */
class ShopInShopUseCase @javax.inject.Inject constructor(

    private val repository: ShopInShopRepository

) : ShopInShopProvider {

    override suspend fun getShopInShop(urlKey: String): Result<*, *> {
        return loadShopInShop(urlKey)
    }

    /**
     * Retrieves Shop in Shop details from the v2 endpoint, falling back to the v1 endpoint
     * when the v2 request is not successful.
     *
     * @param urlKey Key identifying the Shop in Shop page.
     */
    suspend fun loadShopInShop(urlKey: String): Result<*, *> {
        val result = repository.fetchShopInShopV2(urlKey)
            // Only a successful result is returned directly. Any other v2 outcome, including an
            // error, leads to a second request to v1.
            if(result is Result.Success) {
                return result
            }
        // The v1 result is returned as it is, even when it also failed, because there is no
        // further fallback.
        return repository.fetchShopInShop(urlKey)
            }
}
