package com.renmero.mobile.android.feature.shopinshop.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.util.archcomponents.result.asFailure
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.mapper.ShopInShopDtoMapper
import java.util.concurrent.CancellationException

/**
 * A component responsible for fetching Shop in Shop details.
 *
 * @property service See [ShopInShopApi].
 */
class ShopInShopRemoteSource @javax.inject.Inject constructor(

    private val service: ShopInShopApi,

    private val browseConfig: BrowseLayoutSizer,

    private val mapper: ShopInShopDtoMapper

) {

    /**
     * Retrieves Shop in Shop details from the v2 endpoint and maps them; errors are returned unchanged.
     */
    suspend fun getShopInShop(urlKey: String): Result<ShopInShopPage, Throwable> {
        val result = service.getShopInShop(urlKey)

        return when (result) {
            is Result.Success -> try {
                // The layout size is read on every call, and the v2 mapping passes true as its
                // third argument.
                mapper.mapShopInShopDto(result.data, browseConfig.getLayoutSize(), true).asSuccess()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops. Without this, the
                // Throwable catch below would turn it into an error result.
                throw e
            } catch (e: Throwable) {
                // Any other mapping failure becomes an error result instead of being thrown to the
                // caller.
                e.asFailure()
            }
            is Result.Failure -> result
        }
    }
    /**
     * Retrieves Shop in Shop details from the v1 endpoint and maps them; errors are returned unchanged.
     *
     * @param urlKey Key identifying the Shop in Shop page.
     */
    suspend fun getShopInShopV2(urlKey: String): Result<ShopInShopPage, Throwable> {
        val result = service.getShopInShopV2(urlKey)

        return when (result) {
            is Result.Success -> try {
                // This is the same flow as the v2 method, but it uses the v1 mapper and passes
                // false.
                mapper.mapShopInShopLayout(result.data, browseConfig.getLayoutSize(), false).asSuccess()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.asFailure()
            }
            is Result.Failure -> result
        }
    }

}
