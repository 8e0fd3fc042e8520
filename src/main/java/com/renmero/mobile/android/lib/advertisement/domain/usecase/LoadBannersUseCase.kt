/*
 * Loads advertising banners for a page from the repository, choosing between two fetch calls by a
 * flag, and logs breadcrumbs around the call without changing the result.
 */
package com.renmero.mobile.android.lib.advertisement.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import javax.inject.Inject
import timber.log.Timber

internal class LoadBannersUseCase @Inject constructor(private val repository: AdvertisementRepository) {

    suspend operator fun invoke(
        advertPage: AdvertPage,
        categoryString: String? = null,
        categoryFrontendIds: String? = null,
        displayPreferences: List<FilterGroup>? = null,
        categoryId: String? = null,
        useNewApi: Boolean = false
    ): Result<AdvertisingBanners, Throwable> {
        Timber.logBreadcrumb("adverts: loading advertising banners - type: $advertPage")
        // With useNewApi true, every filter argument goes to the keyed fetch; otherwise only
        // advertPage and categoryString reach the repository, and the other three arguments are
        // ignored.
        val result = if (useNewApi) {
            repository.fetchAdvertisementsByKeys(advertPage, categoryString, categoryFrontendIds, displayPreferences, categoryId)
        } else {
            // A null categoryString is passed as an empty string on this path.
            repository.fetchAdvertisement(advertPage, categoryString ?: "")
        }
        if (result is Result.Success) {
            // The success breadcrumb records how many banners arrived, e.g. "count: 3".
            Timber.logBreadcrumb("adverts: advertising banners loaded - count: ${result.data.banners.size}")
        }
        if (result is Result.Failure) {
            Timber.logBreadcrumb("adverts: advertising banners loading failed")
        }
        return result
    }
}
