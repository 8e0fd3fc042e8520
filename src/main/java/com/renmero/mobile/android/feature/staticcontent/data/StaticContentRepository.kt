/*
 * Implements the shared static-content repository by calling StaticContentApi and mapping each
 * successful response into domain objects. Every method returns a Failure from the API unchanged
 * and wraps mapped values with ResultUtils.success. Only loadPage and loadAsset guard their
 * mapping step, so a mapping exception there becomes a failure result. In loadManifest and
 * clearCache the same kind of exception propagates to the caller.
 */
package com.renmero.mobile.android.feature.staticcontent.data

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentApi
import com.renmero.mobile.android.feature.staticcontent.data.network.mapper.ColoredStaticContentMapper
import com.renmero.mobile.android.feature.staticcontent.data.network.mapper.StaticPageMapper
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.StaticPageDto
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.mapper.ShopInShopDtoMapper
import java.util.concurrent.CancellationException

internal class StaticContentRepository @Inject constructor(
    private val networkDataSource: StaticContentApi,
    private val networkMapper: StaticPageMapper,
    private val shopInShopMapper: ShopInShopDtoMapper,
    private val contentMapper: ColoredStaticContentMapper
) : com.renmero.mobile.android.lib.staticcontent.domain.StaticContentRepository {

    /**
     * The result is typed Result<*, *>, so callers must check for Success or Failure themselves.
     * The Failure branch hands back the API's own result object.
     */
    override suspend fun loadManifest(): Result<*, *> =
        when (val response = networkDataSource.getStaticPages()) {
            is Result.Success -> ResultUtils.success(networkMapper.toPageList(response.value))
            is Result.Failure -> response
        }

    /**
     * CancellationException is caught before the general Throwable catch. Rethrowing it keeps
     * coroutine cancellation propagating, whereas turning it into a failure result would let a
     * cancelled caller carry on.
     */
    override suspend fun loadPage(id: String): Result<*, *> =
        when (val response = networkDataSource.getContent(id)) {
            // Cancellation is rethrown; any other mapping error becomes a failure result.
            is Result.Success -> try {
                ResultUtils.success(networkMapper.toDefaultPage(response.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ResultUtils.failure(e)
            }
            is Result.Failure -> response
        }

    /**
     * Fetches one static page DTO by id and converts it through mapToShopInShopModel, so the
     * guarded catch also covers exceptions thrown by the shop-in-shop mapper.
     */
    override suspend fun loadAsset(id: String): Result<*, *> =
        when (val response = networkDataSource.getStaticPage(id)) {
            // Cancellation is rethrown; any other mapping error becomes a failure result.
            is Result.Success -> try {
                ResultUtils.success(mapToShopInShopModel(response.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ResultUtils.failure(e)
            }
            is Result.Failure -> response
        }

    /**
     * Fetches the legal text footer and converts it with
     * ColoredStaticContentMapper.toStaticContent. No local state is read or changed.
     */
    override suspend fun clearCache(): Result<*, *> =
        when (val response = networkDataSource.getLegalTextFooter()) {
            is Result.Success -> ResultUtils.success(contentMapper.toStaticContent(response.value))
            is Result.Failure -> response
        }

    /**
     * Delegates to shopInShopMapper.mapBanner with true fixed as the second argument on every
     * call. loadAsset depends on it and catches what it throws.
     */
    fun mapToShopInShopModel(response: StaticPageDto): ShopInShopPage =
        shopInShopMapper.mapBanner(response, true)
}
