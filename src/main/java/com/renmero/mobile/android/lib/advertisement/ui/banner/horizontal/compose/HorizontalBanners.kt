@file:JvmName("HorizontalBanners")

package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import com.renmero.mobile.android.core.util.image.ImageRequestExtensions
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerCarouselState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

/**
 * The carousel of a screen's image adverts ([HorizontalBannerState.banners]), one page a banner, opened at
 * the state's position. A shown page reports [onBannerViewed] (advert, placement, creative id, position), a
 * tap [onBannerClicked] (the same and the advert's link), and a page change hands the state with the new
 * position to [onStateChange]. Nothing is drawn for an empty list.
 */
@Composable
fun HorizontalBanners(
    bannerState: HorizontalBannerState,
    onBannerViewed: (Advertisement, String?, String?, Int) -> Unit,
    onBannerClicked: (Advertisement, String?, String?, String?, Int) -> Unit,
    onStateChange: (HorizontalBannerState) -> Unit,
    modifier: Modifier = Modifier,
    beyondViewportPageCount: Int = 0,
) {
    val banners = bannerState.banners
    if (banners.isEmpty()) return
    val placement = bannerState.placement?.value
    val pagerState = rememberPagerState(initialPage = bannerState.position.coerceIn(0, banners.lastIndex)) { banners.size }
    // The latest state and callbacks are read inside the collector, so a state handed back by onStateChange
    // does not restart it (which would report the shown page again).
    val currentState by rememberUpdatedState(bannerState)
    val currentOnViewed by rememberUpdatedState(onBannerViewed)
    val currentOnStateChange by rememberUpdatedState(onStateChange)
    LaunchedEffect(pagerState, banners) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            banners.getOrNull(page)?.let { currentOnViewed(it, currentState.placement?.value, it.id, page) }
            if (page != currentState.position) {
                currentOnStateChange(currentState.copy(carousel = HorizontalBannerCarouselState(page, currentState.paused)))
            }
        }
    }
    HorizontalPager(state = pagerState, modifier = modifier, beyondViewportPageCount = beyondViewportPageCount) { page ->
        val banner = banners[page]
        val image = banner.images.firstOrNull()
        val request = ImageRequestExtensions.setSkipAuthHeader(
            ImageRequest.Builder(LocalContext.current).data(image?.url),
            true,
        ).build()
        val ratio = image?.resolution?.takeIf { it.width > 0 && it.height > 0 }?.let { it.width.toFloat() / it.height } ?: 2f
        Image(
            painter = rememberAsyncImagePainter(model = request),
            contentDescription = banner.altText,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio)
                .clickable { onBannerClicked(banner, placement, banner.id, banner.action?.link, page) },
        )
    }
}
