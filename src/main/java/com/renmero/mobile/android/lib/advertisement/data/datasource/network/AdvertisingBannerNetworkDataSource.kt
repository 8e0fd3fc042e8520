/*
 * Fetches advert placements for a page and key through the REST client and, on success, turns them
 * into domain banners with AdvertsDtoMapper; a failure is passed on unchanged.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper.AdvertsDtoMapper
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class AdvertisingBannerNetworkDataSource @Inject constructor(
    private val restClient: AdvertisingBannerRestClient,
    private val mapper: AdvertsDtoMapper,
) {
    /**
     * A failure is returned as the same Result instance. Exceptions thrown while mapping are not
     * caught here.
     */
    suspend fun getAdverts(page: String, key: String): Result<AdvertisingBanners, Throwable> =
        when (val result = restClient.getAdverts(page, key)) {
            is Result.Success -> mapper.mapAdverts(result.value).asSuccess()
            is Result.Failure -> result
        }
}
