/*
 * Shows a list of banners either as a single clickable banner or, when there are several, as a
 * looping horizontal pager with a play/pause button and pagination dots. The pager gets
 * BufferPageCount extra pages at each end that repeat banners from the opposite end. When
 * scrolling stops on an outer page, the pager jumps to the inner page that shows the same banner,
 * so swiping seems endless. Auto-advance, pausing and visibility are handed to a
 * HorizontalBannerManager. It shares the play, pause, transition and press/drag state holders with
 * this composable. The current banner index and paused flag go back to the caller through
 * onHorizontalBannerStateChange, and the next HorizontalBannerState restores them.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.lifecycle.Lifecycle
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.divider.DividerOrientation
import com.renmero.mobile.android.core.ui.salt.divider.SaltDivider
import com.renmero.mobile.android.core.ui.utils.trackVisibility
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityManagerEnabled
import com.renmero.mobile.android.core.util.archcomponents.isTouchExplorationEnabled
import com.renmero.mobile.android.lib.advertisement.R
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBannerImage
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.ClickableAdvertisingBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import kotlinx.coroutines.launch

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun HorizontalBanners(
    modifier: Modifier = Modifier,
    banners: List<BannerViewState>,
    horizontalBannerState: HorizontalBannerState,
    onBannerClick: (Banner, String?) -> Unit,
    onBannerLoaded: (ProductsAdBanner, String?) -> Unit,
    onHorizontalBannerStateChange: (HorizontalBannerState) -> Unit,
    disableVisibilityTracking: Boolean = false,
    isVisible: Boolean = true,
) {
    // The carousel is built only for two or more banners; a single banner uses the plain branch at
    // the end, and an empty list renders nothing.
    if (banners.size > 1) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val scope = rememberCoroutineScope()
        val isHorizontalBannerPlaying = rememberSaveable { mutableStateOf(true) }
        // The paused flag is seeded from the caller's saved state, and rememberSaveable keeps it
        // across configuration changes.
        val isHorizontalBannerPaused = rememberSaveable {
            mutableStateOf(
                horizontalBannerState.paused
            )
        }
        // The manager receives this flag too; while it is true, pager clicks are ignored.
        val disableInteractionOnTransition = remember { mutableStateOf(false) }
        // The same source backs the pager's clickable and the manager's isPressed, so a press on
        // the banner reaches the manager.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed = interactionSource.collectIsPressedAsState()
        val spec = remember { spring<Float>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow) }
        // The dot count is capped, so 10 banners give 6 indicators.
        val indicatorCount = minOf(banners.size, MaxIndicatorCount)
        // With 3 banners and 2 buffer pages on each side there are 7 pages; pages 0-1 show banners
        // 1-2 and pages 5-6 show banners 0-1.
        val totalPageCount = banners.size + (2 * BufferPageCount)
        // Both branches give position + BufferPageCount, because position 0 maps to
        // BufferPageCount; the pager opens on the inner copy of the saved banner.
        val initialPage = if (horizontalBannerState.position != 0) {
            horizontalBannerState.position + BufferPageCount
        } else {
            BufferPageCount
        }
        val pagerState = rememberPagerState(initialPage = initialPage) { totalPageCount }
        val pagerInteractionSource = pagerState.interactionSource
        val isDragged = pagerInteractionSource.collectIsDraggedAsState()
        val isFocused by pagerState.interactionSource.collectIsFocusedAsState()
        // The manager is built once with the shared state holders. Its advance request animates
        // one page forward with the spring spec, and the buffer pages let the last banner move on
        // to an outer copy of the first.
        val carousel = remember {
            HorizontalBannerManager(
                scope = scope,
                isHorizontalBannerPlaying = isHorizontalBannerPlaying,
                isHorizontalBannerPaused = isHorizontalBannerPaused,
                disableInteractionOnTransition = disableInteractionOnTransition,
                isPressed = isPressed,
                isDragged = isDragged,
                animateToNextRequest = {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = spec)
                },
            )
        }
        // This runs on every recomposition, so the manager always has the current accessibility
        // setting.
        carousel.setAccessibilityEnabled(isAccessibilityEnabled = isAccessibilityEnabled())
        // Keyed on Unit, the manager starts once when the carousel enters composition and stops
        // when it leaves. The scroll collector runs in the composition's scope.
        DisposableEffect(Unit) {
            carousel.start()
            scope.launch {
                snapshotFlow { pagerState.isScrollInProgress }.collect { isScrolling ->
                    if (!isScrolling) {
                        // Once scrolling stops on a buffer page, jump to the real page showing the same banner.
                        val position = pagerState.currentPage
                        val lastPage = totalPageCount - 1
                        if (position == 0) {
                            // With 3 banners, page 0 shows banner 1; totalPageCount - 4 is page 3,
                            // which also shows banner 1.
                            pagerState.scrollToPage(totalPageCount - (2 * BufferPageCount), 0f)
                        } else if (position == lastPage) {
                            // With 3 banners the last page, 6, shows banner 1; page
                            // BufferPageCount + 1 = 3 shows the same banner.
                            pagerState.scrollToPage(BufferPageCount + 1, 0f)
                        }
                        // The state is reported after any jump, so the index always refers to a
                        // real banner.
                        onHorizontalBannerStateChange(
                            HorizontalBannerState(
                                wrapPageIndex(BufferPageCount, pagerState.currentPage, banners.size),
                                isHorizontalBannerPaused.value
                            )
                        )
                    }
                }
            }

            onDispose {
                carousel.stop()
            }
        }
        // On returning to RESUMED, a pager left between pages is animated back so the current page
        // is fully aligned.
        LaunchedEffect(lifecycle.currentState) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (pagerState.currentPageOffsetFraction != 0f) {
                    pagerState.animateScrollToPage(pagerState.currentPage, 0f, spec)
                }
            }
        }
        // With tracking disabled, the caller's isVisible goes straight to the manager during
        // composition; otherwise trackVisibility callbacks set it to true or false.
        val modifierWithTracking =
            if (disableVisibilityTracking) modifier.also { carousel.setVisible(isVisible = isVisible) } else modifier.trackVisibility(
                0,
                50,
                { carousel.setVisible(true) },
                { carousel.setVisible(false) }
            )
        Column(
            modifier = modifierWithTracking.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner on the current page, wrapped to a real index, is used for the description
            // and for clicks.
            val followingBannerIndex = wrapPageIndex(BufferPageCount, pagerState.currentPage, banners.size)
            val followingBanner = banners[followingBannerIndex]

            // The position is 1-based in the announced text, so the first of 4 banners is read as
            // 1 and 4 with its alt text.
            val carouselContentDescription = stringResource(
                id = R.string.b,
                followingBannerIndex + 1,
                banners.size,
                followingBanner.bannerAltText
            )
            // The pager height comes from the last banner's resolution and is computed once. For
            // example, 1200x600 gives ratio 2.0; without a resolution the pager only fills the
            // width.
            val lastBannerAspectRatio = remember {
                banners.last().bannerImageItem.resolution?.let { imageSize ->
                    Modifier.fillMaxWidth().aspectRatio(
                        imageSize.width.toFloat() / imageSize.height
                    )
                } ?: Modifier.fillMaxWidth()
            }
            // Page semantics are replaced by one description for the whole carousel. A click sends
            // the current banner and its link unless a transition has disabled interaction.
            HorizontalPager(
                state = pagerState,
                modifier = lastBannerAspectRatio
                    .fillMaxWidth()
                    .testTag("horizontal-banners")
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.k)))
                    .clearAndSetSemantics {
                        // The live region is set only while the pager has focus, so page changes
                        // are announced only then.
                        if (isFocused) {
                            liveRegion = LiveRegionMode.Polite
                        }
                        contentDescription = carouselContentDescription
                    }
                    .clickable(
                        onClick = { if (!disableInteractionOnTransition.value) onBannerClick(followingBanner.banner as Banner, followingBanner.bannerImageItem.link) },
                        indication = rememberRipple(bounded = true),
                        interactionSource = interactionSource
                    )
            ) { page ->
                val pagerIndex = wrapPageIndex(BufferPageCount, page, banners.size)
                // Each page maps its pager index to a banner and draws it non-clickable, because
                // clicks are handled on the pager itself.
                AdvertisingBannerImage(
                    banner = banners[pagerIndex],
                    hero = false,
                    clickable = false,
                    testTag = "horizontal-banners",
                    onLoaded = onBannerLoaded,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = SaltTheme.spacing.medium)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The reported paused value is read after the manager handles the click, and the
                // manager holds the same state object. The button shows playing only when the
                // carousel is playing and not paused.
                HorizontalBannersPlayPauseButton(
                    modifier = Modifier.testTag("horizontal-banners-play-pause-button"),
                    onClick = { paused ->
                        carousel.onPlayPauseClick(paused)
                        onHorizontalBannerStateChange(
                            HorizontalBannerState(
                                wrapPageIndex(BufferPageCount, pagerState.currentPage, banners.size),
                                isHorizontalBannerPaused.value
                            )
                        )
                    },
                    isPlaying = isHorizontalBannerPlaying.value && !isHorizontalBannerPaused.value,
                )
                SaltDivider(
                    orientation = DividerOrientation.VERTICAL,
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.l))
                        .padding(horizontal = SaltTheme.spacing.small)
                )
                // The dots use the wrapped index, so a buffer page lights the dot of the banner it
                // repeats.
                HorizontalBannesPaginationDots(
                    currentBannerIndex = wrapPageIndex(
                        bufferPageCount = BufferPageCount,
                        page = pagerState.currentPage,
                        size = banners.size
                    ),
                    numberOfBanners = banners.size,
                    maxIndicatorCount = indicatorCount,
                )
            }
        }
    } else if (banners.isNotEmpty()) {
        // With exactly one banner, last() is that banner.
        ClickableAdvertisingBanner(
            modifier = modifier,
            hero = false,
            banner = banners.last(),
            testTag = "hero-banner",
            onLoaded = onBannerLoaded,
            onClick = onBannerClick,
        )
    }
}

/**
 * Two pages sit before the real banners and two after them.
 */
internal const val BufferPageCount = 2
/**
 * Upper bound on the pagination dots.
 */
internal const val MaxIndicatorCount = 6

// Maps a pager page, including the buffer pages at both ends, to the index of the banner it shows.
private fun wrapPageIndex(bufferPageCount: Int, page: Int, size: Int): Int {
    // With 3 banners: page 0 gives 3 - 2 = 1, page 1 gives 2, page 4 gives 2, and page 5 (past
    // size + 1) gives 5 - 3 - 2 = 0.
    return if (page < bufferPageCount) {
        size - (bufferPageCount - page)
    } else {
        (if (page > size - 1 + bufferPageCount) page - size else page) - bufferPageCount
    }
}

@Composable
private fun isAccessibilityEnabled(): Boolean {
    // True only when both the accessibility manager and touch exploration are enabled for the
    // current context.
    return LocalContext.current.let {
        isAccessibilityManagerEnabled(it) && isTouchExplorationEnabled(it)
    }
}
