/*
 * Draws horizontal advertisement banners inside the product details list and sends their events to
 * the screen callbacks. Banner views and clicks go to the advertisement callbacks as method
 * references. State changes are sent with this item's placement, so the receiver knows which ad
 * slot changed.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners

internal data class HorizontalBannerItem(
    val bannerState: HorizontalBannerState,
    val placement: AdPlacement,
    val testTag: String
) : ProductDetailsItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        // The test tag is added to the caller's modifier, so any modifiers passed in are kept and
        // UI tests can find the banner by its tag.
        HorizontalBanners(
            bannerState = bannerState,
            onBannerViewed = callbacks::onAdvertisementShown,
            onBannerClicked = callbacks::onAdvertisementClicked,
            onStateChange = { callbacks.onHorizontalBannerClicked(it, placement) },
            modifier = modifier.testTag(testTag)
        )
    }
}
