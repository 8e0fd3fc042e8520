/*
 * Shows a product's details once the details view model reports it is ready, inside one vertically
 * scrolling column. The column holds an optional communications block, then the main content,
 * whose layout depends on the window size class from RootContentScreen. Both view models pass into
 * that content as action listeners, and the details view model also supplies mappers and the
 * product model. The composition and the screen share a scroll state and a float offset: the
 * composition records the offset through setGlobalTop and later calls scrollToTop, which animates
 * the column back to that offset.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsState
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockComposable

import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
internal fun ProductDetailsScreen(
    detailsVM: ProductDetailsViewModel,
    reviewsVM: ProductReviewsViewModel,
    showTranslationReviewErrorSnackBar: (Boolean) -> Unit,
    onSortOptionSelected: (String) -> Unit,
) {
    // Reading through the delegate subscribes this function, so each new details state recomposes
    // the screen, and collection pauses while the lifecycle is below STARTED.
    val viewState by detailsVM.viewState.collectAsStateWithLifecycle()

    // Nothing is drawn until the state is ready. State remembered inside this branch, such as the
    // scroll position and globalTop, is dropped if isReady becomes false and starts again from
    // zero when it turns true.
    if (viewState.isReady) {
        // Reading .value here subscribes to reviews updates, but only while the screen is ready.
        val productDetailsReviewsVS: ProductReviewsState = reviewsVM.reviewsState.collectAsStateWithLifecycle().value
        val scrollState = rememberScrollState()
        // Scroll offset reported by the composition; scrollToTop animates back to it.
        var globalTop by remember { mutableFloatStateOf(0f) }
        // Coroutines launched here are cancelled when this branch leaves composition, which stops
        // any running scroll animation.
        val coroutineScope = rememberCoroutineScope()

        // Padding comes after verticalScroll, so the bottom padding sits inside the scrolled
        // content and is reached only by scrolling to the end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(bottom = SaltTheme.spacing.medium)
                .testTag("product_details"),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            // A local copy is needed because a delegated property cannot be smart cast to
            // non-null.
            val communicationsBlockUiModel = viewState.communicationsBlockUiModel
            if (communicationsBlockUiModel != null) {
                // A click forwards the block itself to the details view model.
                CommunicationsBlockComposable(
                    uiModel = communicationsBlockUiModel,
                    onClick = {
                        detailsVM.onCommunicationsBlockClick(communicationsBlockUiModel.communicationsBlock)
                    },
                )
            }

            // RootContentScreen supplies the modifier and the window type; maxWidth is not used
            // here.
            RootContentScreen { mod, maxWidth, windowType ->
                Column(
                    modifier = mod,
                    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // COMPACT picks the compact layout and every other window type gets
                    // ProductDetailsComposition. Both receive the same arguments, so a parameter
                    // change must be made in both branches.
                    when (windowType) {
                        ScaffoldInnerPadding.COMPACT -> ProductDetailsCompositionCompact(
                            viewState = viewState,
                            productDetailsReviewsVS = productDetailsReviewsVS,
                            productDetailsViewActionListener = detailsVM,
                            bannerImagePresentationMapper = detailsVM.bannerImagePresentationMapper,
                            legalBadgeMapper = detailsVM.legalBadgeMapper,
                            referencePriceUiMapper = detailsVM.referencePriceUiMapper,
                            imageUrlProvider = detailsVM.imageUrlProvider,
                            setGlobalTop = { globalTop = it },
                            scrollToTop = {
                                coroutineScope.launch {
                                    // The float offset is rounded to whole pixels, for example
                                    // 120.6 becomes 121, because animateScrollTo takes an Int.
                                    scrollState.animateScrollTo(globalTop.roundToInt())
                                }
                            },
                            showTranslationReviewErrorSnackBar = showTranslationReviewErrorSnackBar,
                            onSortOptionSelected = onSortOptionSelected,
                            productUiModel = detailsVM.productUiState,
                            productUiMapper = detailsVM.productUIMapper,
                            changeFavoriteStatusListener = detailsVM,
                            buyLimitNavigationListener = detailsVM,
                            productReviewsViewActionListener = reviewsVM,
                        )

                        else -> ProductDetailsComposition(
                            viewState = viewState,
                            productDetailsReviewsVS = productDetailsReviewsVS,
                            productDetailsViewActionListener = detailsVM,
                            bannerImagePresentationMapper = detailsVM.bannerImagePresentationMapper,
                            legalBadgeMapper = detailsVM.legalBadgeMapper,
                            referencePriceUiMapper = detailsVM.referencePriceUiMapper,
                            imageUrlProvider = detailsVM.imageUrlProvider,
                            setGlobalTop = { globalTop = it },
                            scrollToTop = {
                                coroutineScope.launch {
                                    // This mirrors the compact branch, so both branches scroll
                                    // back to the same recorded offset.
                                    scrollState.animateScrollTo(globalTop.roundToInt())
                                }
                            },
                            showTranslationReviewErrorSnackBar = showTranslationReviewErrorSnackBar,
                            onSortOptionSelected = onSortOptionSelected,
                            productUiModel = detailsVM.productUiState,
                            productUiMapper = detailsVM.productUIMapper,
                            changeFavoriteStatusListener = detailsVM,
                            buyLimitNavigationListener = detailsVM,
                            productReviewsViewActionListener = reviewsVM,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview is rendered at several device screen sizes.
 */
@PreviewScreenSizes
@Composable
private fun ProductDetailsScreenPhonePreview() {
    // Wrapping in SaltTheme lets themed values such as spacing resolve in the preview.
    SaltTheme {
        ProductDetailsScreenPreview()
    }
}
