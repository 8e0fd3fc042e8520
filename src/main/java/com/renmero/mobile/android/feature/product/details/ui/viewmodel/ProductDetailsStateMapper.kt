/*
 * Builds and updates the product details screen's ProductDetailsViewState from loaded product data
 * and later events such as offers, banners, content blocks, basket quantities, instalments and
 * related products. Every method takes the current state and returns a modified copy, and the
 * class keeps no state of its own. buildDetailsState makes the full success state from
 * ProductDetails, feature flags and the injected mappers, and the other methods patch parts of it.
 * Most of them end by passing the patched copy to detailsMapper.mapProductDetails and storing the
 * result in detailsItem, so that item is always derived from the final state.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import android.content.res.Resources
import com.renmero.mobile.android.core.BoolResourceIds
import com.renmero.mobile.android.core.common.agerestriction.AgeRestrictionChecker
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.product.card.ui.mapper.PriceDescriptionMapper
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetails
import com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescriptionState
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsSuccessUIData
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState
import com.renmero.mobile.android.feature.product.details.ui.mapper.ProductDetailsItemMapper
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2 as BannerGridPosition
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.domain.price.DefaultPriceChecker
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.product.ui.mapper.AvailabilityMapper
import com.renmero.mobile.android.lib.product.ui.mapper.LegalInfoMapper
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import java.util.UUID

/**
 * Feature flags and the tablet resource are read on every call rather than cached, so a flag
 * change takes effect at the next build or update.
 */
class ProductDetailsStateMapper @javax.inject.Inject constructor(
    private val featureEnabledUseCase: IsFeatureEnabledUseCase,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val sectionMapper: CertificationItemMapper,
    private val productCardMapper: PriceDescriptionMapper,
    private val productAvailabilityMapper: LegalInfoMapper,
    private val productListMapper: NamesSummaryMapper,
    private val productUiMapper: AvailabilityMapper,
    private val bannerMapper: HorizontalBannerMapper,
    private val productItemMapper: ProductViewMapper,
    private val productBadgeMapper: ProductUiMapper,
    private val priceCalculator: DefaultPriceChecker,
    private val resources: Resources,
    private val quickAddUseCase: IsQuickAddEnabled,
    private val detailsMapper: ProductDetailsItemMapper,
) {
    /**
     * The placement is fixed to PRODUCT_DETAILS. The current banner state, the candidate banners
     * and the randomize flag are passed through unchanged.
     */
    fun mapBanner(banner: HorizontalBannerState?, banners: List<ProductsAdBanner>, randomize: Boolean) =
        bannerMapper.buildHorizontalBanner(
            banner,
            banners,
            randomize,
            AdPlacement.PRODUCT_DETAILS,
        )

    /**
     * Both conditions must hold. Because && short-circuits, isPurchasable is not called when quick
     * add is globally off.
     */
    fun isQuickAddAvailable(item: ProductItem) = quickAddUseCase() && item.isPurchasable()

    /**
     * Maps one-to-one and keeps the input order, so an empty list gives an empty list.
     */
    fun mapToProductItems(items: List<ProductItem>) = items.map {
        ProductViewMapper.`map$default`(productItemMapper, it, false, false, null, false, false, null, 126, null)
    }

    // Manual info source is hidden while filtering is active.
    fun filterUnavailable(verifyMode: InfoSource?, isFiltered: Boolean): InfoSource? =
        if (verifyMode == InfoSource.Manual && isFiltered) {
            // Example: Manual while filtered gives null, but Manual while unfiltered stays Manual.
            // Any other source, including null, passes through whatever isFiltered is.
            null
        } else {
            verifyMode
        }

    /**
     * Full build after details load. It clears loading and error, replaces productDetails, and
     * rebuilds successData from scratch.
     */
    fun buildDetailsState(
        state: ProductDetailsViewState,
        details: ProductDetails,
        config: ProductDetailsUiConfiguration,
        isFiltered: Boolean,
    ): ProductDetailsViewState {
        val isKoreanCountryOfOriginEnabled = featureEnabledUseCase(FeatureFlag.KOREAN_COUNTRY_OF_ORIGIN)

        // legalInfo is used twice: inside the description state and as the state's legalBadge.
        val legalInfo = productAvailabilityMapper.mapLegalInfo(details.item.productIcons)

        val taxCodes = details.item.taxCodes
        // An empty tax code list gives no UI model (null). A non-empty list is paired with its
        // formatted names and shown at FontSize.Small.
        val taxCodesModel = if (taxCodes.isNotEmpty()) {
            ProductTaxCodesUIModel(taxCodes, productListMapper.formatNames(taxCodes), FontSize.Small)
        } else {
            null
        }

        // This one flag gates two values: each promotion's equivalentPrice below and
        // originalUnitPrice in the description state.
        val isUnitEquivalentPriceEnabled = featureEnabledUseCase(FeatureFlag.UNIT_EQUIVALENT_PRICE)

        // Read from a boolean resource, so the value follows the device's resource configuration
        // rather than a feature flag.
        val isTabletLayout = resources.getBoolean(BoolResourceIds.isTablet)
        val isRegularEnabled = featureEnabledUseCase(FeatureFlag.REGULARS)
        val isCompactShoppingToolsEnabled = featureEnabledUseCase(
            FeatureFlag.BOP_COMPACT_SHOPPING_TOOLS,
        )

        val certificationLabels = sectionMapper
            .mapCertifications(details.item.productIcons)
        val isSectionsAccordionEnabled = featureEnabledUseCase(
            FeatureFlag.BOP_SECTIONS_ACCORDION,
        )

        val isSectionInlineImagesEnabled = featureEnabledUseCase(FeatureFlag.BOP_SECTION_INLINE_IMAGES)

        // counterState is derived from the item as loaded. updateQuantity later recomputes it from
        // a copy holding the new quantity.
        val counterState = productUiMapper.getAvailability(details.item)
        val basketQuantity = details.item.basketInfo.itemQuantity

        val item = details.item
        val sections = details.sections
        // Example: with the flag off, every promotion is copied with equivalentPrice set to null.
        // With it on, the copies keep their values. updateProductDetails repeats this rule so both
        // paths agree.
        val promotions = details.item.promotions.map {
            it.copy(equivalentPrice = if (isUnitEquivalentPriceEnabled) it.equivalentPrice else null)
        }
        val detailedImages = details.detailedImages
        // Stores the filtered value. updateSelectedStock recomputes it from details.verifyMode,
        // which is kept unfiltered in productDetails.
        val verifyMode = filterUnavailable(details.verifyMode, isFiltered)
        val itemPriceModel = productCardMapper.createDescription(
            details.item.price,
            true,
            false,
        )

        // Null when the item has no reference price for a discount, and the description state then
        // gets no lowest price.
        val referencePriceDetails: ReferencePriceUIModel? =
            details.item.referencePriceForDiscount?.let { productBadgeMapper.map(it) }

        // financingPlans is taken from the previous success data, so a rebuild keeps plans set
        // earlier by updateInstalments. It is null on the first build, when successData is still
        // absent.
        val descriptionState = ProductDetailsDescriptionState.create(
            productItem = item,
            unitPrice = itemPriceModel,
            legalInfo = legalInfo,
            lowestPrice = referencePriceDetails,
            showCountryOfOrigin = isKoreanCountryOfOriginEnabled,
            financingPlans = state.successData?.descriptionState?.financingPlans,
            isAgeAlertFontEnhanced = featureEnabledUseCase(FeatureFlag.ENHANCE_BOP_AGE_ALERT_FONT),
            isAgeConfirmationEnabled = ageRestrictionChecker.isRestricted(),
            taxCodes = taxCodesModel,
            textBasedOriginalPriceEnabled = featureEnabledUseCase(FeatureFlag.BOP_TEXT_BASED_ORIGINAL_PRICE),
            originalUnitPrice = if (isUnitEquivalentPriceEnabled) details.item.price.originalUnit else null,
            showOldPrice = priceCalculator.shouldShowRegularPrice(details.item, false),
            isPromotionPrice = priceCalculator.isDefaultPrice(details.item, false),
            showTypicallyLabel = priceCalculator.shouldShowSpecialPrice(details.item, false),
        )
        val showQuickAdd = isQuickAddAvailable(details.item)

        val timeRestrictedNotificationText = productItemMapper.mapTitle(details.item)
        val addToBasketNotification = productItemMapper.mapBadge(details.item)
        // The related and similar product lists come from the incoming state, so lists loaded
        // before this rebuild are carried over.
        val successData = ProductDetailsSuccessUIData(
            item = item,
            sections = sections,
            promotions = promotions,
            detailedImages = detailedImages,
            verifyMode = verifyMode,
            descriptionState = descriptionState,
            showQuickAdd = showQuickAdd,
            timeRestrictedNotificationText = timeRestrictedNotificationText,
            addToBasketNotification = addToBasketNotification,
            relatedProductsUiModels = state.relatedAndFeaturedProducts,
            similarProductsUiModels = state.similarProducts,
        )

        val copiedState = state.copy(
            loading = false,
            error = null,
            productDetails = details,
            certificationLabels = certificationLabels,
            isRegularEnabled = isRegularEnabled,
            isCompactShoppingToolsEnabled = isCompactShoppingToolsEnabled,
            isKoreanCountryOfOriginEnabled = isKoreanCountryOfOriginEnabled,
            isSectionsAccordionEnabled = isSectionsAccordionEnabled,
            isSectionInlineImagesEnabled = isSectionInlineImagesEnabled,
            legalBadge = legalInfo,
            contentBlockUiModel = state.contentBlockUiModel,
            counterState = counterState,
            basketQuantity = basketQuantity,
            successData = successData,
            isTabletLayout = isTabletLayout,
        )
        // The mapper must run on the copied state, because it reads fields set just above. Its
        // result is then stored with a second copy.
        val productDetailsItem = detailsMapper.mapProductDetails(copiedState, config)
        return copiedState.copy(detailsItem = productDetailsItem)
    }

    /**
     * Applies a new or cleared regular offer to the item.
     */
    fun updateProductOffer(
        state: ProductDetailsViewState,
        offer: Regular?,
        config: ProductDetailsUiConfiguration,
    ): ProductDetailsViewState {
        // Without loaded details there is no item to update, so the state is returned as is and
        // detailsItem is not rebuilt.
        val productDetails = state.productDetails ?: return state
        val updatedItem = productDetails.item.copy(regular = offer)
        val updatedDetails = productDetails.copy(item = updatedItem)
        // The updated item goes into both productDetails and successData so the two stay in step.
        // If successData is null, it stays null.
        val copiedState = state.copy(
            productDetails = updatedDetails,
            successData = state.successData?.copy(item = updatedItem),
        )
        val productDetailsItem = detailsMapper.mapProductDetails(copiedState, config)
        return copiedState.copy(detailsItem = productDetailsItem)
    }

    /**
     * Only sets showPharmacyBadge to true. detailsItem is left as it was.
     */
    fun markLoaded(
        state: ProductDetailsViewState,
    ): ProductDetailsViewState = state.copy(showPharmacyBadge = true)

    /**
     * Only replaces the flag. detailsItem is not rebuilt here.
     */
    fun updateRegularEnabled(
        state: ProductDetailsViewState,
        isRegularEnabled: Boolean,
    ): ProductDetailsViewState = state.copy(isRegularEnabled = isRegularEnabled)

    /**
     * Returns the state unchanged before the first successful build, when successData is null.
     */
    fun updateSelectedStock(
        state: ProductDetailsViewState,
        isFiltered: Boolean,
    ): ProductDetailsViewState {
        val successData = state.successData ?: return state
        val productDetails = state.productDetails
        // verifyMode is recomputed from productDetails' unfiltered value, not from successData's
        // already-filtered one, so turning filtering off brings a hidden Manual source back. With
        // no productDetails the result is null.
        return state.copy(
            successData = successData.copy(
                verifyMode = filterUnavailable(
                    verifyMode = productDetails?.verifyMode,
                    isFiltered = isFiltered,
                ),
            ),
        )
    }

    /**
     * Example: ABOVE_GRID replaces topBannerState and keeps bottomBannerState. BELOW_GRID does the
     * reverse. Any other position changes neither slot, but detailsItem is still rebuilt.
     */
    fun setBannerForPosition(
        state: ProductDetailsViewState,
        banner: HorizontalBannerState,
        position: BannerGridPosition,
        config: ProductDetailsUiConfiguration,
    ): ProductDetailsViewState {
        val copied = state.copy(
            topBannerState = if (position == BannerGridPosition.ABOVE_GRID) {
                banner
            } else {
                state.topBannerState
            },
            bottomBannerState = if (position == BannerGridPosition.BELOW_GRID) {
                banner
            } else {
                state.bottomBannerState
            },
        )
        val productDetailsItem = detailsMapper.mapProductDetails(copied, config)
        return copied.copy(detailsItem = productDetailsItem)
    }

    /**
     * Each grid slot gets only the banners filtered for its position, narrowed to
     * ProductsAdBanner. Both slots use the same randomize flag and start from their current banner
     * state.
     */
    fun updateAdvertisements(
        state: ProductDetailsViewState,
        banners: AdvertisingBanners,
        config: ProductDetailsUiConfiguration,
    ): ProductDetailsViewState {
        val aboveGridBannerState = mapBanner(
            banner = state.topBannerState,
            banners = AdvertisementListFilters.filterAboveGridHorizontal(banners.banners).filterIsInstance<ProductsAdBanner>(),
            randomize = banners.randomizeInitialHorizontalAdvert,
        )
        val belowGridBannerState = mapBanner(
            banner = state.bottomBannerState,
            banners = AdvertisementListFilters.filterBelowGridHorizontal(banners.banners).filterIsInstance<ProductsAdBanner>(),
            randomize = banners.randomizeInitialHorizontalAdvert,
        )
        // The stored list keeps only ProductsAdBanner entries in their original order. Any other
        // Advertisement type is dropped, while the rest of AdvertisingBanners is kept through
        // copy.
        val adBanners = buildList {
            banners.banners.forEach {
                if (it is ProductsAdBanner) {
                    add(it)
                }
            }
        }
        val copied = state.copy(
            adBanners = banners.copy(banners = adBanners),
            topBannerState = aboveGridBannerState,
            bottomBannerState = belowGridBannerState,
        )
        val productDetailsItem = detailsMapper.mapProductDetails(copied, config)
        return copied.copy(detailsItem = productDetailsItem)
    }

    fun setContentBlock(
        state: ProductDetailsViewState,
        contentBlock: ContentBlockUiModel?,
        config: ProductDetailsUiConfiguration,
    ): ProductDetailsViewState {
        val copied = state.copy(contentBlockUiModel = contentBlock)
        val productDetailsItem = detailsMapper.mapProductDetails(copied, config)
        return copied.copy(detailsItem = productDetailsItem)
    }

    /**
     * Recomputes counterState from a copy of the passed item holding the new quantity, so the
     * counter reflects the quantity before productDetails changes. productDetails, successData and
     * detailsItem are not touched.
     */
    fun updateQuantity(
        state: ProductDetailsViewState,
        item: ProductItem,
        quantity: Int,
    ): ProductDetailsViewState {
        val updatedItem = item.copy(basketInfo = item.basketInfo.copy(itemQuantity = quantity))
        return state.copy(
            counterState = productUiMapper.getAvailability(updatedItem),
            basketQuantity = quantity,
        )
    }

    /**
     * The plans are stored both on the state and inside the description state, where
     * buildDetailsState reads them back on a later rebuild.
     */
    fun updateInstalments(
        state: ProductDetailsViewState,
        financingPlans: FinancingPlans,
        config: ProductDetailsUiConfiguration,
    ): ProductDetailsViewState {
        // When successData is null, only the top-level financingPlans is set and successData stays
        // null.
        val copied = state.copy(
            financingPlans = financingPlans,
            successData = state.successData?.copy(
                descriptionState = state.successData.descriptionState.copy(
                    financingPlans = financingPlans,
                ),
            ),
        )
        val productDetailsItem = detailsMapper.mapProductDetails(copied, config)
        return copied.copy(detailsItem = productDetailsItem)
    }

    /**
     * The given UUID is stored as pageViewId, and detailsItem is then rebuilt from the copy.
     */
    fun setCartItemId(
        state: ProductDetailsViewState,
        cartItemId: UUID,
        config: ProductDetailsUiConfiguration,
    ): ProductDetailsViewState {
        val copied = state.copy(pageViewId = cartItemId)
        val productDetailsItem = detailsMapper.mapProductDetails(copied, config)
        return copied.copy(detailsItem = productDetailsItem)
    }

    /**
     * Every argument is optional. Called with only state and config, it keeps the item, counter,
     * quantity and product lists, and it only refreshes detailsItem and successData's
     * flag-dependent fields.
     */
    fun updateProductDetails(
        state: ProductDetailsViewState,
        config: ProductDetailsUiConfiguration,
        item: ProductItem? = null,
        similarProducts: List<ProductItem> = state.similarProducts,
        relatedProducts: List<ProductItem> = state.relatedAndFeaturedProducts,
    ): ProductDetailsViewState {
        val isUnitEquivalentPriceEnabled = featureEnabledUseCase(FeatureFlag.UNIT_EQUIVALENT_PRICE)
        // Example: when item is null, details, currentItem and counterState fall back to the
        // values already in the state. When details were never loaded, productDetails stays null
        // even if an item is passed.
        val details = item?.let { state.productDetails?.copy(item = it) } ?: state.productDetails
        val currentItem = item ?: state.productDetails?.item
        val counterState = item?.let { productUiMapper.getAvailability(it) } ?: state.counterState
        // A passed item always supplies the quantity from its basket info. Otherwise the state's
        // basketQuantity is kept.
        val basketQuantity = item?.basketInfo?.itemQuantity ?: state.basketQuantity
        // successData is only patched when both an item and existing success data are present. It
        // is never created here; creating it is left to buildDetailsState.
        val successData = if (currentItem != null && state.successData != null) {
            state.successData.copy(
                item = currentItem,
                promotions = currentItem.promotions.map {
                    it.copy(equivalentPrice = if (isUnitEquivalentPriceEnabled) it.equivalentPrice else null)
                },
                showQuickAdd = isQuickAddAvailable(currentItem),
                relatedProductsUiModels = relatedProducts,
                similarProductsUiModels = similarProducts,
            )
        } else {
            state.successData
        }
        // similarProducts and relatedAndFeaturedProducts are written both at the top level and
        // inside successData (when patched), so later rebuilds in buildDetailsState see the same
        // lists.
        val copied = state.copy(
            productDetails = details,
            similarProducts = similarProducts,
            relatedAndFeaturedProducts = relatedProducts,
            counterState = counterState,
            basketQuantity = basketQuantity,
            successData = successData,
        )
        val productDetailsItem = detailsMapper.mapProductDetails(copied, config)
        return copied.copy(detailsItem = productDetailsItem)
    }
}
