/*
 * Renders a loaded product details screen as a lazy column with one row per entry in the view
 * state's detail items. Each row goes to its own renderer based on the item type, and all rows
 * share the same callbacks and horizontal gutter padding. The URL builder and carousel are
 * provided as composition locals, so nested item content can reach them without parameters. A main
 * content item's rating bar is rewired to scroll the list to the first ratings-and-reviews row. A
 * back-to-top button sits at the bottom end, and an age-verification dialog is layered on top when
 * the success data carries a verify mode.
 */
package com.renmero.mobile.android.feature.product.details.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.core.ui.list.BackToTopContainer
import com.renmero.mobile.android.feature.product.details.ui.components.LocalProductCarousel
import com.renmero.mobile.android.feature.product.details.ui.components.LocalUrlBuilder
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState
import com.renmero.mobile.android.feature.product.details.ui.data.item.ContentBlockItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.LargerImagesItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.MainContentItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.RatingsAndReviewsItem
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsActions
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.dialog.AlcoholAgeVerificationDialog
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.SaltGutterSize
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale
import kotlinx.coroutines.launch

/**
 * reviewsState arrives as a lambda and is handed unread to the ratings renderer, so this function
 * never reads the reviews state itself while composing.
 */
@Suppress("LongParameterList", "MagicNumber")
@Composable
fun ProductDetailsSuccessContent(
    detailsCallbacks: ProductDetailsListener,
    itemCallbacks: ProductDetailsCallbacks,
    urlBuilder: UrlBuilder,
    reviewsState: () -> ProductReviewsState,
    reviewsActions: ProductReviewsActions,
    carousel: ProductCarouselComposable,
    viewState: ProductDetailsViewState,
    onSectionClick: (AnalyticsEventProvider) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // This single list state is shared by the ratings scroll lambda, the LazyColumn and
        // BackToTopContainer, so all three see and move the same scroll position.
        val scrollState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val horizontalPadding = Modifier.padding(horizontal = SaltTheme.spacing.gutter(SaltGutterSize.Standard))
        // Gives -1 when no RatingsAndReviewsItem exists. For items [MainContent, LargerImages,
        // RatingsAndReviews] it gives 2, which matches the lazy index because each detail item
        // emits exactly one lazy item, in order.
        val ratingContainerPosition = viewState.detailsItem.indexOfFirst { it is RatingsAndReviewsItem }
        // The built state holds no threshold of its own, so the fallback below applies.
        val backToTopThreshold = 0
        // Keyed on the index, so the scroll lambda handed to the main content item is rebuilt only
        // when the ratings row moves.
        val scrollToRatingContainer: () -> Unit = remember(ratingContainerPosition) {
            {
                coroutineScope.launch {
                    // With no ratings row the index is -1, so the coroutine ends without scrolling
                    // or reporting anything.
                    if (ratingContainerPosition < 0) return@launch
                    scrollState.scrollToItem(ratingContainerPosition)
                    // Runs only after scrollToItem has returned, so the callback fires once the
                    // jump to the ratings row is done.
                    detailsCallbacks.onScrolledToRatings()
                }
            }
        }
        val spacingScale = LocalWindowType.current.spacingScale
        // Larger top padding only on non-compact layouts without content blocks
        val useLargeTopPadding = remember(viewState.detailsItem, spacingScale) {
            // On a non-compact window with no content blocks, the top padding is spacingXXL. A
            // single ContentBlockItem or a compact window drops it to spacingL.
            viewState.detailsItem.none { it is ContentBlockItem } && spacingScale != SpacingScale.Compact
        }
        val topPadding = if (useLargeTopPadding) {
            SaltTheme.spacing.spacingXXL
        } else {
            SaltTheme.spacing.spacingL
        }
        val contentPadding = PaddingValues(top = topPadding)

        CompositionLocalProvider(
            LocalUrlBuilder provides urlBuilder,
            LocalProductCarousel provides carousel,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { isTraversalGroup = true }
                    .testTag("product_details"),
                state = scrollState,
                contentPadding = contentPadding,
            ) {
                // Each detail item's key becomes its lazy item key, so keys must be unique:
                // LazyColumn rejects duplicate keys.
                for (productItem in viewState.detailsItem) {
                    item(key = productItem.key) {
                        when (productItem) {
                            is MainContentItem -> productItem
                                .copy(ratingBarClick = scrollToRatingContainer)
                                .invoke(itemCallbacks, horizontalPadding)

                            is LargerImagesItem -> productItem.renderContent(
                                itemCallbacks,
                                horizontalPadding,
                                null,
                            )

                            is RatingsAndReviewsItem -> productItem.renderRatingsAndReviews(
                                itemCallbacks,
                                reviewsState,
                                reviewsActions,
                                // The reviews list hands this slot its routes (ReviewDetails, ReviewFilters) to navigate to.
                                @Suppress("UNCHECKED_CAST") (onSectionClick as (String) -> Unit),
                                horizontalPadding,
                            )

                            else -> productItem(itemCallbacks, horizontalPadding)
                        }
                        // Every row ends with a spacingXXL spacer inside its own lazy item. The
                        // only exception is a content block on a compact window, which sits
                        // directly against the next row.
                        if (!(spacingScale == SpacingScale.Compact && productItem is ContentBlockItem)) {
                            Spacer(Modifier.height(SaltTheme.spacing.spacingXXL))
                        }
                    }
                }
            }
        }
        // Falls back to 7 items when no threshold is set
        BackToTopContainer(
            Modifier.align(Alignment.BottomEnd),
            scrollState,
            if (backToTopThreshold <= 0) 7 else backToTopThreshold,
        )
    }

    // Emitted after the Box, so the dialog draws over the list and back-to-top button, and only
    // while successData is non-null.
    viewState.successData?.let { successData ->
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

        // Manual mode shows the generic dialog with the age_restricted text, while Url mode shows
        // the alcohol-specific one. In both, dismissal goes to the back dispatcher, and nothing
        // happens when no dispatcher owner is present.
        when (successData.verifyMode) {
            is InfoSource.Manual -> AgeVerificationDialog(
                detailsCallbacks::onVerifyAgeClicked,
                { onBackPressedDispatcher?.onBackPressed() },
                stringResource(R.string.age_restricted),
            )

            is InfoSource.Url -> AlcoholAgeVerificationDialog(
                detailsCallbacks::onAlcoholAgeVerificationClicked,
                { onBackPressedDispatcher?.onBackPressed() },
            )

            // Without a verify mode, no dialog is shown.
            null -> Unit
        }
    }
}
