/*
 * Serves advertising banners by passing each request to the network data source on the IO
 * dispatcher. It translates the BannerType into its page name on the way, and the data source's
 * Result reaches the caller unchanged.
 */
package com.renmero.mobile.android.lib.advertisement.data.repository

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerType
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.AdvertisingBannerNetworkDataSource
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisingBannerRepository
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.withContext

@OpenForTesting
@Reusable
class AdvertisingBannerRepositoryImpl @Inject constructor(
    private val advertisingBannerNetworkDataSource: AdvertisingBannerNetworkDataSource,
    private val dispatchers: AppCoroutinesDispatchers,
) : AdvertisingBannerRepository {

    /**
     * withContext moves the network call onto dispatchers.io so a caller on the main thread is not
     * blocked. The call suspends until the data source returns.
     */
    override suspend fun getAdverts(
        page: BannerType,
        key: String,
    ): Result<AdvertisingBanners, Throwable> = withContext(dispatchers.io) {
        // The data source takes the page as a string, so the BannerType is reduced to its pageName
        // here.
        advertisingBannerNetworkDataSource.getAdverts(page = page.pageName, key = key)
    }
}
