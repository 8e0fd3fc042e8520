/*
 * Routes horizontal banner events for one placement to the product details screen. Display and
 * click events forward the banner and image URL to the two constructor callbacks and drop the
 * banner index. State updates go to the adapter's callbacks object, and the method called depends
 * on the placement. If that object is null when an update arrives, nothing happens.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

class ProductDetailsAdapterFillHorizontalBanner11(
    private val bannerClickCallback: (Banner, String?) -> Unit,
    private val bannerDisplayCallback: (Banner, String?) -> Unit,
    private val placement: BannerPlacement,
    private val adapter: ProductDetailsAdapter
) : HorizontalBannerCallbacks {

    override fun onBannerDisplayed(
        banner: Banner,
        bannerImageUrl: String?,
        bannerIndex: Int?
    ) = bannerDisplayCallback(banner, bannerImageUrl)

    override fun onBannerClicked(
        banner: Banner,
        bannerImageUrl: String?,
        bannerIndex: Int?
    ) = bannerClickCallback(banner, bannerImageUrl)

    override fun onHorizontalBannerUpdated(
        horizontalBannerState: HorizontalBannerState
    ) {
        // The banner above the grid reports to a different callback than the other placements
        if (placement == BannerPlacement.ABOVE_GRID) {
            // callbacks is read on every update, so a null value at that moment discards this
            // state.
            adapter.callbacks?.onHorizontalBannerLoaded(horizontalBannerState)
        } else {
            // Every placement value other than ABOVE_GRID lands here.
            adapter.callbacks?.onHorizontalBannerDismissed(horizontalBannerState)
        }
    }
}
