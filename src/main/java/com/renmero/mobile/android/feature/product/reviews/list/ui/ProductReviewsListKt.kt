/*
 * Renders a product's review list in Compose, switching on a review state between a paginated
 * list, a full-screen error and a full-screen loading view. ProductReviewListScreen reads the
 * state, fires the launch callback, and hands the callbacks to ProductReviewsList when the state
 * is idle. The list shows a header, one row per review, and trailing error or loading items, and
 * asks for the next page through LoadMoreEffect. Review impressions go through a remembered set of
 * position-and-id keys, so each pairing is reported once while the list stays in composition.
 */
package com.renmero.mobile.android.feature.product.reviews.list.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import com.renmero.mobile.android.feature.product.details.reviews.ui.ProductReviewsSkeleton
import com.renmero.mobile.android.feature.product.reviews.details.ui.ReviewDetails
import com.renmero.mobile.android.feature.product.reviews.ui.LoadMoreEffect
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewUiTestTags
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewsHeader
import com.renmero.mobile.android.feature.product.reviews.ui.item.ProductReviewRow
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsCallbacks
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.skeleton.SaltSkeleton
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.Collections
import java.util.HashSet
import java.util.UUID

/**
 * Builds the list from a single state snapshot. The flags showError and showLoading add extra
 * items after the reviews rather than replacing the list, so rows already loaded stay visible
 * while a later page loads or fails.
 */
@Composable
fun ProductReviewsList(
    state: ProductReviewsState,
    productName: UUID?,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    onReviewItemImpression: (ProductReviewUiModel, Int) -> Unit,
    onReviewHelpfulnessClick: (String) -> Unit,
    onReviewActionClick: (String) -> Unit = { },
    onSortOptionClick: (String) -> Unit,
    onNavigate: (AnalyticsEventProvider) -> Unit,
) {
    RootContentScreen(modifier) { contentModifier, _, _ ->
        val lazyListState = rememberLazyListState()
        // Loading more is blocked while a page is in flight, after an error, or once the last page
        // is reached. This stops repeated requests while scrolling near the end. After an error,
        // the next page is requested only through onRetryClick.
        LoadMoreEffect(
            lazyListState,
            onLoadMore,
            2,
            canLoadMore = !state.showError && !state.showLoading && !state.lastPageReached,
        )
        // Remembered without keys, so the set survives new states such as a re-sort or an appended
        // page. It is a plain set rather than snapshot state, so adding to it never triggers a
        // recomposition by itself.
        val seenItemKeys = remember { Collections.synchronizedSet(HashSet<String>()) }
        LazyColumn(
            modifier = contentModifier.testTag(PRODUCT_REVIEWS_LIST_TEST_TAG),
            state = lazyListState,
        ) {
            // The header is the first lazy item, so the review at index i sits at list position i
            // + 1. Impressions therefore match on keys rather than on positions.
            item {
                ProductReviewsHeader(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = SaltTheme.spacing.large),
                    state.sortOptions,
                    state.imagesInReviewsEnabled,
                    false,
                    state.reviewsCount,
                    onSortOptionClick,
                    onNavigate,
                )
            }
            // Lazy keys depend only on position, while impressions are tracked per position and
            // review, so a different review at an already-seen position is reported again.
            val reviewKey = { index: Int -> "reviews-$index" }
            // Each review row gets an explicit key such as "reviews-0". The header and trailing
            // items have no key passed here.
            items(
                count = state.reviews.size,
                key = reviewKey,
            ) { index ->
                val review = state.reviews[index]
                // The key is built from the index alone, so remembering it is stable for the life
                // of this item.
                val itemKey = remember { reviewKey(index) }
                // For example, a review with id "abc" at index 3 gives "reviews-3-abc". If a
                // re-sort moves another review to index 3, its key differs and it is reported
                // again.
                val seenKey = "$itemKey-${review.id}"
                SaltBox {
                    // The last lambda receives a position and opens review details. It passes the
                    // review id and the product UUID as a string, or null when productName is
                    // null.
                    ProductReviewRow(
                        review,
                        true,
                        onReviewHelpfulnessClick,
                        Modifier
                            .fillMaxWidth()
                            .testTag(ReviewUiTestTags.INSTANCE.reviewItemTestTag(index)),
                        onReviewActionClick,
                        { position ->
                            onNavigate(ReviewDetails(review.id, productName?.toString(), position))
                        },
                    )
                }
                Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))

                // Reports each review only once, the first time it is laid out on screen.
                if (seenKey !in seenItemKeys) {
                    // derivedStateOf recomposes this item only when its visibility flips, not on
                    // every scroll frame. An item counts as visible as soon as any part of it is
                    // laid out in the viewport.
                    val isVisible by remember {
                        derivedStateOf {
                            lazyListState.layoutInfo.visibleItemsInfo.any { item ->
                                item.key == itemKey
                            }
                        }
                    }
                    // The key is recorded before the callback. On the item's next composition the
                    // check above then skips the visibility tracking entirely.
                    if (isVisible) {
                        seenItemKeys.add(seenKey)
                        onReviewItemImpression(review, index)
                    }
                }
            }

            // Both trailing items can appear together if both flags are set, with the error item
            // first.
            if (state.showError) {
                item {
                    GenericErrorScreen(
                        Modifier.testTag(PRODUCT_REVIEWS_ERROR_ITEM_TEST_TAG),
                        onRetry = onRetryClick,
                    )
                }
            }
            if (state.showLoading) {
                item {
                    val loadingDescription = stringResource(R.string.accessibility_loading)
                    SaltBox(
                        Modifier
                            .fillMaxWidth()
                            .testTag(PRODUCT_REVIEWS_LOADING_ITEM_TEST_TAG)
                            .semantics {
                                // Indeterminate progress semantics, together with the localized
                                // description, let accessibility services announce the skeleton as
                                // ongoing loading rather than as plain content.
                                progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                                contentDescription = loadingDescription
                            },
                    ) {
                        SaltSkeleton {
                            ProductReviewsSkeleton(state.imagesInReviewsEnabled)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The state comes in as a lambda and is invoked here. Reading it therefore ties recomposition to
 * this function's scope.
 */
@Composable
internal fun ProductReviewListScreen(
    callbacks: ProductReviewsCallbacks,
    state: () -> ProductReviewsState,
    productName: UUID?,
    onNavigate: (AnalyticsEventProvider) -> Unit,
    modifier: Modifier = Modifier,
    onReviewActionClick: (String) -> Unit = { },
) {
    // Keyed on callbacks, so onScreenLaunched runs on first composition and again only if a
    // different callbacks instance is passed, not on state changes.
    LaunchedEffect(callbacks) {
        callbacks.onScreenLaunched()
    }
    val currentState = state()
    // Branch order matters: isIdle wins over error and loading when several are true. If none is
    // true, nothing is drawn.
    when {
        currentState.isIdle -> {
            ProductReviewsList(
                state = currentState,
                productName = productName,
                modifier = modifier,
                onLoadMore = callbacks::loadMoreReviews,
                onRetryClick = callbacks::onRetryReviews,
                onReviewItemImpression = callbacks::onReviewItemImpression,
                onReviewHelpfulnessClick = callbacks::onReviewHelpfulnessClick,
                onReviewActionClick = onReviewActionClick,
                onSortOptionClick = callbacks::onSortOptionSelected,
                onNavigate = onNavigate,
            )
        }
        currentState.error -> {
            GenericErrorScreen(
                Modifier.testTag("product_reviews_screen_error_screen"),
                onRetry = callbacks::onRetryReviews,
            )
        }
        currentState.loading -> {
            val loadingDescription = stringResource(R.string.accessibility_loading)
            // The first argument tells the loading screen whether any sort options already exist
            // in the state.
            ProductReviewsLoadingScreen(
                currentState.sortOptions.isNotEmpty(),
                Modifier
                    .testTag("product_reviews_screen_loading_screen")
                    .semantics {
                        progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                        contentDescription = loadingDescription
                    },
            )
        }
    }
}

/**
 * These tags let UI tests tell the list's trailing error and loading items apart from the
 * full-screen error and loading tags used above.
 */
private const val PRODUCT_REVIEWS_ERROR_ITEM_TEST_TAG = "product_reviews_screen_error_item"

private const val PRODUCT_REVIEWS_LOADING_ITEM_TEST_TAG = "product_reviews_screen_loading_item"

private const val PRODUCT_REVIEWS_LIST_TEST_TAG = "product_reviews_screen_list"
