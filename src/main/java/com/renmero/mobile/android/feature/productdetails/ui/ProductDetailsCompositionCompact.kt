/*
 * Builds the compact product details screen by emitting a fixed series of sections straight into
 * the caller's layout. The order is: banners above the grid, image carousel, description, action
 * buttons, related products, promotions, lifestyle icons, detailed description and sections,
 * similar products, banners below the grid, ratings and reviews, and an optional pharmacy badge.
 * All data is read from the view state and the reviews state. Every user action and tracking event
 * goes back out through the callback objects and lambdas, so nothing here keeps its own data
 * beyond remembered keys and impression state.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetailsSection
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.Spacing
import com.renmero.mobile.android.core.ui.salt.box.SaltBox
import com.renmero.mobile.android.core.ui.salt.divider.SaltDivider
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReview
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsCallbacks
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsState
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.ClickableAdvertisingBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.mapper.LegalBadgeMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ReferencePriceUIMapper
import com.renmero.mobile.android.network.ImageUrlProvider
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID
import tv.abema.compose.impression.impression
import tv.abema.compose.impression.rememberImpressionState

/**
 * Passing a null bannerImagePresentationMapper hides every advertising banner. The default
 * uuidFlow never emits, so promotion impression keys keep a fixed suffix.
 */
@Composable
fun ProductDetailsCompositionCompact(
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
    onReviewsListChanged: (List<ProductReview>) -> Unit = {},
    uuidFlow: StateFlow<UUID?> = MutableStateFlow(null),
    productUiMapper: ProductUiMapper,
    productCallbacks: ProductCallbacks? = null,
    quickAddCallbacks: QuickAddCallbacks? = null,
    productReviewsCallbacks: ProductReviewsCallbacks,
) {
    // The caller must only compose this when productDetails is set, because the !! throws a
    // NullPointerException on null and stops composition.
    val productDetails = productDetailsViewState.productDetails!!
    val adBanners = productDetailsViewState.adBanners

    // Only banners that are both above the grid and horizontal go into the carousel path; an
    // above-grid banner of any other format is used only when no horizontal one exists.
    val aboveGridHorizontalBanner = adBanners.filter {
        it.placement == BannerPlacement.ABOVE_GRID &&
            it.format == BannerFormat.HORIZONTAL
    }

    // A horizontal carousel and a single banner are never shown together here. For example, with
    // one ABOVE_GRID HORIZONTAL banner and one ABOVE_GRID banner of another format, only the
    // horizontal one is shown, in HorizontalBanners.
    if (aboveGridHorizontalBanner.isNotEmpty()) {
        // mapNotNull drops any ad whose image item cannot be built. When the mapper is missing,
        // every ad is dropped, and HorizontalBanners is still called with an empty list.
        val bannerViewStates = aboveGridHorizontalBanner.mapNotNull { ad ->
            val bannerImagePresentationMapper = bannerImagePresentationMapper ?: return@mapNotNull null
            // The format is passed here but not on the single-banner path, so horizontal banners
            // can get format-specific images.
            val bannerImageItem = bannerImagePresentationMapper.toBannerImageItem(
                bannerImages = ad.images,
                placement = ad.placement,
                location = BannerLocation.PRODUCT_DETAILS,
                format = ad.format,
            )

            bannerImageItem?.let {
                BannerViewState(
                    banner = ad,
                    bannerImageUI = bannerImageItem,
                    bannerTestTag = ad.altText,
                )
            }
        }

        // The top carousel keeps its own state in the view state, separate from
        // horizontalBannerStateBottom, so the two carousels do not share scroll or shown state.
        HorizontalBanners(
            banners = bannerViewStates,
            state = productDetailsViewState.horizontalBannerStateTop,
            onBannerClick = { banner, text -> productDetailsCallbacks.onBannerClick(banner, text) },
            onBannerShown = { banner, text -> productDetailsCallbacks.onBannerShown(banner, text) },
            onHorizontalBannerShown = { banner -> productDetailsCallbacks.onHorizontalBannerShown(banner) },
        )
    } else {
        // find takes only the first above-grid banner in list order; any later ones are ignored.
        val aboveGridBanner = adBanners.find { it.placement == BannerPlacement.ABOVE_GRID }

        aboveGridBanner?.let { banner ->
            val bannerImagePresentationMapper = bannerImagePresentationMapper ?: return@let
            val bannerImagesUI = bannerImagePresentationMapper.toBannerImageItem(
                bannerImages = banner.images,
                placement = banner.placement,
                location = BannerLocation.PRODUCT_DETAILS,
            )

            bannerImagesUI?.let {
                val bannerViewState = BannerViewState(
                    banner = banner,
                    bannerImageUI = bannerImagesUI,
                    bannerTestTag = banner.altText,
                )

                // The fixed contentDescription is the same for the top and bottom single banners.
                ClickableAdvertisingBanner(
                    bannerViewState = bannerViewState,
                    onBannerShown = { adBanner, bannerName ->
                        productDetailsCallbacks.onBannerShown(adBanner, bannerName)
                    },
                    onBannerClick = { adBanner, text ->
                        productDetailsCallbacks.onBannerClick(adBanner, text)
                    },
                    contentDescription = "product-details-banner",
                )
            }
        }
    }

    val imageIds = productDetails.productItem.imageIds
    // The carousel is skipped entirely for products with no image ids, so no empty gallery is
    // shown.
    if (imageIds.isNotEmpty()) {
        ProductDetailsImageCarousel(
            imageIds = imageIds,
            imageUrlProvider = imageUrlProvider,
            onProductImageClick = { imagesList, imageIndex ->
                val reference = productDetails.productItem.retailerProductReference
                productDetailsCallbacks.onProductImageClick(
                    ProductImageRequest(
                        imageIndex = imageIndex,
                        productId = reference,
                        imagesURL = imagesList,
                    ),
                )
            },
        )
    }

    // The product item is mapped to its description model on every recomposition, using the legal
    // badge and reference price mappers. Price formatting and the financing options come from the
    // callbacks and the view state.
    ProductDetailsDescription(
        productDetails = productDetails.productItem.toProductDescription(
            legalBadgeMapper = legalBadgeMapper,
            referencePriceUIMapper = referencePriceUIMapper,
        ),
        onRatingBarClick = ratingBarClick,
        onFormatPrice = productDetailsCallbacks::formatWholePrice,
        financingPlans = productDetailsViewState.financingPlans,
        onShowFinancingOptionsClick = productDetailsCallbacks::onShowFinancingOptionsButtonClicked,
        isFinancingOptionsEnabled = productDetailsViewState.isFinancingOptionsEnabled,
    )

    // The favourite, new and regular flags come from the product item, while whether the regulars
    // action is enabled comes from the view state.
    ProductDetailsActionButtons(
        isFavourite = productDetails.productItem.isFavourite,
        isNew = productDetails.productItem.isNew,
        regular = productDetails.productItem.regular,
        onFavoriteClick = productDetailsCallbacks::onFavoriteClick,
        onListClick = productDetailsCallbacks::onListClick,
        onRegularsClick = productDetailsCallbacks::onRegularsClick,
        isRegularEnabled = productDetailsViewState.isRegularEnabled,
        onShareClick = productDetailsCallbacks::onShareClick,
    )

    // The related and similar carousels share the same UI configs, quick-add flag and callbacks;
    // only their product lists differ.
    ProductDetailsRelatedProductsCarousel(
        productUiMapper = productUiMapper,
        products = productDetailsViewState.relatedAndFeaturedProducts,
        productCallbacks = productCallbacks,
        quickAddCallbacks = quickAddCallbacks,
        uiConfigs = productDetailsViewState.productUIConfigs,
        quickAddEnabled = productDetailsViewState.quickAddEnabled,
    )

    // Collecting the flow makes the screen recompose whenever a new UUID arrives, and that UUID is
    // appended to every promotion impression key.
    val promotionUuid = uuidFlow.collectAsState().value
    val impressionState by rememberImpressionState()
    // Each key depends only on the promotion's position. With index 0 and a null UUID, the
    // impression key becomes "product_details-promotion-recipe-item-key-0null", since Kotlin
    // string concatenation turns null into "null".
    val keyByIndex: (Int) -> String = { index -> "product_details-promotion-recipe-item-key-$index" }

    // remember has no key, so each slot keeps the key built at its first composition; this is the
    // same string keyByIndex would give again for that index.
    productDetails.promotions.forEachIndexed { index, recipe ->
        val promotionRecipeItemKey = remember { keyByIndex(index) }

        // The impression key changes whenever the UUID changes, so the impression state treats
        // each promotion as a new item and its impression callback can run again.
        ProductDetailsPromotion(
            modifier = Modifier.impression(
                promotionRecipeItemKey + promotionUuid,
                impressionState,
            ) {
                // This lambda is the impression callback, run when the promotion is seen rather
                // than on a tap; it reports the product id and the promotion.
                productDetailsCallbacks.onPromotionClick(
                    productId = productDetails.productItem.id,
                    promotion = recipe,
                )
            },
            promotion = recipe,
            onPromotionClick = {
                productDetailsCallbacks.onPromotionProductClick(
                    productItem = productDetails.productItem,
                    promotionId = recipe.reference,
                    index = index,
                    label = recipe.description.orEmpty(),
                    type = recipe.type,
                    retailerPromotionReference = recipe.retailerReference,
                )
            },
        )
    }

    // The icon row is shown when either the product labels or the certification labels are
    // non-empty, and both lists are passed even if one is empty.
    if (productDetails.productItem.labels.isNotEmpty() || productDetailsViewState.certificationLabels.isNotEmpty()) {
        LifestyleIcons(
            labels = productDetails.productItem.labels,
            certificationLabels = productDetailsViewState.certificationLabels,
        )
    }

    // The detailed description block appears only when the product has one.
    productDetails.detailedDescription?.let { description ->
        ProductDetailsSections(description = description)
    }

    // Only Detail and Table sections are drawn; any other section type produces nothing.
    productDetails.sections.forEach { section ->
        when (section) {
            is ProductDetailsSection.Detail -> ProductDetailsSectionDetail(detail = section)
            is ProductDetailsSection.Table -> ProductDetailsSectionTable(table = section)
            else -> Unit
        }
    }

    ProductDetailsSimilarProductsCarousel(
        productUiMapper = productUiMapper,
        products = productDetailsViewState.similarProducts,
        productCallbacks = productCallbacks,
        quickAddCallbacks = quickAddCallbacks,
        uiConfigs = productDetailsViewState.productUIConfigs,
        quickAddEnabled = productDetailsViewState.quickAddEnabled,
    )

    // Below-grid banners follow the same rule as the top ones: horizontal banners win, and
    // otherwise the first banner with that placement is shown.
    val belowGridHorizontalBanner = adBanners.filter {
        it.placement == BannerPlacement.BELOW_GRID &&
            it.format == BannerFormat.HORIZONTAL
    }

    if (belowGridHorizontalBanner.isNotEmpty()) {
        val bannerViewStates = belowGridHorizontalBanner.mapNotNull { ad ->
            val bannerImagePresentationMapper = bannerImagePresentationMapper ?: return@mapNotNull null
            val bannerImageItem = bannerImagePresentationMapper.toBannerImageItem(
                bannerImages = ad.images,
                placement = ad.placement,
                location = BannerLocation.PRODUCT_DETAILS,
                format = ad.format,
            )

            bannerImageItem?.let {
                BannerViewState(
                    banner = ad,
                    bannerImageUI = bannerImageItem,
                    bannerTestTag = ad.altText,
                )
            }
        }

        // The bottom carousel uses horizontalBannerStateBottom, independent of the top carousel's
        // state.
        HorizontalBanners(
            banners = bannerViewStates,
            state = productDetailsViewState.horizontalBannerStateBottom,
            onBannerClick = { banner, text -> productDetailsCallbacks.onBannerClick(banner, text) },
            onBannerShown = { banner, text -> productDetailsCallbacks.onBannerShown(banner, text) },
            onHorizontalBannerShown = { banner -> productDetailsCallbacks.onHorizontalBannerShown(banner) },
        )
    } else {
        val belowGridBanner = adBanners.find { it.placement == BannerPlacement.BELOW_GRID }
        // Here a safe call on the mapper replaces the early return used above, with the same
        // result: a null mapper gives a null image item and no banner.
        belowGridBanner?.let { banner ->

            val bannerImagesUI = bannerImagePresentationMapper?.toBannerImageItem(
                bannerImages = banner.images,
                placement = banner.placement,
                location = BannerLocation.PRODUCT_DETAILS,
            )

            bannerImagesUI?.let {
                val bannerViewState = BannerViewState(
                    banner = banner,
                    bannerImageUI = bannerImagesUI,
                    bannerTestTag = banner.altText,
                )

                ClickableAdvertisingBanner(
                    bannerViewState = bannerViewState,
                    onBannerShown = { adBanner, bannerName ->
                        productDetailsCallbacks.onBannerShown(adBanner, bannerName)
                    },
                    onBannerClick = { adBanner, text ->
                        productDetailsCallbacks.onBannerClick(adBanner, text)
                    },
                    contentDescription = "product-details-banner",
                )
            }
        }
    }

    // The whole ratings and reviews block is omitted when the product has no rating summary.
    productDetails.productItem.ratingSummary?.let { summary ->
        SaltBox(
            modifier = Modifier
                .testTag("product_details_ratings_and_reviews")
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    ratingContainerPositionListener.invoke(
                        coordinates.positionInParent().y,
                    )
                },
        ) {
            // Review sorting, filtering, translation, date formatting and review clicks go to
            // productReviewsCallbacks. Writing a review and showing more reviews go to
            // productDetailsCallbacks.
            ProductDetailsRatingsAndReviews(
                summary = summary,
                productReviewsState = productReviewsState,
                onDateFormat = { date -> productReviewsCallbacks.formatDate(date) },
                onWriteReviewClick = productDetailsCallbacks::onWriteReviewClick,
                onShowMoreReviews = productDetailsCallbacks::onShowMoreReviews,
                onTranslationClick = { productReviewsCallbacks.onTranslationClick() },
                onReviewsListChanged = onReviewsListChanged,
                onSortChanged = { productReviewsCallbacks.onSortChanged(it) },
                onFilterChanged = { productReviewsCallbacks.onFilterChanged(it) },
                showTranslationReviewErrorSnackBar = showTranslationReviewErrorSnackBar,
                uuidFlow = uuidFlow,
                onRatingSummaryChanged = { productReviewsCallbacks.onRatingSummaryChanged(it) },
                onReviewClick = { productReview, textExpanded ->
                    productReviewsCallbacks.onReviewClick(productReview, textExpanded)
                },
            )
        }
    }

    // The pharmacy badge and its divider appear only when the show_pharmacy_badge boolean resource
    // is true. Because it is a resource, the value can differ by build variant or configuration.
    if (booleanResource(id = R.bool.show_pharmacy_badge)) {
        SaltDivider(modifier = Modifier.padding(horizontal = SaltTheme.spacing[Spacing.Medium]))
        // The whole badge is clickable and forwards the tap to pharmacyBadgeActionClick.
        PharmacyBadge(
            modifier = Modifier.clickable(onClick = productDetailsCallbacks::pharmacyBadgeActionClick),
        )
    }
}
