/*
 * Loads homepage adverts and turns the outcome into a function that edits the home screen state.
 * The suspend reduce does the loading and banner mapping up front, then returns a lambda that the
 * caller applies to whatever HomeUiState is current at that moment. A successful load sets both
 * the horizontal banner and the advertised products. Every other result clears both fields. The
 * companion functions hold the actual state edits, so each outcome is a separate function
 * reference.
 */
package com.renmero.mobile.android.feature.home.ui.reducers

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementProductUpdater
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import timber.log.Timber

internal class BannersReducer(
    private val advertisementUseCase: LoadBannersUseCase,
    private val advertisementMapper: HorizontalBannerMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val basketUseCase: FilterItemsUseCase,
) : HomeReducer {

    /**
     * The in-grid module flag is read on every call and passed to the load. The banner is built
     * from the state passed in here, but the returned lambda applies it to the state it later
     * receives, so the two states may differ.
     */
    override suspend fun reduce(state: HomeUiState): (HomeUiState) -> HomeUiState =
        when (val banners = advertisementUseCase(
            page = AdvertPage.Homepage,
            isInGridModuleEnabled = featureFlags(FeatureFlag.IN_GRID_MODULE_HOME),
        )) {
            is Result.Success -> toBannerState(
                horizontalBanner = state.horizontalBanner,
                banners = banners.data,
                placement = state.adPlacement,
            ).let { banner ->
                { current: HomeUiState -> withBanners(banners.data, this@BannersReducer, banner, current) }
            }

            is Result.Failure -> {
                // A failure is logged and then handled like the non-success else branch: products
                // and banner both become null.
                Timber.e(banners.error, "BannersReducer.load failed to load adverts")
                ::clearBanners
            }

            else -> ::clearBanners
        }

    /**
     * Only the slots kept by filterAboveGridHorizontal reach the mapper. The existing banner
     * state, the placement and the randomize flag from the loaded data are passed along with them.
     */
    private fun toBannerState(horizontalBanner: HorizontalBannerState, banners: AdvertisingBanners, placement: AdPlacement) =
        advertisementMapper.buildHorizontalBanner(
            currentState = horizontalBanner,
            horizontalSlots = AdvertisementListFilters.filterAboveGridHorizontal(banners.banners),
            randomizeFirst = banners.randomizeInitialHorizontalAdvert,
            placement = placement,
        )

    companion object {

        // Used for every non-success outcome. It nulls products and horizontalBanner and leaves
        // all other fields as they are.
        internal fun clearBanners(state: HomeUiState): HomeUiState =
            state.copy(products = null, horizontalBanner = null)

        // Products are computed here, when the returned lambda runs, not during reduce. The basket
        // filter reaches updateAdvertisement as a function reference taken from the given reducer
        // instance.
        internal fun withBanners(
            banners: AdvertisingBanners,
            reducer: BannersReducer,
            banner: HorizontalBannerState,
            state: HomeUiState,
        ) =
            state.copy(
                products = AdvertisementProductUpdater.updateAdvertisement(banners, reducer.basketUseCase::invoke),
                horizontalBanner = banner,
            )
    }
}
