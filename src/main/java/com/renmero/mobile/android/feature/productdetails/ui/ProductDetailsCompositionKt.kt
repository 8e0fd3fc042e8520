/*
 * Renders the whole product details screen from one ProductDetailsViewState as a fixed
 * top-to-bottom sequence: advertising banners above the grid, a two-column row, the top carousel,
 * description and detail sections, the bottom carousel, banners below the grid, ratings and
 * reviews, and an optional pharmacy badge. Nothing is handled locally; every user action and
 * visibility event is forwarded to ProductDetailsCallbacks, ProductReviewsCallbacks or the plain
 * lambda parameters. Banner slots above and below the grid follow the same rule: horizontal-format
 * banners for that placement go into a horizontal banner strip, otherwise at most one banner for
 * that placement is shown on its own. The current impression id is collected from impressionIdFlow
 * and passed to promotion impressions, the top carousel and the reviews block.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetailsSection
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.box.SaltBox
import com.renmero.mobile.android.core.ui.salt.divider.SaltDivider
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsCallbacks
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsState
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.ClickableAdvertisingBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.composables.helpers.rememberImpressionState
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.mapper.LegalBadgeMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ReferencePriceUIMapper
import com.renmero.mobile.android.network.ImageUrlProvider
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tv.abema.compose.impression.impression
import java.util.UUID

/**
 * Requires productDetailsViewState.productDetails to be non-null and throws if it is null. When
 * bannerImagePresentationMapper is null, no advertising banner of any kind is drawn, because every
 * banner path maps its image through it. The default impressionIdFlow always holds null, so
 * impression keys then end in the text "null".
 */
@Composable
internal fun ProductDetailsComposition(
    productDetailsViewState: ProductDetailsViewState,
    productReviewsState: ProductReviewsState,
    productDetailsCallbacks: ProductDetailsCallbacks,
    bannerImagePresentationMapper: BannerImagePresentationMapper? = null,
    legalBadgeMapper: LegalBadgeMapper,
    referencePriceUIMapper: ReferencePriceUIMapper,
    imageUrlProvider: ImageUrlProvider,
    ratingContainerPositionListener: (Float) -> Unit,
    ratingBarClick: () -> Unit,
    showTranslationReviewErrorSnackBar: (String) -> Unit,
    onProductDetailsLoaded: (List<ProductItem>) -> Unit = {},
    impressionIdFlow: StateFlow<UUID?> = MutableStateFlow(null),
    productUiMapper: ProductUiMapper,
    productCallbacks: ProductCallbacks? = null,
    quickAddCallbacks: QuickAddCallbacks? = null,
    productReviewsCallbacks: ProductReviewsCallbacks,
) {
    // Fails fast without product details; smart-casts them to non-null below.
    productDetailsViewState.productDetails!!

    // Only banners that are both ABOVE_GRID and HORIZONTAL qualify for the strip; order follows
    // adBanners.
    val horizontalBanners =
        productDetailsViewState.adBanners.filter { bannerInfo -> bannerInfo.placement == BannerPlacement.ABOVE_GRID && bannerInfo.format == BannerFormat.HORIZONTAL }

    // Example: with adBanners [A: ABOVE_GRID/HORIZONTAL, B: ABOVE_GRID/other format], the strip
    // shows A and B is not drawn. With only B, the else branch shows B as a single banner.
    if (horizontalBanners.isNotEmpty()) {
        // The strip's state is read from topHorizontalBannerState and changed only through
        // onHorizontalBannerShown, so the view state owns it across recompositions.
        HorizontalBanners(
            banners = horizontalBanners.mapNotNull { bannerInfo ->
                val horizontalImage = bannerImagePresentationMapper?.map(
                    bannerInfo.images,
                    bannerInfo.placement,
                    BannerLocation.PRODUCT_DETAILS,
                    bannerInfo.format,
                )

                // A banner whose image cannot be mapped is dropped by mapNotNull. If every banner
                // is dropped, the strip is still composed with an empty list.
                if (horizontalImage != null) {
                    BannerViewState(
                        banner = bannerInfo,
                        presentation = horizontalImage,
                        trackingId = bannerInfo.trackingId,
                    )
                } else {
                    null
                }
            },
            state = productDetailsViewState.topHorizontalBannerState,
            onBannerClick = productDetailsCallbacks::onBannerClick,
            onBannerShown = productDetailsCallbacks::onBannerShown,
            updateState = productDetailsCallbacks::onHorizontalBannerShown,
        )
    } else {
        // Here the strip list was empty, so firstOrNull takes the first ABOVE_GRID banner of any
        // format. The map call passes no format argument. If no banner matches, or mapping yields
        // null, nothing is drawn.
        productDetailsViewState.adBanners.firstOrNull {
            it.placement == BannerPlacement.ABOVE_GRID
        }?.let { bannerInfo ->
            bannerImagePresentationMapper?.map(bannerInfo.images, bannerInfo.placement, BannerLocation.PRODUCT_DETAILS)
                ?.let { image ->
                    ClickableAdvertisingBanner(
                        bannerViewState = BannerViewState(
                            banner = bannerInfo,
                            presentation = image,
                            trackingId = bannerInfo.trackingId,
                        ),
                        testTag = "product-details-banner",
                        onAdvertisementShown = productDetailsCallbacks::onBannerShown,
                        onAdvertisementClick = productDetailsCallbacks::onBannerClick,
                    )
                }
        }
    }

    // Both children get weight(1f), so they split equally the row width left after the fixed
    // spacer between them.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                SaltTheme.spacing.medium,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The image carousel is skipped entirely when the product has no images. A tap builds
            // a ProductImageRequest from the tapped index, the image ids reported by the carousel
            // and the product's retailer reference.
            productDetailsViewState.productDetails.product.images.takeIf { it.isNotEmpty() }?.let {
                ProductDetailsImageCarousel(
                    productImages = it,
                    imageUrlProvider = imageUrlProvider,
                    onProductImageClick = { imageIds, index ->
                        val reference = productDetailsViewState.productDetails.product.retailerProductReference
                        productDetailsCallbacks.onProductImageClick(
                            ProductImageRequest(
                                imageIndex = index,
                                sourceProductReference = reference,
                                productImages = imageIds,
                            ),
                        )
                    },
                )
            }

            // The icons block is shown when either list is non-empty, and both lists are passed
            // even if one of them is empty.
            if (productDetailsViewState.productDetails.product.lifestyleIcons.isNotEmpty()
                || productDetailsViewState.nutriScore.isNotEmpty()
            ) {
                LifestyleIcons(
                    lifestyleIcons = productDetailsViewState.productDetails.product.lifestyleIcons,
                    nutriScore = productDetailsViewState.nutriScore,
                )
            }
        }

        Spacer(modifier = Modifier.width(SaltTheme.spacing.medium))

        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    SaltTheme.spacing.medium,
                ),
            ) {
                // The description model is rebuilt from the product and both mappers on every
                // recomposition of this block.
                ProductDetailsDescription(
                    descriptionModel = buildDescriptionState(
                        productDetails = productDetailsViewState.productDetails.product,
                        legalBadgeMapper = legalBadgeMapper,
                        referencePriceUIMapper = referencePriceUIMapper,
                    ),
                    ratingBarClick = ratingBarClick,
                    formatWholePrice = productDetailsCallbacks::formatWholePrice,
                    financingPlans = productDetailsViewState.financingPlans,
                    onShowFinancingOptionsButtonClicked = productDetailsCallbacks::onShowFinancingOptionsButtonClicked,
                    lifestyleInfoModel = productDetailsViewState.lifestyleInfo,
                )

                // Favourite, shopping-list and regular flags come straight from the product; the
                // taps only notify callbacks, so the flags change when the view state is updated.
                ProductDetailsActionButtons(
                    isFavorite = productDetailsViewState.productDetails.product.isFavorite,
                    isInShoppingList = productDetailsViewState.productDetails.product.isInShoppingList,
                    regular = productDetailsViewState.productDetails.product.regular,
                    onFavoriteClick = productDetailsCallbacks::onFavoriteClick,
                    onListClick = productDetailsCallbacks::onListClick,
                    onRegularsClick = productDetailsCallbacks::onRegularsClick,
                    showShareButton = productDetailsViewState.showShareButton,
                    onShareClick = productDetailsCallbacks::onShareClick,
                )

                // collectAsState subscribes to the flow, so a new impression id recomposes this
                // block and changes every promotion's impression key.
                val impressionId = impressionIdFlow.collectAsState().value
                val impressionState = rememberImpressionState()
                // Keys depend only on the position, e.g. index 2 gives
                // "product_details-promotion-recipe-item-key-2".
                val keyByIndex: (Int) -> String = { index -> "product_details-promotion-recipe-item-key-$index" }

                // remember runs inside the loop, so each loop position caches its own key from
                // that position's index.
                productDetailsViewState.productDetails.promotions.forEachIndexed { index, promotion ->
                    val promotionKey =
                        remember { keyByIndex(index) }

                    // The impression key joins the position key and the impression id, e.g. index
                    // 0 with id null gives "product_details-promotion-recipe-item-key-0null". The
                    // trailing lambda runs when the impression library reports this promotion as
                    // seen.
                    ProductDetailsPromotion(
                        modifier = Modifier.impression(
                            "$promotionKey$impressionId",
                            impressionState.value,
                        ) {
                            // The impression report is sent through onPromotionClick, with the
                            // product id and the whole promotion model.
                            productDetailsCallbacks.onPromotionClick(
                                productDetailsViewState.productDetails.product.productId,
                                promotion,
                            )
                        },
                        promotionDetailsModel = promotion,
                        onPromotionProductClick = {
                            productDetailsCallbacks.onPromotionProductClick(
                                productDetailsViewState.productDetails.product,
                                promotion.reference,
                                index,
                                promotion.title.orEmpty(),
                                promotion.type,
                                promotion.category,
                            )
                        },
                    )
                }
            }
        }
    }

    // The top carousel receives the flow itself rather than the collected value, so it reads the
    // impression id on its own.
    ProductDetailsCarousel(
        productUiMapper = productUiMapper,
        data = productDetailsViewState.topCarousel,
        productCallbacks = productCallbacks,
        quickAddCallbacks = quickAddCallbacks,
        productUiConfigs = productDetailsViewState.productUiConfigs,
        badgesConfig = productDetailsViewState.badgesConfig,
        impressionId = impressionIdFlow,
    )

    // The long description block appears only when detailedDescription is present.
    productDetailsViewState.productDetails.detailedDescription?.let { productDescription ->
        ProductDetailsSections(
            description = productDescription,
        )
    }

    // Only Detail and Table sections are drawn; any other ProductDetailsSection kind is skipped
    // without output.
    productDetailsViewState.productDetails.sections.forEach { section ->
        when (section) {
            is ProductDetailsSection.Detail -> ProductDetailsDetailSection(detailSection = section)
            is ProductDetailsSection.Table -> ProductDetailsTableSection(section)
            else -> Unit
        }
    }

    // Unlike the top carousel, the bottom carousel gets no impression id.
    ProductDetailsBottomCarousel(
        productUiMapper = productUiMapper,
        data = productDetailsViewState.bottomCarousel,
        productCallbacks = productCallbacks,
        quickAddCallbacks = quickAddCallbacks,
        productUiConfigs = productDetailsViewState.productUiConfigs,
        badgesConfig = productDetailsViewState.badgesConfig,
    )

    // Same selection rule as above the grid, but for BELOW_GRID banners.
    val bannersBottom =
        productDetailsViewState.adBanners
            .filter { bannerInfo -> bannerInfo.placement == BannerPlacement.BELOW_GRID && bannerInfo.format == BannerFormat.HORIZONTAL }

    // Uses bottomHorizontalBannerState yet the same onHorizontalBannerShown callback as the top
    // strip. Banners that fail image mapping are dropped in the same way.
    if (bannersBottom.isNotEmpty()) {
        HorizontalBanners(
            banners = bannersBottom.mapNotNull { bannerInfo ->
                val horizontalImage = bannerImagePresentationMapper?.map(
                    bannerInfo.images,
                    bannerInfo.placement,
                    BannerLocation.PRODUCT_DETAILS,
                    bannerInfo.format,
                )

                if (horizontalImage != null) {
                    BannerViewState(
                        banner = bannerInfo,
                        presentation = horizontalImage,
                        trackingId = bannerInfo.trackingId,
                    )
                } else {
                    null
                }
            },
            state = productDetailsViewState.bottomHorizontalBannerState,
            onBannerClick = productDetailsCallbacks::onBannerClick,
            onBannerShown = productDetailsCallbacks::onBannerShown,
            updateState = productDetailsCallbacks::onHorizontalBannerShown,
        )
    } else {
        // Fallback single banner below the grid; it reuses the test tag of the top single banner,
        // so both carry "product-details-banner".
        productDetailsViewState.adBanners.firstOrNull { it.placement == BannerPlacement.BELOW_GRID }
            ?.let { bannerInfo ->
                bannerImagePresentationMapper?.map(
                    bannerInfo.images,
                    bannerInfo.placement,
                    BannerLocation.PRODUCT_DETAILS,
                )?.let { image ->
                    ClickableAdvertisingBanner(
                        bannerViewState = BannerViewState(
                            banner = bannerInfo,
                            presentation = image,
                            trackingId = bannerInfo.trackingId,
                        ),
                        testTag = "product-details-banner",
                        onAdvertisementShown = productDetailsCallbacks::onBannerShown,
                        onAdvertisementClick = productDetailsCallbacks::onBannerClick,
                    )
                }
            }
    }

    // The whole ratings and reviews box, including its position reports, exists only when the
    // product has a rating summary.
    productDetailsViewState.productDetails.product.ratingSummary?.let { ratingsSummary ->
        SaltBox(
            modifier = Modifier
                .testTag("product_details_ratings_and_reviews")
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Reports the box's y offset within its parent, in pixels, whenever
                    // onGloballyPositioned fires for it. Nothing is reported while there is no
                    // rating summary.
                    ratingContainerPositionListener(it.positionInParent().y)
                },
        ) {
            ProductDetailsRatingsAndReviews(
                ratingsSummary = ratingsSummary,
                reviewsState = productReviewsState,
                onWriteReviewClick = productDetailsCallbacks::onWriteReviewClick,
                showMoreReviewsAction = productDetailsCallbacks::onShowMoreReviews,
                formatDate = productReviewsCallbacks::formatDate,
                onReadMoreClick = productReviewsCallbacks::onReadMoreClick,
                onProductDetailsLoaded = onProductDetailsLoaded,
                onHelpfulChanged = productReviewsCallbacks::onHelpfulChanged,
                showTranslationReviewErrorSnackBar = showTranslationReviewErrorSnackBar,
                impressionId = impressionIdFlow,
                onTranslateReviewClick = productReviewsCallbacks::onTranslateReview,
                onRatingSummaryChanged = productReviewsCallbacks::onRatingSummaryChanged,
                onReviewClicked = productReviewsCallbacks::onReviewClick,
            )
        }
    }

    // The pharmacy flag is read from a boolean resource, so its value comes from the resource
    // configuration and not from the view state.
    val isPharmacy = booleanResource(R.bool.is_pharmacy)

    if (isPharmacy) {
        // The divider is drawn only together with the badge, inset by the small spacing on both
        // sides.
        SaltDivider(modifier = Modifier.padding(horizontal = SaltTheme.spacing.small))

        PharmacyBadge(
            modifier = Modifier.clickable(onClick = productDetailsCallbacks::pharmacyBadgeActionClick),
        )
    }
}
