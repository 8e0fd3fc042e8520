/*
 * Builds the Epoxy model list for a product-browse screen from a successful result state.
 * buildModels dispatches on three result variants. The populated variant stacks models in this
 * order: communications block, optional title, event section, shop-in-shop section, above-grid
 * banners, sort-and-filter row, product cards mixed with within-grid ad banners, a load-more
 * trigger or error view, and a pharmacy footer. Feature flags choose between Compose and
 * view-based variants of the product cards, carousel and sort/filter row. Span sizes come from the
 * grid through numPerRow(Fop) and spanSizeCallback. The host sets Callbacks and the quick-add
 * callback, and most click lambdas read the callbacks field only when they fire.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.bannerimage.SafeArea
import com.renmero.mobile.android.core.common.domain.model.browse.CatalogEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.model.browse.EventBanner
import com.renmero.mobile.android.core.common.domain.model.browse.EventCategory
import com.renmero.mobile.android.core.common.domain.model.browse.EventMedia
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.MarginValues
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.common.ui.epoxy.PharmacyBadgeEpoxyViewModel_
import com.renmero.mobile.android.core.common.ui.epoxy.TitleViewModel_
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.common.ui.mapper.ErrorStatePresentationMapper
import com.renmero.mobile.android.core.common.ui.paging.LoadMoreViewModel_
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.SpacerEpoxyViewModel_
import com.renmero.mobile.android.core.ui.salt.divider.SaltDividerViewModel_
import com.renmero.mobile.android.core.ui.salt.legacy.badge.BadgeVariant
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateViewModel_
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.view.MediaNavigationCardModel_
import com.renmero.mobile.android.core.util.epoxy.Fop
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.util.epoxy.HorizontalBannerAboveGrid
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.core.util.epoxy.TotalSpanOverride
import com.renmero.mobile.android.core.util.epoxy.TypedEpoxyControllerWithGrid
import com.renmero.mobile.android.core.util.epoxy.shopinshop.ComponentPresentationMapper
import com.renmero.mobile.android.core.util.epoxy.shopinshop.GridFullWidth
import com.renmero.mobile.android.feature.browse.R
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy.AdBannerEpoxyViewModel_
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.HorizontalBannerEpoxyViewModelModel_
import com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy.BannerXViewModel_
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsAdBannerMapper
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsWithBannersMapper
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ResponsiveAdBannerMapper
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageData
import com.renmero.mobile.android.lib.advertisement.util.filterWithinGrid
import com.renmero.mobile.android.lib.advertisement.util.firstWithinGridBanner
import com.renmero.mobile.android.lib.advertisement.util.horizontalBanners
import com.renmero.mobile.android.lib.advertisement.util.isWithinGrid
import com.renmero.mobile.android.lib.advertisement.util.mapToBannerViewStates
import com.renmero.mobile.android.lib.advertisement.util.productsAdBanners
import com.renmero.mobile.android.lib.advertisement.util.responsiveBanners
import com.renmero.mobile.android.lib.advertisement.util.withinGridBannersToJoin
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockEpoxyViewModel_
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposeModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterViewModel_
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopHeroBannerEpoxyViewModel_
import com.renmero.mobile.android.lib.shopinshop.util.ComponentCallbacks
import com.renmero.mobile.android.lib.shopinshop.util.addShopInShopComponents
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * Product-card and alternatives-carousel helpers that this class calls but does not declare, such
 * as createComposableFopEpoxyModel, addAlternativesCarousel and setAlternativesProductCallbacks,
 * come from the base class or the two delegated interfaces. spacingsHolder is not stored here, yet
 * the builders read it, so they reach it through the base class.
 */
class BrowseItemsController @Inject constructor(
    private val errorStatePresentationMapper: ErrorStatePresentationMapper,
    private val resourceMapper: ResourceMapper,
    @Named private val gridCalculator: GridCalculator,
    spacingsHolder: RecyclerViewSpacingsHolder,
    @ApplicationContext private val context: Context,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val productCardFactory: ProductCardFactory,
    private val bannerImagePresentationMapper: BannerImagePresentationMapper,
    private val communicationsBlockMapper: CommunicationsBlockPresentationMapper,
    private val presentationMapper: ComponentPresentationMapper,
    private val productsWithBannersMapper: ProductsWithBannersMapper,
    private val productsAdBannerMapper: ProductsAdBannerMapper,
    private val responsiveAdBannerMapper: ResponsiveAdBannerMapper,
    private val alternativesControllerDelegate: AlternativesControllerDelegate,
    composableFopControllerDelegate: ComposableFopControllerDelegate,
) : TypedEpoxyControllerWithGrid<BrowseItemsProductsState.State.SuccessfulResult>(context, gridCalculator, spacingsHolder),
    ComposableFopControllerDelegate by composableFopControllerDelegate,
    IAlternativesControllerDelegate by alternativesControllerDelegate {

    /**
     * Stays null until onAttachedToRecyclerView runs. The view-based alternatives carousel is the
     * only code here that receives it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The builders hand this value to models and delegates while the models are built. Changing it
     * afterwards only affects the next build.
     */
    private var quickAddCallback: QuickAddCallbacks? = null

    /**
     * Click and impression lambdas read this field when they fire, so a later setCallbacks reaches
     * models that already exist. The horizontal banner and the delegate helpers are different:
     * they get the value that was present when the models were built.
     */
    private var callbacks: Callbacks? = null

    /**
     * Returns whatever setQuickAddCallback last stored, or null if it was never set or was
     * cleared.
     */
    fun getQuickAddCallback(): QuickAddCallbacks? {
        return quickAddCallback
    }

    /**
     * The base class handles attachment first, then the reference is kept for later builds.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Epoxy calls this with the current state. Each listed result variant goes to its own builder.
     * Models then appear in the order the builders call addTo.
     */
    override fun buildModels(state: BrowseItemsProductsState.State.SuccessfulResult) {
        when (state) {
            is BrowseItemsProductsState.State.SuccessfulResult.CategoryWithData -> buildSuccessModel(state)
            is BrowseItemsProductsState.State.SuccessfulResult.EmptyFilteredResult -> buildEmptyFilteredModel(state)
            is BrowseItemsProductsState.State.SuccessfulResult.EmptyResult -> buildEmptyViewModel(state)
        }
    }

    /**
     * The same listener is also passed to the alternatives delegate. This way, products inside
     * alternatives carousels report to the same host as the main grid.
     */
    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
        setAlternativesProductCallbacks(callbacks)
    }

    /**
     * Passing null clears the callback. Models built later then receive null for quick-add clicks.
     */
    fun setQuickAddCallback(quickAddCallback: QuickAddCallbacks?) {
        this.quickAddCallback = quickAddCallback
    }

    /**
     * Unpacks the populated state into the private buildModels overload, which does the actual
     * layout.
     */
    private fun buildSuccessModel(state: BrowseItemsProductsState.State.SuccessfulResult.CategoryWithData) {
        buildModels(
            categoryData = state.categoryData,
            error = state.error,
            isEligibleForQuickAdd = state.isEligibleForQuickAdd,
            adBanners = state.adBanners,
            horizontalBannerState = state.horizontalBannerState,
            alternativesViewState = state.alternativesViewState,
            productIds = state.productIds,
            isPromotions = state.isPromotions,
            communicationsBlock = state.communicationsBlock,
            productUIConfigs = state.productUIConfigs,
        )
    }

    /**
     * Builds the state where filters matched nothing. The sort/filter row is still built so the
     * user can change filters, then an optional banner, then an empty state whose button asks the
     * host to clear filters.
     */
    private fun buildEmptyFilteredModel(state: BrowseItemsProductsState.State.SuccessfulResult.EmptyFilteredResult) {
        // A null per-row count from the grid is treated as one column. With one column,
        // buildSortAndFilterItems adds no padding spacers.
        val numOfProductCardsPerRow = numPerRow(Fop) ?: 1

        state.communicationsBlock?.let { showCommunicationsBlockModel(it) }

        buildSortAndFilterItems(
            numItemsPerRow = numOfProductCardsPerRow,
            categoryData = state.categoryData,
        )

        buildEmptyScreenBanner(state.adBanners)

        EmptyOrErrorStateViewModel_().apply {
            id("empty_filtered_state_view")
            message(R.string.empty_filtered_message)
            imageRes(R.drawable.empty_state_image)
            titleRes(R.string.empty_filtered_title)
            secondaryButtonText(R.string.clear_filters)
            onButtonClick { _ ->
                callbacks?.onClearFiltersClicked()
            }
            // Returning totalSpanCount makes the empty state fill a whole row whatever the column
            // count is.
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            margins(R.dimen.horizontal_margin)
            padding(spacingsHolder.emptyFilteredStatePadding)
        }.addTo(this)
    }

    /**
     * Builds the state where the category has no products at all. Unlike the filtered case, it
     * shows no sort/filter row and no button.
     */
    private fun buildEmptyViewModel(state: BrowseItemsProductsState.State.SuccessfulResult.EmptyResult) {
        buildEmptyScreenBanner(state.adBanners)

        EmptyOrErrorStateViewModel_().apply {
            id("empty_state_view")
            imageRes(R.drawable.empty_state_image)
            titleRes(R.string.empty_title)
            message(R.string.empty_message)
            spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            margins(R.dimen.horizontal_margin)
            padding(spacingsHolder.emptyStatePadding)
        }.addTo(this)
    }

    /**
     * Used only by the two empty states. Any responsive banner suppresses the banner entirely, and
     * so does any products ad banner with HORIZONTAL format. Otherwise only the first products ad
     * banner placed ABOVE_GRID is built. Example: a horizontal products banner plus an ABOVE_GRID
     * one gives nothing, while a single ABOVE_GRID one gives one ad banner.
     */
    private fun buildEmptyScreenBanner(banners: List<Banner>) {
        if (banners.responsiveBanners().isEmpty()) {
            if (banners.productsAdBanners().any { it.format == BannerFormat.HORIZONTAL }) return

            banners.productsAdBanners().firstOrNull { it.placement == BannerPlacement.ABOVE_GRID }?.let { bannerModel ->
                buildAdBanner(bannerModel)
            }
        }
    }

    /**
     * The id includes the current product count, so each loaded page produces a new id. Epoxy
     * treats a new id as a new item and binds it again, which lets onLoadMoreVisible fire for the
     * next page. Example: 20 products gives the suffix -20, and after the next page of 20 it
     * becomes -40.
     */
    private fun buildLoadMoreModel(uniqueIdForClickListeners: String, categoryData: CategoryData, error: Throwable?) {
        val isLoadMoreEnabled = categoryData.paging.hasMore

        LoadMoreViewModel_()
            .id("load_more_view_-$uniqueIdForClickListeners-${categoryData.products.size}")
            .spanSizeOverride(TotalSpanOverride)
            .onBind { _, _, _ ->
                if (isLoadMoreEnabled) {
                    // Binding the loader is the paging signal. The model is added only when more
                    // pages exist and no error is present.
                    callbacks?.onLoadMoreVisible()
                }
            }
            .addIf(isLoadMoreEnabled && error == null, this)

        // When an error is set, the retry view replaces the loader, because addIf above skips the
        // loader whenever error is non-null.
        if (error != null) {
            buildErrorView(error)
        }
    }

    /**
     * The image, title, message and retry label all come from the error mapper for this throwable.
     * The button routes to onRetryClicked.
     */
    private fun buildErrorView(error: Throwable) {
        EmptyOrErrorStateViewModel_().apply {
            id("error_state_view")
            imageRes(errorStatePresentationMapper.mapImage(error))
            title(errorStatePresentationMapper.mapTitle(error))
            description(errorStatePresentationMapper.mapMessage(error))
            secondaryButtonText(errorStatePresentationMapper.retryButtonText())
            onButtonClick { _ -> callbacks?.onRetryClicked() }
            margins(R.dimen.horizontal_margin)
            padding(spacingsHolder.emptyStatePadding)
        }.addTo(this)
    }

    /**
     * Layout builder for a populated category. The call order below is the on-screen order, so
     * moving a call moves that section.
     */
    private fun buildModels(
        categoryData: CategoryData,
        error: Throwable?,
        isEligibleForQuickAdd: Boolean,
        adBanners: List<Banner>,
        horizontalBannerState: HorizontalBannerState,
        alternativesViewState: AlternativesViewState,
        productIds: List<ProductId>,
        isPromotions: Boolean,
        communicationsBlock: CommunicationsBlock?,
        productUIConfigs: ProductUIConfigs?,
    ) {
        // This key comes from the selected sort and filters. It is embedded in product-card ids
        // and the load-more id, so changing sort or filters yields new ids.
        val uniqueIdForClickListeners = getUniqueIdForClickListeners(categoryData)
        val numOfProductCardsPerRow = numPerRow(Fop) ?: 1
        // The single-column decision controls where within-grid ad banners go; see
        // buildWithinGridBannersIfNeeded.
        val isSingleRow = numOfProductCardsPerRow == 1

        communicationsBlock?.let(::showCommunicationsBlockModel)

        // The category title is shown only while this flag is off.
        if (!isFeatureEnabled.isEnabled(FeatureFlag.SMP_HEADER_REDUCTION_TITLE)) {
            buildTitle(categoryData.name)
        }

        if (isFeatureEnabled.isEnabled(FeatureFlag.CATEGORY_EVENTS_PAGE)) {
            buildEventModel(categoryData.event)
        }

        if (isFeatureEnabled.isEnabled(FeatureFlag.SHOP_IN_SHOP_CATEGORY_PAGE)) {
            buildSisModel(categoryData.shopInShopPage)
        }

        // Above-grid banners go before the sort/filter row and the products.
        buildAboveGridBanner(isPromotions, adBanners, horizontalBannerState)

        // In one column, within-grid banners are added right here, above the sort/filter row, and
        // an empty list comes back. With more columns, they come back to be placed in the product
        // grid instead.
        val withinGridBanners = buildWithinGridBannersIfNeeded(adBanners, isSingleRow)

        buildSortAndFilterItems(
            numItemsPerRow = numOfProductCardsPerRow,
            categoryData = categoryData,
        )

        // Two banner lists go in. `banners` becomes models placed ahead of all products.
        // `withinGridBanners` is every within-grid products ad banner, and drives the positions
        // joined among the products.
        buildProductCards(
            uniqueIdForClickListeners = uniqueIdForClickListeners,
            categoryData = categoryData,
            banners = withinGridBanners,
            withinGridBanners = adBanners.productsAdBanners().filterWithinGrid(),
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            alternativesViewState = alternativesViewState,
            productIds = productIds,
            isPromotions = isPromotions,
            productUIConfigs = productUIConfigs,
        )

        // The loader or error view goes after the product cards so it sits at the bottom of the
        // list.
        buildLoadMoreModel(uniqueIdForClickListeners, categoryData, error)

        // The footer is built last and decides for itself whether the list is complete.
        buildLegalFooterModels(categoryData, error)
    }

    /**
     * Adds the shop-in-shop components through the library helper using this grid and the
     * callbacks. A separator spacer follows only when at least one component exists.
     */
    private fun buildSisModel(categorySis: ShopInShopPage?) {
        categorySis?.let {
            addShopInShopComponents(gridCalculator, context, it.components, it.name, presentationMapper, callbacks)
            if (it.components.isNotEmpty()) {
                SpacerEpoxyViewModel_().apply {
                    id("sis-section-seperator")
                }.addTo(this)
            }
        }
    }

    /**
     * The footer appears only after the final page has loaded without error and with at least one
     * product. It also requires the pharmacy resource flag, in which case a divider and a
     * clickable pharmacy badge are added.
     */
    private fun buildLegalFooterModels(categoryData: CategoryData, error: Throwable?) {
        if (categoryData.products.isNotEmpty() && !categoryData.paging.hasMore && error == null) {
            if (resourceMapper.isPharmacyEnabled()) {
                SaltDividerViewModel_()
                    .id("legalSeparator")
                    .margins(Margins(R.dimen.horizontal_margin, R.dimen.vertical_margin))
                    .addTo(this)

                PharmacyBadgeEpoxyViewModel_()
                    .id("pharmacyBadgeEpoxyView")
                    .onClick { _ -> callbacks?.onPharmacyBadgeClicked() }
                    .addTo(this)
            }
        }
    }

    /**
     * Pairs products with their ids, builds the model list, and adds every returned model in
     * order.
     */
    private fun buildProductCards(
        uniqueIdForClickListeners: String,
        categoryData: CategoryData,
        banners: List<ProductsAdBanner>,
        withinGridBanners: List<ProductsAdBanner>,
        isEligibleForQuickAdd: Boolean,
        alternativesViewState: AlternativesViewState,
        productIds: List<ProductId>,
        isPromotions: Boolean,
        productUIConfigs: ProductUIConfigs?,
    ) {
        // The banner builder ignores the index it is given, so within-grid banner models do not
        // depend on their position.
        buildIndexedProducts(
            uniqueId = uniqueIdForClickListeners,
            products = createProductPairs(categoryData.products, productIds),
            productBanners = banners,
            withinGridBanners = withinGridBanners,
            buildProductsBanner = { _, banner -> createWithinGridBanner(banner) },
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            alternativesViewState = alternativesViewState,
            isPromotions = isPromotions,
            categoryName = categoryData.name,
            productUIConfigs = productUIConfigs,
        ).forEach { it.addTo(this) }
    }

    /**
     * Returns banner models first, followed by the products joined with within-grid banners and
     * any alternatives carousels. The caller adds them in that order.
     */
    private fun buildIndexedProducts(
        uniqueId: String,
        products: List<ProductItemWithId>,
        productBanners: List<ProductsAdBanner>,
        withinGridBanners: List<ProductsAdBanner>,
        buildProductsBanner: ((Int, ProductsAdBanner) -> EpoxyModel<*>)? = null,
        isEligibleForQuickAdd: Boolean,
        alternativesViewState: AlternativesViewState,
        isPromotions: Boolean,
        categoryName: String,
        productUIConfigs: ProductUIConfigs?,
    ): List<EpoxyModel<*>> {
        // With no products, nothing is returned, including any banners passed in.
        if (products.isEmpty()) return emptyList()

        val numberOfItemsPerRow = numPerRow(Fop)
        // A null column count counts as a single row, which affects the safe area chosen for ad
        // banners.
        val isSingleRow = numberOfItemsPerRow?.let { it == 1 } ?: true

        // Without a banner builder, the product banners are dropped instead of built.
        val banners = if (buildProductsBanner == null) {
            emptyList()
        } else {
            productBanners
        }
        // Each banner becomes a model through the builder, which receives the banner's position in
        // the list.
        val bannersMap = banners.withIndex().map { (index, productsAdBanner) ->
            buildProductsBanner?.invoke(index, productsAdBanner)
                ?: error("Build banners function could not be null when banners are not empty")
        }

        // Column count handed to the alternatives carousel helpers. It falls back to 1 when the
        // grid returns null.
        val withinGridColumnCount = gridCalculator.numPerRow(Fop) ?: 1
        // The first within-grid banner is handled separately from the rest: it is inserted at
        // position 0 after joining.
        val firstWithinGridProductsBanner = withinGridBanners.firstWithinGridBanner()
        val withinGridBannerPositions = withinGridBanners.withinGridBannersToJoin()
        // The mapper places the remaining within-grid banners among the products. The first banner
        // is then prepended, but only if the joined list is non-empty.
        val finalProducts = productsWithBannersMapper.joinWithProductsAdBanners(products, withinGridBannerPositions).toMutableList().apply {
            if (firstWithinGridProductsBanner != null && this.isNotEmpty()) {
                add(0, firstWithinGridProductsBanner)
            }
        }

        // Index here is the position in the joined list, counting banners, and is only used for
        // banner callbacks. Product cards use productId.index instead. Example: with a banner at 0
        // followed by products A and B, A has list index 1 but keeps its own id index. Items that
        // are neither products nor banners become null and are filtered out.
        val productEpoxyModels = finalProducts.mapIndexedTo(mutableListOf<EpoxyModel<*>?>()) { index, product ->
            when (product) {
                is ProductItemWithId -> createFopModel(
                    index = product.productId.index,
                    product = product.product,
                    productId = product.productId,
                    uniqueId = uniqueId,
                    productCardFactory = productCardFactory,
                    isEligibleForQuickAdd = isEligibleForQuickAdd,
                    oosaState = getOosaStateForProduct(product.productId, alternativesViewState),
                    analyticsProductList = getAnalyticsProductList(
                        isPromotions,
                        categoryName,
                        ImpressionScreenSection.OTHER,
                    ),
                    productUIConfigs = productUIConfigs,
                )
                is ProductsAdBanner -> {
                    createProductAdBannerEpoxyModel(
                        banner = product,
                        index = index,
                        isSingleRow = isSingleRow,
                    )
                }
                else -> null
            }
        }.filterNotNull()

        // This mutable copy is handed to the carousel helpers as productModels. Whatever it holds
        // afterwards is what gets returned.
        val productEpoxyModelsList = productEpoxyModels.toMutableList()

        // The same flag that picks Compose product cards also picks the Compose alternatives
        // carousel. That keeps cards and carousels consistent within one build.
        if (isFeatureEnabled.isEnabled(FeatureFlag.COMPOSE_FOP)) {
            addComposableAlternativesCarouselEpoxyModel(
                spanCount = withinGridColumnCount,
                bannersSize = banners.size,
                items = products,
                productModels = productEpoxyModelsList,
                alternativesViewState = alternativesViewState,
                productCallbacks = callbacks,
                quickAddClickCallbacks = quickAddCallback,
                productUIConfigs = productUIConfigs,
                isEligibleForQuickAdd = isEligibleForQuickAdd,
                analyticsProductList = getAnalyticsProductList(isPromotions, categoryName, ImpressionScreenSection.ALTERNATIVES),
            )
        } else {
            // The view-based carousel also takes the attached RecyclerView and a lambda. The
            // lambda looks up a model's adapter position when it is called.
            addAlternativesCarousel(
                spanCount = withinGridColumnCount,
                bannersSize = banners.size,
                items = products,
                alternativesViewState = alternativesViewState,
                isEligibleForQuickAdd = isEligibleForQuickAdd,
                productModels = productEpoxyModelsList,
                recyclerView = recyclerView,
                callbacks = callbacks,
                analyticsProductList = getAnalyticsProductList(isPromotions, categoryName, ImpressionScreenSection.ALTERNATIVES),
                itemPosition = { model -> this.adapter.getModelPosition(model) },
                quickAddClick = quickAddCallback,
                productUIConfigs = productUIConfigs,
            )
        }

        // Banner models come before every product model in the returned list.
        return bannersMap + productEpoxyModelsList
    }

    /**
     * Builds one product card. The COMPOSE_FOP flag selects a Compose-backed model or a card from
     * ProductCardFactory. Both use the Fop span size and the sort/filter key as the selected sort
     * id.
     */
    private fun createFopModel(
        index: Int,
        product: ProductItem,
        productId: ProductId,
        uniqueId: String,
        productCardFactory: ProductCardFactory,
        isEligibleForQuickAdd: Boolean,
        oosaState: ProductAlternativesViewState,
        analyticsProductList: AnalyticsProductList,
        productUIConfigs: ProductUIConfigs?,
    ): EpoxyModel<*> {
        return if (isFeatureEnabled.isEnabled(FeatureFlag.COMPOSE_FOP)) {
            createComposableFopEpoxyModel(
                index = index,
                product = product,
                alternativesViewState = oosaState,
                isEligibleForQuickAdd = isEligibleForQuickAdd,
                quickAddClickCallbacks = quickAddCallback,
                productUIConfigs = productUIConfigs,
                productId = productId,
                callbacks = callbacks,
                analyticsProductList = analyticsProductList,
                selectedSortId = uniqueId,
                spanSizeOverrideCallback = spanSizeCallback(Fop),
            )
        } else {
            productCardFactory.createProductCard(
                product = product,
                productId = productId,
                modelIdSetter = { model ->
                    model.id("${product.retailerProductReference}-$index-$uniqueId-${product.isAvailable}")
                },
                itemPosition = { model -> this.adapter.getModelPosition(model) },
                index = index,
                callbacks = callbacks,
                spanSizeOverrideCallback = spanSizeCallback(Fop),
                alternativesViewState = oosaState,
                selectedSortId = uniqueId,
                isEligibleForQuickAdd = isEligibleForQuickAdd,
                quickAddClickCallbacks = quickAddCallback,
                analyticsProductList = analyticsProductList,
                productUIConfigs = productUIConfigs,
            )
        }
    }

    /**
     * Builds a within-grid products ad banner. The index reported to callbacks is the banner's
     * position in the joined product list.
     */
    private fun createProductAdBannerEpoxyModel(
        banner: ProductsAdBanner,
        index: Int,
        isSingleRow: Boolean,
    ): EpoxyModel<*> {
        val bannerImage = productsAdBannerMapper.mapBannerImage(banner)

        return AdBannerEpoxyViewModel_().apply {
            // The id is based on the banner id, so one banner keeps the same identity across
            // rebuilds.
            id("within_grid_banner-${banner.id}")
            link(banner.linkUrl)
            onClick { _ ->
                callbacks?.onBannerClicked(banner, bannerImage.imageUrl, index)
            }
            onImpression {
                callbacks?.onBannerDisplayed(banner, bannerImage.imageUrl, index)
            }
            spanSizeOverride(spanSizeCallback(Fop))
            // The safe area depends on whether the grid has one column and on the banner format,
            // so the same banner can be cropped differently per layout.
            bannerImageData(
                BannerImageData(
                    productsAdBannerMapper.mapBannerImage(banner),
                    productsAdBannerMapper.mapSafeArea(isSingleRow, banner.format),
                ),
            )
            margins(MarginValues(R.dimen.horizontal_margin))
        }
    }

    /**
     * Splits within-grid products ad banners by layout. In one column, each is added immediately
     * and none are returned. Otherwise all are returned for the grid. Example: two within-grid
     * banners in a two-column grid gives nothing added here and both returned.
     */
    private fun buildWithinGridBannersIfNeeded(
        banners: List<Banner>,
        isSingleRow: Boolean,
    ): List<ProductsAdBanner> {
        val withinGridBanners = banners.productsAdBanners().filter { it.isWithinGrid() }

        if (isSingleRow) {
            withinGridBanners.forEach { bannerModel ->
                createWithinGridBanner(bannerModel).addTo(this)
            }
        }

        return if (isSingleRow) {
            emptyList()
        } else {
            withinGridBanners
        }
    }

    /**
     * A null event builds nothing. Otherwise the hero image comes first, followed by the
     * sub-category cards.
     */
    private fun buildEventModel(event: CatalogEvent?) {
        if (event != null) {
            buildEventHeroImageModel(event)
            buildEventSubCategoriesModel(event)
        }
    }

    /**
     * The index in the id keeps ids distinct even if two categories share an id. Each card takes
     * one Fop span.
     */
    private fun buildEventSubCategoriesModel(event: CatalogEvent) {
        event.categories.forEachIndexed { index, eventCategory ->
            MediaNavigationCardModel_().apply {
                id("EventSubCategory ${eventCategory.id} $index")
                spanSizeOverride(spanSizeCallback(Fop))
                title(eventCategory.title)
                subtitle(eventCategory.subtitle)
                imageUrl(eventCategory.imageUrl)
                margins(R.dimen.horizontal_margin)
                onClick {
                    callbacks?.onEventCategoryClicked(event.id, eventCategory)
                }
                // The visibility callback is reported only when Epoxy passes visibility state 0.
                onVisibilityStateChanged { _, _, visibilityState ->
                    if (visibilityState == 0) callbacks?.onEventCategoryVisible(event.id, eventCategory)
                }
            }.addTo(this)
        }

        // The separator follows the cards only when at least one category was built.
        if (event.categories.isNotEmpty()) {
            SpacerEpoxyViewModel_().apply {
                id("event-seperator")
            }.addTo(this)
        }
    }

    /**
     * Without a banner, the event shows no hero image; the sub-categories are still built by the
     * caller.
     */
    private fun buildEventHeroImageModel(event: CatalogEvent) {
        val eventBanner = event.banner ?: return

        ShopInShopHeroBannerEpoxyViewModel_().apply {
            id(event.id)
            // The image URL carries crop parameters sized to the media's safe area; see
            // getImageWithCropParam.
            imageUrl(getImageWithCropParam(eventBanner.media))
            title(eventBanner.title)
            subtitle(eventBanner.subtitle)
            buttonText(eventBanner.buttonText)
            horizontalPadding(context.resources.getDimensionPixelSize(R.dimen.horizontal_margin))
            // The hero spans the full grid width, unlike the sub-category cards, which take one
            // Fop span.
            spanSizeOverride(spanSizeCallback(GridFullWidth))
            onVisibilityStateChanged { _, _, visibilityState ->
                if (visibilityState == 0) {
                    callbacks?.onEventHeroBannerVisible(event.id, eventBanner)
                }
            }
        }.addTo(this)
    }

    /**
     * Added only when the header-reduction title flag is off.
     */
    private fun buildTitle(title: String) {
        TitleViewModel_()
            .id("title-Text-View")
            .title(title)
            .addTo(this)
    }

    /**
     * Nothing is added when the category has neither sort options nor filters. Otherwise the
     * sort/filter cell takes one Fop span, and spacers fill the rest of the row so products start
     * on a fresh row. Example: three per row gives the control plus spacers with ids ending -1 and
     * -2.
     */
    private fun buildSortAndFilterItems(
        numItemsPerRow: Int,
        categoryData: CategoryData,
    ) {
        val hasSortOptions = categoryData.sortOptions.isNotEmpty()
        val hasFilters = categoryData.filterGroups.isNotEmpty()

        if (hasSortOptions || hasFilters) {
            if (isFeatureEnabled.isEnabled(FeatureFlag.COMPOSE_SORT_AND_FILTERS)) {
                buildSortAndFilterComposeView(categoryData, hasSortOptions, hasFilters, showSmallerButtons())
            } else {
                buildSortAndFilterView(categoryData, hasSortOptions, hasFilters, showSmallerButtons())
            }
            (1 until numItemsPerRow).forEach { index ->
                buildEmptyView("empty-sort-and-filter-view-$index")
            }
        }
    }

    /**
     * An empty cell sized like one product card, used to pad the sort/filter row.
     */
    private fun buildEmptyView(id: String) {
        SpacerEpoxyViewModel_()
            .id(id)
            .spanSizeOverride(spanSizeCallback(Fop))
            .addTo(this)
    }

    /**
     * View-based sort/filter row. The counter is the total number of selected filters across all
     * groups. Example: groups with 2 and 1 selected give 3.
     */
    private fun buildSortAndFilterView(
        categoryData: CategoryData,
        hasSortOptions: Boolean,
        hasFilters: Boolean,
        smallerButtons: Boolean,
    ) {
        val filtersCnt = categoryData.filterGroups.sumOf { filterGroup ->
            filterGroup.filters.count { it.isSelected }
        }

        SortAndFilterViewModel_()
            .id("sort_and_filter")
            .showSortButton(hasSortOptions)
            .showFilterButton(hasFilters)
            .spanSizeOverride(spanSizeCallback(Fop))
            .activeFiltersCounter(filtersCnt)
            .bottomMargin(R.dimen.sort_and_filter_bottom_margin)
            .sortOptions(categoryData.sortOptions)
            .filters(categoryData.filterGroups)
            .onSortClick { model, _, _, _ ->
                callbacks?.let { it.onSortOptionsChanged(model.sortOptions()) }
            }
            .onFilterClick { model, _, _, _ ->
                callbacks?.let { it.onFiltersChanged(model.filters()) }
            }
            .smallButtonSize(smallerButtons)
            .addTo(this)
    }

    /**
     * Compose variant of the sort/filter row. It takes the same badge count, plus a badge style
     * chosen by a flag.
     */
    private fun buildSortAndFilterComposeView(
        categoryData: CategoryData,
        hasSortOptions: Boolean,
        hasFilters: Boolean,
        smallerButtons: Boolean,
    ) {
        val filterBadgeNumber = categoryData.filterGroups.sumOf { filterGroup ->
            filterGroup.filters.count { it.isSelected }
        }
        // FILTERS_UX_UPDATES selects the secondary badge style. Otherwise the action style is
        // used.
        val filterBadgeVariant = if (isFeatureEnabled.isEnabled(FeatureFlag.FILTERS_UX_UPDATES)) {
            BadgeVariant.SecondaryFilled
        } else {
            BadgeVariant.ActionFilled
        }
        val state = SortAndFilterState(
            hasSortOptions,
            hasFilters,
            smallerButtons,
            filterBadgeVariant,
            filterBadgeNumber,
        )

        // Both handlers close over categoryData from this build, so they report the sort options
        // and filter groups that were shown.
        val callback = object : SortAndFilterCallbacks {
            override fun onSortClick() {
                callbacks?.onSortOptionsChanged(categoryData.sortOptions)
            }

            override fun onFilterClick() {
                callbacks?.onFiltersChanged(categoryData.filterGroups)
            }
        }

        val model = SortAndFilterComposeModel(
            state,
            callback,
            R.dimen.sort_and_filter_bottom_margin,
        )

        model
            .id("sort-and-filter-view")
            .spanSizeOverride(spanSizeCallback(Fop))
            .addTo(this)
    }

    /**
     * Converts horizontal banners into view states for the promotions or category location.
     * Nothing is added when no view states result.
     */
    private fun buildHorizontalBannersModel(
        isPromotions: Boolean,
        banners: List<Banner>,
        horizontalBannerState: HorizontalBannerState,
    ) {
        val horizontalBannerViewStates = banners.horizontalBanners()
            .mapToBannerViewStates(
                if (isPromotions) {
                    BannerLocation.PROMOTIONS
                } else {
                    BannerLocation.CATEGORY
                },
                bannerImagePresentationMapper,
            )
        if (horizontalBannerViewStates.isNotEmpty()) {
            HorizontalBannerEpoxyViewModelModel_()
                .id("horizontal_banner")
                .spanSizeOverride(spanSizeCallback(HorizontalBannerAboveGrid))
                .bannerViewState(horizontalBannerViewStates)
                .horizontalBannerState(horizontalBannerState)
                .horizontalBannerCallbacks(this.callbacks ?: HorizontalBannerCallbacks.DEFAULT)
                .addTo(this)
        }
    }

    /**
     * Chooses a single above-grid banner style by priority. Any HORIZONTAL-format banner of any
     * type shows only the horizontal carousel. Otherwise, ABOVE_GRID responsive banners are shown.
     * Failing that, ABOVE_GRID products ad banners are shown. Example: one responsive and one
     * products ABOVE_GRID banner, none horizontal, gives only the responsive one.
     */
    private fun buildAboveGridBanner(
        isPromotions: Boolean,
        banners: List<Banner>,
        horizontalBannerState: HorizontalBannerState,
    ) {
        val responsiveProductBanners = banners.responsiveBanners().filter { it.placement == BannerPlacement.ABOVE_GRID }

        when {
            banners.any { it.format == BannerFormat.HORIZONTAL } ->
                buildHorizontalBannersModel(
                    isPromotions = isPromotions,
                    banners = banners,
                    horizontalBannerState = horizontalBannerState,
                )
            responsiveProductBanners.isNotEmpty() -> responsiveProductBanners.forEach { bannerModel -> buildResponsiveAdBanner(bannerModel) }
            else -> banners.productsAdBanners().filter { it.placement == BannerPlacement.ABOVE_GRID }.forEach { bannerModel ->
                buildAdBanner(bannerModel)
            }
        }
    }

    /**
     * Builds a full-width products ad banner. If the image mapper returns null, the banner is
     * skipped silently. The id is the banner's toString, so equal string forms share an id.
     */
    private fun buildAdBanner(bannerModel: ProductsAdBanner) {
        val bannerImage = bannerImagePresentationMapper.toBannerImageItem(
            bannerModel.image,
            bannerModel.placement,
            BannerLocation.CATEGORY,
        ) ?: return

        AdBannerEpoxyViewModel_()
            .id(bannerModel.toString())
            .link(bannerModel.linkUrl)
            .onClick { _ ->
                callbacks?.onBannerClicked(bannerModel, bannerImage.imageUrl)
            }
            .onImpression {
                callbacks?.onBannerDisplayed(bannerModel, bannerImage.imageUrl)
            }
            .spanSizeOverride(spanSizeCallback(GridFullWidth))
            .margins(MarginValues(R.dimen.horizontal_margin))
            .bannerImageData(
                BannerImageData(
                    bannerImage,
                ),
            )
            .addTo(this)
    }

    /**
     * Builds a full-width responsive banner. Colours, text and the responsive image come from the
     * mapper. Click and impression report image?.url rather than the responsive image URL.
     */
    private fun buildResponsiveAdBanner(bannerModel: ResponsiveBanner) {
        BannerXViewModel_()
            .id(bannerModel.id)
            .spanSizeOverride(spanSizeCallback(GridFullWidth))
            .subtitleColor(responsiveAdBannerMapper.subtitleColor())
            .primaryTextColor(responsiveAdBannerMapper.primaryTextColor())
            .buttonColor(responsiveAdBannerMapper.buttonColor())
            .secondaryTextColor(responsiveAdBannerMapper.secondaryTextColor())
            .backgroundColor(responsiveAdBannerMapper.backgroundColor())
            .titleColor(responsiveAdBannerMapper.titleColor())
            .primaryBackgroundImageAlignment(bannerModel.primaryBackgroundImageAlignment)
            .secondaryBackgroundImageAlignment(bannerModel.secondaryBackgroundImageAlignment)
            .secondaryImageUrl(bannerModel.secondaryImageUrl)
            .roundelUrl(bannerModel.roundel?.imageUrl)
            .backgroundImageUrl(bannerModel.backgroundImageUrl)
            .logoUrl(bannerModel.logo?.url)
            .imageUrl(bannerModel.image?.url)
            .largeImageUrl(bannerModel.largeImage?.url)
            .responsiveImageUrl(responsiveAdBannerMapper.imageFor(bannerModel)?.url)
            .altText(responsiveAdBannerMapper.altText(bannerModel))
            .buttonText(responsiveAdBannerMapper.buttonText(bannerModel))
            .text(responsiveAdBannerMapper.text(bannerModel))
            .onClick { _, _, _, _ ->
                callbacks?.onResponsiveBannerClicked(bannerModel, bannerModel.image?.url)
            }
            .onImpression {
                callbacks?.onResponsiveBannerImpression(bannerModel, bannerModel.image?.url)
            }
            .addTo(this)
    }

    /**
     * Appends crop and size parameters taken from the safe area. Example: a 800 by 400 safe area
     * gives the URL followed by ?fit=crop&w=800&h=400.
     */
    private fun getImageWithCropParam(media: EventMedia?): String {
        return "${media?.url}?fit=crop&w=${media?.safeArea?.width}&h=${media?.safeArea?.height}"
    }

    /**
     * Built only when the mapper accepts the background and button colours. Title, body, image and
     * button text all pass through the mapper.
     */
    private fun showCommunicationsBlockModel(communicationsBlock: CommunicationsBlock) {
        if (communicationsBlockMapper.shouldShow(communicationsBlock.appearance.backgroundColor, communicationsBlock.appearance.buttonColor)) {
            CommunicationsBlockEpoxyViewModel_()
                .id("communications-block-${communicationsBlock.id}")
                .backgroundColor(communicationsBlockMapper.mapBackgroundColor(communicationsBlock.appearance.backgroundColor))
                .text(communicationsBlock.text)
                .title(communicationsBlockMapper.mapText(communicationsBlock.text?.title))
                .subtitle(communicationsBlockMapper.mapText(communicationsBlock.text?.body))
                .imageUrl(communicationsBlockMapper.mapImage(communicationsBlock.appearance.image))
                .buttonColor(communicationsBlockMapper.mapButtonColor(communicationsBlock.appearance.buttonColor))
                .buttonText(communicationsBlockMapper.mapButtonText(communicationsBlock.text?.buttonText, communicationsBlock.appearance.buttonType))
                .onClick { _ -> callbacks?.onCommunicationsBlockClicked(communicationsBlock) }
                .addTo(this)
        }
    }

    /**
     * The result is "sortId-filters": each group's selected ids are joined with "+", and groups
     * are joined with ", ". Example: sort price, brand group with a and b selected, and a size
     * group with none gives "price-a+b, ". With no selected sort, the first part is null.
     */
    private fun getUniqueIdForClickListeners(categoryData: CategoryData): String {
        val selectedSortId = categoryData.sortOptions.find { it.isSelected }?.id
        val selectedFilterIds = categoryData.filterGroups.joinToString { group ->
            group.filters.filter { it.isSelected }.joinToString("+") { it.id }
        }

        return "$selectedSortId-$selectedFilterIds"
    }

    /**
     * Promotions screens use the sectioned PROMOTIONS list. Categories use the name lowercased
     * with Locale.US so the result does not vary with device locale; a null name becomes an empty
     * string.
     */
    private fun getAnalyticsProductList(
        isPromotions: Boolean,
        categoryName: String?,
        section: ImpressionScreenSection,
    ): AnalyticsProductListImpl {
        return if (isPromotions) {
            AnalyticsProductListImpl.Sectioned(ImpressionScreenName.PROMOTIONS, section)
        } else {
            AnalyticsProductListImpl.Categories(
                categoryName?.lowercase(Locale.US).orEmpty(),
                section,
            )
        }
    }

    /**
     * Unlike buildAdBanner, this always returns a model: a missing image gives an empty URL and a
     * 640 by 480 safe area. It takes one Fop span, and the caller adds it.
     */
    private fun createWithinGridBanner(bannerModel: ProductsAdBanner): EpoxyModel<*> {
        val image = bannerImagePresentationMapper.toBannerImageItem(
            bannerModel.image,
            bannerModel.placement,
            BannerLocation.CATEGORY,
        )
        val imageUrl = image?.imageUrl ?: ""
        val safeArea = image?.safeArea ?: SafeArea(640, 480)

        return AdBannerEpoxyViewModel_()
            .id(bannerModel.toString())
            .link(bannerModel.linkUrl)
            .onClick { _ ->
                callbacks?.onBannerClicked(bannerModel, imageUrl)
            }
            .onImpression {
                callbacks?.onBannerDisplayed(bannerModel, imageUrl)
            }
            .spanSizeOverride(spanSizeCallback(Fop))
            .margins(MarginValues(R.dimen.horizontal_margin))
            .bannerImageData(
                BannerImageData(
                    imageUrl,
                    safeArea,
                ),
            )
    }

    /**
     * Smaller sort/filter buttons are driven only by the SMP_REDUCE_SORT_FILTER flag.
     */
    private fun showSmallerButtons(): Boolean {
        return isFeatureEnabled.isEnabled(FeatureFlag.SMP_REDUCE_SORT_FILTER)
    }

    /**
     * A single host listener that also serves as the product, shop-in-shop and horizontal-banner
     * callbacks. That is why the same object is passed to all three kinds of models.
     */
    interface Callbacks : ProductCallbacks, ComponentCallbacks, HorizontalBannerCallbacks {
        fun onRetryClicked()
        /**
         * Invoked each time a load-more model is bound while more pages exist.
         */
        fun onLoadMoreVisible()
        fun onFiltersChanged(filters: List<FilterGroup>)
        fun onSortOptionsChanged(sortOptions: List<SortOption>)
        fun onClearFiltersClicked()
        fun onCommunicationsBlockClicked(communicationsBlock: CommunicationsBlock)
        /**
         * The visibility callbacks for events fire whenever Epoxy reports visibility state 0,
         * which may happen more than once per item.
         */
        fun onEventHeroBannerVisible(eventId: String, eventBanner: EventBanner)
        fun onEventCategoryVisible(eventId: String, eventCategory: EventCategory)
        fun onEventCategoryClicked(eventId: String, eventCategory: EventCategory)
        fun onResponsiveBannerClicked(bannerModel: ResponsiveBanner, imageUrl: String?)
        fun onResponsiveBannerImpression(bannerModel: ResponsiveBanner, imageUrl: String?)
    }
}
