/*
 * Declares the Retrofit GET calls that fetch a Shop in Shop page by its urlKey path segment, each
 * returning a Result holding either a response DTO or a Throwable.
 */
package com.renmero.mobile.android.feature.shopinshop.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopCompDto
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopDtoV1
import retrofit2.http.GET
import retrofit2.http.Path

interface ShopInShopApi {

    @GET("v2/shop-in-shop/{urlKey}")
    suspend fun getShopInShop(@Path("urlKey") urlKey: String): Result<ShopInShopCompDto, Throwable>
    /**
     * Despite its V2 suffix, this call requests the v1 path and yields the v1 DTO.
     */
    @GET("v1/shop-in-shop/{urlKey}")
    suspend fun getShopInShopV2(@Path("urlKey") urlKey: String): Result<ShopInShopDtoV1, Throwable>
}
