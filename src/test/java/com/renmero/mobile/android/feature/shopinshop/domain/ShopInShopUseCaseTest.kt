/*
 * Checks the shop-in-shop use case's fallback through the real repository and remote source, with
 * only the network API replaced by an object that records each call and returns a failure. Calls
 * to getShopInShop are tagged "v2" and run first. Calls to getShopInShopV2 are tagged "v1". The
 * test checks both the order of the calls and that the use case hands back the v1 call's own
 * result.
 */
package com.renmero.mobile.android.feature.shopinshop.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.shopinshop.data.ShopInShopRepository
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopApi
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopRemoteSource
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopCompDto
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopDtoV1
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A shop-in-shop page is asked of the v2 endpoint first; when that fails, the v1 endpoint's answer is returned, failed or not. */
class ShopInShopUseCaseTest {

    @Test
    fun aFailedV2RequestFallsBackToV1() = runBlocking {
        // Each API call appends its tag and the url key, so the final assertion sees which
        // endpoints ran and in what order.
        val requested = mutableListOf<String>()
        // Kept as one instance so the assertion compares the use case's result with the very
        // failure the v1 call returned.
        val v1Failure = Result.Failure(IllegalStateException("v1 down"))
        val api = object : ShopInShopApi {
            override suspend fun getShopInShop(urlKey: String): Result<ShopInShopCompDto, Throwable> {
                requested += "v2:$urlKey"
                return Result.Failure(IllegalStateException("v2 down"))
            }
            override suspend fun getShopInShopV2(urlKey: String): Result<ShopInShopDtoV1, Throwable> {
                requested += "v1:$urlKey"
                return v1Failure
            }
        }
        // All three dispatchers are Unconfined, so whichever of them the repository switches to
        // runs straight on runBlocking's thread, and the result is ready when the call returns.
        val unconfined = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val useCase = ShopInShopUseCase(ShopInShopRepository(ShopInShopRemoteSource(api, BrowseLayoutSizer(null), unused()), unconfined))

        assertEquals(v1Failure, useCase.getShopInShop("bakery"))
        // The v2-tagged call must come first, and exactly two calls are allowed, so a retry or a
        // skipped endpoint fails here.
        assertEquals(listOf("v2:bakery", "v1:bakery"), requested)
    }
}
