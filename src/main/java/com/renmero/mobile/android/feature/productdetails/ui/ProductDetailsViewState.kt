/*
 * Holds the immutable screen state for a product details view and the transitions that produce
 * each next state. Every with-method returns a new instance, mostly through copy, so callers
 * replace the state instead of mutating it. The shared empty state starts in loading. Loaded
 * details clear loading and error, while an error resets everything else to defaults. Updates to
 * the product item apply only once productDetails is present; otherwise the same instance comes
 * back unchanged.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlockUiModel
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.product.domain.model.LegalBadge
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs

data class ProductDetailsViewState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val productDetails: ProductDetails? = null,
    val communicationsBlock: CommunicationsBlock? = null,
    val certificationLabels: List<Any> = emptyList(),
    val quickAddEnabled: Boolean = false,
    val productUIConfigs: ProductUIConfigs? = null,
    val isRegularEnabled: Boolean = false,
    val adBanners: List<Any> = emptyList(),
    val horizontalBannerStateTop: HorizontalBannerState = HorizontalBannerState(),
    val horizontalBannerStateBottom: HorizontalBannerState = HorizontalBannerState(),
    val similarProducts: List<Any> = emptyList(),
    val relatedAndFeaturedProducts: List<Any> = emptyList(),
    val isKoreanCountryOfOriginEnabled: Boolean = false,
    val legalBadge: LegalBadge? = null,
    val isBlockingUnverifiedReviewsEnabled: Boolean = false,
    val communicationsBlockUiModel: CommunicationsBlockUiModel? = null,
    val financingPlans: FinancingPlans? = null,
) {

    /**
     * Ready only means neither loading nor failed, so productDetails can still be null. For
     * example, a state built with all defaults has loading false and reports ready with no
     * details.
     */
    fun isReady(): Boolean = !loading && error == null

    /**
     * Builds a fresh state instead of copying. Loading becomes false, and all loaded data, flags,
     * lists and banner states fall back to their defaults, leaving only the error.
     */
    fun withError(error: Throwable): ProductDetailsViewState =
        ProductDetailsViewState(error = error)

    fun withFinancingPlans(financingPlans: FinancingPlans): ProductDetailsViewState =
        copy(financingPlans = financingPlans)

    fun withQuickAddEnabled(quickAddEnabled: Boolean): ProductDetailsViewState = copy(
        quickAddEnabled = quickAddEnabled
    )

    // Loaded details also clear the loading flag and any previous error
    fun withProductDetails(
        productDetails: ProductDetails,
        isRegularEnabled: Boolean,
        isKoreanCountryOfOriginEnabled: Boolean,
        certificationLabels: List<Any>,
        productUIConfigs: ProductUIConfigs?,
        legalBadge: LegalBadge?,
        isBlockingUnverifiedReviewsEnabled: Boolean,
    ): ProductDetailsViewState = copy(
        loading = false,
        error = null,
        productDetails = productDetails,
        certificationLabels = certificationLabels,
        productUIConfigs = productUIConfigs,
        isRegularEnabled = isRegularEnabled,
        isKoreanCountryOfOriginEnabled = isKoreanCountryOfOriginEnabled,
        legalBadge = legalBadge,
        isBlockingUnverifiedReviewsEnabled = isBlockingUnverifiedReviewsEnabled,
    )

    /**
     * With no details loaded yet, the item is dropped and this same instance is returned.
     */
    fun withProductItem(item: ProductItem): ProductDetailsViewState =
        productDetails?.let { copy(productDetails = it.copy(productItem = item)) } ?: this

    /**
     * Replaces the item and both product lists in one step. If productDetails is null, the lists
     * are dropped as well, unlike withSimilarProducts, which applies them regardless.
     */
    fun withItemAndProducts(
        item: ProductItem,
        similarProducts: List<Any>,
        relatedProducts: List<Any>,
    ): ProductDetailsViewState =
        productDetails?.let {
            copy(
                productDetails = it.copy(productItem = item),
                similarProducts = similarProducts,
                relatedAndFeaturedProducts = relatedProducts,
            )
        }
            ?: this

    fun withRegular(regular: Regular): ProductDetailsViewState =
        productDetails
            ?.let {
                // The nested copy replaces only regular inside the current item and keeps its
                // other fields.
                val item = it.productItem.copy(regular = regular)
                copy(productDetails = it.copy(productItem = item))
            }
            ?: this

    /**
     * Both arguments are nullable, so passing null clears the stored block and its UI model
     * together.
     */
    fun withCommunicationsBlock(
        communicationsBlock: CommunicationsBlock?,
        communicationsBlockUiModel: CommunicationsBlockUiModel?,
    ): ProductDetailsViewState =
        copy(
            communicationsBlock = communicationsBlock,
            communicationsBlockUiModel = communicationsBlockUiModel,
        )

    fun withSimilarProducts(similarProducts: List<Any>): ProductDetailsViewState =
        copy(similarProducts = similarProducts)

    fun withRelatedAndFeaturedProducts(
        relatedAndFeaturedProducts: List<Any>,
    ): ProductDetailsViewState = copy(relatedAndFeaturedProducts = relatedAndFeaturedProducts)

    fun withAdBanners(adBanners: List<Any>): ProductDetailsViewState =
        copy(adBanners = adBanners)

    fun withHorizontalBannerStateTop(
        horizontalBannerState: HorizontalBannerState
    ): ProductDetailsViewState = copy(horizontalBannerStateTop = horizontalBannerState)

    fun withHorizontalBannerStateBottom(
        horizontalBannerState: HorizontalBannerState
    ): ProductDetailsViewState = copy(horizontalBannerStateBottom = horizontalBannerState)

    companion object {
        // One shared instance serves every caller. The class is immutable and updates go through
        // copy or a new constructor call, so no caller can change what others receive.
        private val empty = ProductDetailsViewState(loading = true)
        // Returns that loading state, so isReady stays false until withProductDetails clears
        // loading.
        fun getEmpty(): ProductDetailsViewState = empty
    }
}
