/*
 * Turns AdvertApi results into domain results: each fetch calls one endpoint and then runs the
 * matching mapper on the success data. API failures are returned unchanged, while exceptions
 * thrown by a mapper become failure results. fetchBatchAdverts first builds its request body from
 * key, sort, filters and placement. fetchPopUp differs and returns the mapped advert or null, so
 * the failure cause is dropped.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.AdvertBannerMapper
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.AdvertMapper
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.AdvertRequestMapper
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.AdvertResponseMapper
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class AdvertRepository @Inject constructor(
    private val api: AdvertApi,
    private val advertMapper: AdvertResponseMapper,
    private val bannerMapper: AdvertBannerMapper,
    private val requestMapper: AdvertRequestMapper,
    private val responseMapper: AdvertMapper,
) {
    /**
     * On success, holds the output of advertMapper.mapAdverts; network and mapping errors both
     * reach callers as Failure.
     */
    @Suppress("ReturnCount")
    suspend fun fetchAdverts(page: String, key: String) =
        when (val result = api.getAdverts(page = page, key = key)) {
            is Result.Success ->
                try {
                    success(advertMapper.mapAdverts(result.data))
                } catch (e: Throwable) {
                    // Cancellation is passed on; any other mapping error becomes a failure result.
                    if (e is CancellationException) {
                        // Swallowing it here would turn a cancelled coroutine into an ordinary
                        // failure result and break the cancellation of its parent scope.
                        throw e
                    }
                    failure(e)
                }
            is Result.Failure -> result
        }

    /**
     * Returns null both when the request fails and when the payload is null, so callers cannot
     * tell these cases apart.
     */
    suspend fun fetchPopUp() =
        when (val result = api.getPopUp()) {
            is Result.Success -> result.data?.let { bannerMapper.toDomainAdvert(it) }
            is Result.Failure -> null
        }

    /**
     * The key, sortBy, filters and placement arguments may each be null and go straight into
     * AdvertRequestMapper.createRequest. The page is lowercased with Locale.ROOT so the path does
     * not depend on the device locale: "HOME" becomes "home" even under a Turkish locale, where
     * "I" would otherwise become a dotless i.
     */
    @Suppress("ReturnCount")
    suspend fun fetchBatchAdverts(
        page: String,
        key: String?,
        sortBy: String?,
        filters: List<FilterGroup>?,
        placement: String?,
    ) = when (
        val result =
            api.postBatchQuery(
                page = page.lowercase(Locale.ROOT),
                request = requestMapper.createRequest(key, sortBy, filters, placement),
            )
    ) {
        is Result.Success ->
            try {
                success(responseMapper.map(result.data))
            } catch (e: Throwable) {
                // Cancellation is passed on; any other mapping error becomes a failure result.
                if (e is CancellationException) {
                    throw e
                }
                failure(e)
            }
        is Result.Failure -> result
    }
}
