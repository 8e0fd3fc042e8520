/*
 * Turns a FavoritesData snapshot into Epoxy models for a grid RecyclerView. The result is one of
 * three things: a full-screen error, one of two empty states, or the full product list. The full
 * list is built in order: horizontal ad banner, sort/filter and offers-toggle row, within-grid ad
 * banners, product cards (plus any alternatives carousel), a load-more trigger, an inline error,
 * and a closing divider with a badge. The order in which models are added is the order they
 * appear. Click and bind lambdas read the callbacks field when they fire, so setCallbacks can come
 * after a build. Values handed over at build time (quick-add callbacks, horizontal banner
 * callbacks, the attached RecyclerView) only take effect on the next build.
 */
package com.renmero.mobile.android.feature.favorites.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.model.bannerimage.SafeArea
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.MarginValues
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.common.ui.epoxy.PharmacyBadgeEpoxyViewModel_
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.common.ui.mapper.ErrorStatePresentationMapper
import com.renmero.mobile.android.core.common.ui.paging.EmptySpaceViewModel_
import com.renmero.mobile.android.core.common.ui.paging.LoadMoreViewModel_
import com.renmero.mobile.android.core.common.ui.paging.OffersOnFavoritesToggleViewModel_
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.salt.divider.SaltDividerViewModel_
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateViewModel_
import com.renmero.mobile.android.core.util.epoxy.Fop
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.util.epoxy.HorizontalBannerAboveGrid
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.core.util.epoxy.TotalSpanOverride
import com.renmero.mobile.android.core.util.epoxy.TypedEpoxyControllerWithGrid
import com.renmero.mobile.android.feature.favorites.R
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy.AdBannerEpoxyViewModel_
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.HorizontalBannerEpoxyViewModelModel_
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsAdBannerMapper
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageData
import com.renmero.mobile.android.lib.advertisement.util.filterHorizontalBanners
import com.renmero.mobile.android.lib.advertisement.util.filterProductsAdBanners
import com.renmero.mobile.android.lib.advertisement.util.filterWithinGridBanners
import com.renmero.mobile.android.lib.advertisement.util.findDoubleTileBanner
import com.renmero.mobile.android.lib.advertisement.util.mapToBannerViewStates
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposeModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterViewModel_
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/**
 * Grid-aware typed Epoxy controller for the favorites screen. Kotlin interface delegation forwards
 * every IAlternativesControllerDelegate and ComposableFopControllerDelegate member to the injected
 * delegates. Unqualified helpers used below but not defined here (pairing, alternatives state
 * lookup, carousels, composable cards, spanSizeCallback, spanCount) come from those delegates or
 * the TypedEpoxyControllerWithGrid base.
 */
internal class FavoritesController @Inject constructor(
    @ApplicationContext context: Context,
    private val errorStatePresentationMapper: ErrorStatePresentationMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val resourceMapper: ResourceMapper,
    @param:Named private val gridCalculator: GridCalculator,
    spacingsHolder: RecyclerViewSpacingsHolder,
    private val productCardFactory: ProductCardFactory,
    alternativesControllerDelegate: IAlternativesControllerDelegate,
    private val bannerImagePresentationMapper: BannerImagePresentationMapper,
    composableFopControllerDelegate: ComposableFopControllerDelegate,
    private val productsAdBannerMapper: ProductsAdBannerMapper,
) : TypedEpoxyControllerWithGrid<FavoritesData>(
    context = context,
    gridCalculator = gridCalculator,
    spacingsHolder = spacingsHolder,
),
    IAlternativesControllerDelegate by alternativesControllerDelegate,
    ComposableFopControllerDelegate by composableFopControllerDelegate {
    /**
     * Nullable until setCallbacks runs. Listeners call through it with a safe call, so events
     * fired before registration are dropped. Because the lambdas read this field when invoked, not
     * when built, a later setCallbacks reaches already-built models without a rebuild.
     */
    private var callbacks: Callbacks? = null

    /**
     * Read while models are built and passed to every product card and carousel, so changing it
     * only affects cards created by the next build.
     */
    var quickAddCallbacks: QuickAddCallbacks? = null

    // Alternatives helpers
    private var recyclerView: RecyclerView? = null

    /**
     * Calls super first so the base grid setup runs before the reference is stored.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Clears the reference on detach so the controller does not keep a detached view alive.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Stores the listener and also registers it with the alternatives delegate, so carousel cards
     * report to the same object. This does not request a model rebuild.
     */
    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
        setAlternativesProductCallbacks(callbacks)
    }

    /**
     * Entry point called by the typed controller with each new data object. It dispatches on the
     * screen state: a full-screen error replaces everything, otherwise the successful variants are
     * built.
     */
    override fun buildModels(data: FavoritesData) {
        when (val state = data.state) {
            is FavoritesProductsState.State.FullScreenError ->
                buildErrorModel(state.error)

            is FavoritesProductsState.State.SuccessfulResult -> {
                buildSuccessModels(state)
            }
        }
    }

    /**
     * Three successful outcomes are handled. Products with category data get the full layout, an
     * empty result after filtering keeps the sort/filter row, and a plain empty result shows only
     * an empty-state view.
     */
    private fun buildSuccessModels(state: FavoritesProductsState.State.SuccessfulResult) {
        when (state) {
            is FavoritesProductsState.State.SuccessfulResult.CategoryWithProducts -> {
                buildModels(
                    categoryData = state.categoryData,
                    error = state.error,
                    productIds = state.productIds,
                    alternativesViewState = state.alternativesViewState,
                    isEligibleForQuickAdd = state.isEligibleForQuickAdd,
                    productUIConfigs = state.productUIConfigs,
                    horizontalBannerState = state.horizontalBannerState,
                    adBanners = state.banners,
                    sortAndFilterState = state.sortAndFilterState,
                )
            }

            is FavoritesProductsState.State.SuccessfulResult.EmptyFilteredResult -> {
                buildEmptyFilteredModel(state)
            }

            is FavoritesProductsState.State.SuccessfulResult.EmptyResult -> {
                buildEmptyViewModel()
            }
        }
    }
    
    /**
     * The sort/filter row is built before the empty-state view so the user can still change or
     * clear filters. The view uses below-header margins rather than full-screen margins, because
     * it sits under that row. Its action asks the callbacks to clear the filters.
     */
    private fun buildEmptyFilteredModel(state: FavoritesProductsState.State.SuccessfulResult.EmptyFilteredResult) {
        buildSortAndPromotionButtonsModel(
            categoryData = state.categoryData,
            sortAndFilterState = state.sortAndFilterState,
        )

        EmptyOrErrorStateViewModel_()
            .id("empty_filtered_state_view")
            .iconRes(R.drawable.ic_favorites_empty_filtered)
            .titleRes(R.string.favorites_empty_filtered_title)
            .descriptionRes(R.string.favorites_empty_filtered_description)
            .buttonTextRes(R.string.favorites_empty_filtered_button)
            .onActionClicked { _ -> callbacks?.onClearFilters() }
            .minimumHeightRes(R.dimen.favorites_spacing)
            .marginValues(spacingsHolder.belowHeaderMargins())
            .addTo(this)
    }

    /**
     * Shown when there are no favourites at all, so no sort/filter row is built. It uses
     * full-screen margins and its action goes to onEmptyStateAction.
     */
    private fun buildEmptyViewModel() {
        EmptyOrErrorStateViewModel_()
            .id("empty_state_view")
            .iconRes(R.drawable.ic_favorites_empty)
            .titleRes(R.string.favorites_empty_title)
            .descriptionRes(R.string.favorites_empty_description)
            .buttonTextRes(R.string.favorites_empty_button)
            .onActionClicked { _ -> callbacks?.onEmptyStateAction() }
            .minimumHeightRes(R.dimen.favorites_spacing)
            .marginValues(spacingsHolder.fullScreenMargins())
            .addTo(this)
    }

    /**
     * Builds the single full-screen error view. The destructured Triple is read in the order
     * title, description, icon, matching getErrorStateValues. Retry goes to
     * onFullScreenErrorRetry, which is separate from the inline-error retry used under a product
     * list.
     */
    private fun buildErrorModel(error: Throwable) {
        val (titleRes, descriptionRes, icon) = getErrorStateValues(error)

        EmptyOrErrorStateViewModel_()
            .id("favorites-error-state")
            .titleRes(titleRes)
            .descriptionRes(descriptionRes)
            .iconRes(icon)
            .buttonTextRes(R.string.favorites_retry)
            .onActionClicked { _ -> callbacks?.onFullScreenErrorRetry() }
            .minimumHeightRes(R.dimen.favorites_spacing)
            .marginValues(spacingsHolder.fullScreenMargins())
            .addTo(this)
    }

    /**
     * Picks resources by exception type. An OfflineException gets the offline title, description
     * and icon, and any other Throwable gets the generic error set.
     */
    private fun getErrorStateValues(error: Throwable): Triple<Int, Int, Int> =
        if (error is OfflineException) {
            Triple(R.string.favorites_offline_title, R.string.favorites_offline_description, R.drawable.ic_favorites_offline)
        } else {
            Triple(R.string.favorites_error_title, R.string.favorites_error_description, R.drawable.ic_favorites_error)
        }

    /**
     * Builds the populated list. An error here is non-fatal: the products that already loaded stay
     * on screen and the error view is appended after them, while load-more is suppressed. The call
     * order decides where each model sits in the grid.
     */
    private fun buildModels(
        categoryData: CategoryData,
        error: Throwable?,
        productIds: List<ProductId>,
        alternativesViewState: AlternativesViewState,
        isEligibleForQuickAdd: Boolean,
        productUIConfigs: ProductUIConfigs,
        horizontalBannerState: HorizontalBannerState?,
        adBanners: List<Banner>,
        sortAndFilterState: SortAndFilterState,
    ) {
        // Id of the first sort option flagged as selected, or null when none is. It is embedded in
        // the load-more and card ids, so changing the sort gives every card a new identity.
        val selectedSortOption = categoryData.sortOptions.find { it.isSelected }?.id
        // Keeps only the product ad banners from the incoming banner list. Both the horizontal
        // banner and the within-grid banners are drawn from this subset.
        val productAdBanners = adBanners.filterProductsAdBanners()

        buildHorizontalBannersModel(productAdBanners, horizontalBannerState)

        buildSortAndPromotionButtonsModel(
            categoryData = categoryData,
            sortAndFilterState = sortAndFilterState,
        )

        // Within-grid banners are a further subset of the product ad banners. Its size is passed
        // to the carousel helpers as bannersSize, so they can account for grid cells already taken
        // by banners.
        val withinGridBanners = productAdBanners.filterWithinGridBanners()

        // The double-tile banner is added before the single tiles. findDoubleTileBanner yields one
        // banner or null, and buildSingleTileBanner excludes every DOUBLE_TILE format. So at most
        // one double-tile banner appears, and any other double-tile banners are not shown.
        handleDoubleTileBanner(withinGridBanners)
        buildSingleTileBanner(withinGridBanners)

        // Pairs each product in the category data with its ProductId. The id's index, not the
        // position in the filtered list below, is what each card receives.
        val productPairs = createProductPairs(products = categoryData.products, productIds = productIds)

        // Unavailable products are dropped here, before any card or alternatives carousel is
        // built. The remaining pairs keep their original ProductId indexes, so gaps can appear.
        // For example, if the product at index 1 is unavailable, the cards carry indexes 0, 2 and
        // 3.
        val indexedProducts = productPairs.filter { (product, _) -> product.isAvailable }
        val productModels = buildIndexedProducts(
            indexedProducts = indexedProducts,
            alternativesViewState = alternativesViewState,
            selectedSortOption = selectedSortOption,
            bannersSize = withinGridBanners.size,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            productUIConfigs = productUIConfigs,
        )

        // Adds the card models, including anything the alternatives helper placed in the mutable
        // list, in list order.
        productModels.forEach { it.addTo(this) }

        // Selected filter ids, "+"-joined within a group
        val filterIdsString = categoryData.filterGroups
            .joinToString { filterGroup ->
                filterGroup.filters
                    .filter { it.isSelected }
                    .joinToString("+") { it.id }
            }
        // Read once into a local so the load-more bind lambda captures this build's value rather
        // than later category data.
        val hasMorePages = categoryData.pagination.hasNextPage

        // The id combines sort, filters, product count and offers flag. Each new page or filter
        // change therefore yields a new id, so Epoxy binds a new view and onBind asks for the next
        // page again. For example, the id ends in "-20-false" after the first page and "-40-false"
        // after the second. The model spans the whole row and is only added when more pages exist
        // and there is no error.
        LoadMoreViewModel_()
            .id("load_more_view_-$selectedSortOption-$filterIdsString-${categoryData.products.size}-${categoryData.showOffersOnly}")
            .spanSizeOverride(TotalSpanOverride)
            .onBind { _, _, _ ->
                if (hasMorePages) {
                    callbacks?.onLoadMore()
                }
            }
            .addIf(hasMorePages && error == null, this)

        // The inline error uses the presentation mapper for icon, title and description instead of
        // fixed resources. Its retry goes to onErrorRetry rather than the full-screen retry.
        if (error != null) {
            EmptyOrErrorStateViewModel_()
                .id("error_state_view")
                .iconRes(errorStatePresentationMapper.mapIcon(error))
                .descriptionText(errorStatePresentationMapper.mapDescription(error))
                .titleText(errorStatePresentationMapper.mapTitle(error))
                .buttonTextRes(R.string.favorites_retry)
                .onActionClicked { _ ->
                    callbacks?.onErrorRetry()
                }
                .minimumHeightRes(R.dimen.favorites_spacing)
                .marginValues(spacingsHolder.fullScreenMargins())
                .addTo(this)
        }
        // The divider and badge close the list. They are added only when the list has products, no
        // further page is pending, there is no error, and the resource mapper enables the badge.
        // This keeps them from showing above a load-more trigger or an error.
        if (categoryData.products.isNotEmpty() && !hasMorePages && error == null &&
            resourceMapper.isPharmacyBadgeEnabled()
        ) {
            SaltDividerViewModel_()
                .id("legalSeparator")
                .margins(
                    Margins(
                        R.dimen.favorites_spacing,
                        R.dimen.favorites_divider_spacing,
                    ),
                )
                .addTo(this)

            PharmacyBadgeEpoxyViewModel_()
                .id("pharmacyBadgeEpoxyView")
                .clickListener { _ -> callbacks?.onPharmacyBadgeClick() }
                .addTo(this)
        }
    }

    /**
     * Lays out the header row by span count. With one column the offers toggle comes first and the
     * sort/filter control second. With more columns the sort/filter control comes first, then the
     * toggle, then empty spacers. The COMPOSE_SORT_AND_FILTERS flag picks the Compose or the
     * view-based sort/filter model in both layouts.
     */
    private fun buildSortAndPromotionButtonsModel(
        categoryData: CategoryData,
        sortAndFilterState: SortAndFilterState,
    ) {
        when (spanCount) {
            1 -> {
                buildPromotionToggleModel(categoryData = categoryData)
                if (isFeatureEnabled(FeatureFlag.COMPOSE_SORT_AND_FILTERS)) {
                    buildSortButtonComposeView(
                        categoryData = categoryData,
                        state = sortAndFilterState,
                    )
                } else {
                    buildSortButtonView(
                        categoryData = categoryData,
                        activeFiltersCtr = sortAndFilterState.activeFilterCounter,
                        showSmallerButtons = sortAndFilterState.smallerButtons,
                    )
                }
            }

            else -> {
                if (isFeatureEnabled(FeatureFlag.COMPOSE_SORT_AND_FILTERS)) {
                    buildSortButtonComposeView(categoryData = categoryData, state = sortAndFilterState)
                } else {
                    buildSortButtonView(
                        categoryData = categoryData,
                        activeFiltersCtr = sortAndFilterState.activeFilterCounter,
                        showSmallerButtons = sortAndFilterState.smallerButtons,
                    )
                }

                buildPromotionToggleModel(categoryData = categoryData)
                // Fill the rest of the row after the sort button and the toggle
                for (index in 2 until spanCount) {
                    EmptySpaceViewModel_()
                        .id("space_$index")
                        .addTo(this)
                }
            }
        }
    }

    /**
     * The toggle's checked state mirrors categoryData.showOffersOnly. Each change is reported to
     * onOffersToggled, and the new state only shows on the screen after new data is built.
     */
    private fun buildPromotionToggleModel(categoryData: CategoryData) {
        OffersOnFavoritesToggleViewModel_()
            .id("offer_on_favorites_toggle")
            .checked(categoryData.showOffersOnly)
            .onCheckedChanged { isChecked ->
                callbacks?.onOffersToggled(isChecked!!)
            }
            .addTo(this)
    }

    /**
     * View-based sort/filter control. The sort button appears only when sort options exist. The
     * filter button needs both the DIETARY_AND_LIFESTYLE_FILTER_FAVORITES flag and at least one
     * filter group. The click listeners forward the options and filters stored on the bound model,
     * which are the lists from the build that created it.
     */
    private fun buildSortButtonView(
        categoryData: CategoryData,
        activeFiltersCtr: Int,
        showSmallerButtons: Boolean,
    ) {
        SortAndFilterViewModel_()
            .id("sort_and_filter")
            .showSortButton(categoryData.sortOptions.isNotEmpty())
            .showFilterButton(
                isFeatureEnabled(FeatureFlag.DIETARY_AND_LIFESTYLE_FILTER_FAVORITES) &&
                    categoryData.filterGroups.isNotEmpty(),
            )
            .activeFiltersCounter(activeFiltersCtr)
            .sortOptions(
                categoryData.sortOptions,
            )
            .filters(
                categoryData.filterGroups,
            )
            .smallButtonSize(showSmallerButtons)
            .sortClickListener { model, _, _, _ ->
                callbacks?.onSortOptionsChanged(model.sortOptions())
            }
            .filterClickListener { model, _, _, _ ->
                callbacks?.onFiltersChanged(model.filters())
            }
            .addTo(this)
    }

    /**
     * Compose-based sort/filter control. The callbacks object captures this build's categoryData,
     * so clicks forward that build's sort options and filter groups. It shares the
     * "sort_and_filter" id with the view-based model, since only one of them is built per pass.
     */
    private fun buildSortButtonComposeView(
        categoryData: CategoryData,
        state: SortAndFilterState,
    ) {
        val sortAndFilterCallbacks = object : SortAndFilterCallbacks {
            override fun onSortClick() {
                callbacks?.onSortOptionsChanged(categoryData.sortOptions)
            }

            override fun onFilterClick() {
                callbacks?.onFiltersChanged(categoryData.filterGroups)
            }
        }

        SortAndFilterComposeModel(
            state,
            sortAndFilterCallbacks,
            R.dimen.favorites_sort_and_filter_padding,
        )
            .id("sort_and_filter")
            .addTo(this)
    }

    /**
     * Keeps the horizontal-format banners, maps them to view states for the FAVOURITE location,
     * and adds a single carousel model only when at least one state results. The callbacks
     * argument is evaluated at build time. If setCallbacks has not run yet, the banner keeps
     * HorizontalBannerCallbacks.DEFAULT until the next build.
     */
    private fun buildHorizontalBannersModel(
        banners: List<ProductsAdBanner>,
        horizontalBannerState: HorizontalBannerState?,
    ) {
        val bannerViewStates =
            banners
                .filterHorizontalBanners()
                .mapToBannerViewStates(
                    BannerLocation.FAVOURITE,
                    bannerImagePresentationMapper,
                )
        if (bannerViewStates.isNotEmpty()) {
            HorizontalBannerEpoxyViewModelModel_()
                .id("horizontal_banner")
                .spanSizeOverride(spanSizeCallback(HorizontalBannerAboveGrid))
                .bannerViewState(bannerViewStates)
                .horizontalBannerState(horizontalBannerState)
                .horizontalBannerCallbacks(callbacks ?: HorizontalBannerCallbacks.DEFAULT)
                .addTo(this)
        }
    }

    /**
     * Builds a single-tile banner model and adds it straight to the controller.
     */
    private fun buildWithinGridBanner(banner: ProductsAdBanner) {
        createWithinGridBanner(banner).addTo(this)
    }

    /**
     * Single-tile within-grid banner. When the mapper finds no image, the URL becomes an empty
     * string and the safe area falls back to SafeArea(640, 480). The same imageUrl is captured for
     * both impression and click reporting. The model takes one product-card cell through the Fop
     * span size.
     */
    private fun createWithinGridBanner(banner: ProductsAdBanner): EpoxyModel<*> {
        val bannerImage =
            bannerImagePresentationMapper.mapToBannerImageItem(banner.images, banner.imageId, BannerLocation.FAVOURITE)
        val imageUrl = bannerImage?.url.orEmpty()
        val safeArea = bannerImage?.safeArea ?: SafeArea(640, 480)

        return AdBannerEpoxyViewModel_()
            .id(banner.toString())
            .add(banner.adContent)
            .onImpression { _ ->
                callbacks?.onAdBannerImpression(banner, imageUrl)
            }
            .onClick {
                callbacks?.onAdBannerClick(banner, imageUrl)
            }
            .spanSizeOverride(spanSizeCallback(Fop))
            .bannerImageData(BannerImageData(imageUrl, safeArea))
    }

    /**
     * Only banners whose format is not DOUBLE_TILE are built here, each as its own grid cell in
     * list order.
     */
    private fun buildSingleTileBanner(withInGridBanners: List<ProductsAdBanner>) {
        withInGridBanners
            .filter { it.format != BannerFormat.DOUBLE_TILE }
            .forEach(::buildWithinGridBanner)
    }

    /**
     * Builds the double-tile banner model and adds it to the controller.
     */
    private fun buildWithinGridBannersWithDoubleTile(doubleTileBanner: ProductsAdBanner) {
        createProductAdBannerEpoxyModelForDoubleTile(doubleTileBanner).addTo(this)
    }

    /**
     * Does nothing when no double-tile banner is found.
     */
    private fun handleDoubleTileBanner(
        withInGridBanners: List<ProductsAdBanner>,
    ) {
        val doubleTileBanner = withInGridBanners.findDoubleTileBanner()
        doubleTileBanner?.let(::buildWithinGridBannersWithDoubleTile)
    }

    /**
     * Double-tile banner model. Its image comes from productsAdBannerMapper rather than the
     * presentation mapper used for single tiles, and its id is derived from banner.id. The spacing
     * resource is requested with true and the banner's format. The model also gets
     * favorites_spacing margins and uses the same Fop span size as single tiles.
     */
    private fun createProductAdBannerEpoxyModelForDoubleTile(banner: ProductsAdBanner): EpoxyModel<*> {
        val bannerImage = productsAdBannerMapper.toBannerImageItem(banner)

        return AdBannerEpoxyViewModel_()
            .id("within_grid_banner-${banner.id}")
            .add(banner.adContent)
            .onImpression { _ ->
                callbacks?.onAdBannerImpression(banner, bannerImage.url)
            }
            .onClick {
                callbacks?.onAdBannerClick(banner, bannerImage.url)
            }
            .spanSizeOverride(spanSizeCallback(Fop))
            .bannerImageData(
                BannerImageData(
                    productsAdBannerMapper.toBannerImageItem(banner),
                    productsAdBannerMapper.getSpacingRes(
                        true,
                        banner.format,
                    ),
                ),
            )
            .marginValues(
                MarginValues(
                    R.dimen.favorites_spacing,
                ),
            )
    }

    /**
     * Returns no models for an empty product list, which also skips any alternatives carousel.
     * Otherwise the COMPOSE_FOP flag chooses between Compose-based and XML-based product cards.
     * Both paths take the same inputs.
     */
    private fun buildIndexedProducts(
        indexedProducts: List<ProductItemWithId>,
        alternativesViewState: AlternativesViewState,
        selectedSortOption: String?,
        bannersSize: Int,
        isEligibleForQuickAdd: Boolean,
        productUIConfigs: ProductUIConfigs?,
    ): List<EpoxyModel<*>> =
        when {
            indexedProducts.isEmpty() -> emptyList()
            isFeatureEnabled(FeatureFlag.COMPOSE_FOP) ->
                createComposableEpoxyModels(
                    products = indexedProducts,
                    alternativesViewState = alternativesViewState,
                    isEligibleForQuickAdd = isEligibleForQuickAdd,
                    productUIConfigs = productUIConfigs,
                    bannersSize = bannersSize,
                    selectedSortOption = selectedSortOption,
                )

            else ->
                createXmlEpoxyModels(
                    products = indexedProducts,
                    selectedSortId = selectedSortOption,
                    isEligibleForQuickAdd = isEligibleForQuickAdd,
                    productUIConfigs = productUIConfigs,
                    alternativesViewState = alternativesViewState,
                    bannersSize = bannersSize,
                )
        }

    /**
     * Builds a Compose card for each product, with its own alternatives state looked up by
     * ProductId and a sectioned FAVOURITES/OTHER analytics list. The mutable list is then passed
     * to the carousel helper along with spanCount and bannersSize, and the Alternatives analytics
     * list is used for the carousel.
     */
    private fun createComposableEpoxyModels(
        products: List<ProductItemWithId>,
        alternativesViewState: AlternativesViewState,
        isEligibleForQuickAdd: Boolean,
        productUIConfigs: ProductUIConfigs?,
        bannersSize: Int,
        selectedSortOption: String?,
    ): List<EpoxyModel<*>> {
        val productModels =
            products
                .map { (productItem, productId) ->
                    createComposableFopEpoxyModel(
                        index = productId.index,
                        product = productItem,
                        alternativesViewState = getOosaStateForProduct(
                            productId = productId,
                            alternativesViewState = alternativesViewState,
                        ),
                        isEligibleForQuickAdd = isEligibleForQuickAdd,
                        quickAddClickCallbacks = quickAddCallbacks,
                        productUIConfigs = productUIConfigs,
                        productId = productId,
                        callbacks = callbacks,
                        analyticsProductList = AnalyticsProductListImpl.Sectioned(
                            ImpressionScreenName.FAVOURITES,
                            ImpressionScreenSection.OTHER,
                        ),
                        selectedSortId = selectedSortOption,
                        spanSizeOverrideCallback = spanSizeCallback(Fop),
                    )
                }
                .toMutableList()
        addComposableAlternativesCarouselEpoxyModel(
            spanCount = spanCount,
            bannersSize = bannersSize,
            items = products,
            productModels = productModels,
            alternativesViewState = alternativesViewState,
            productCallbacks = callbacks,
            quickAddClickCallbacks = quickAddCallbacks,
            productUIConfigs = productUIConfigs,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            analyticsProductList = AnalyticsProductListImpl.Alternatives(
                ImpressionScreenName.FAVOURITES,
            ),
        )

        return productModels
    }

    /**
     * XML counterpart of the Compose path. Besides the same inputs, the carousel helper gets the
     * attached RecyclerView (null when detached) and a lookup of a model's adapter position.
     */
    private fun createXmlEpoxyModels(
        products: List<ProductItemWithId>,
        selectedSortId: String?,
        alternativesViewState: AlternativesViewState,
        isEligibleForQuickAdd: Boolean,
        productUIConfigs: ProductUIConfigs?,
        bannersSize: Int,
    ): List<EpoxyModel<*>> {
        val productModels =
            products
                .map { (productItem, productId) ->
                    createFopModels(
                        index = productId.index,
                        product = productItem,
                        selectedSortOption = selectedSortId,
                        oosaState = getOosaStateForProduct(
                            productId = productId,
                            alternativesViewState = alternativesViewState,
                        ),
                        isEligibleForQuickAdd = isEligibleForQuickAdd,
                        productUIConfigs = productUIConfigs,
                    )
                }
                .toMutableList()

        addAlternativesCarousel(
            spanCount = spanCount,
            bannersSize = bannersSize,
            items = products,
            alternativesViewState = alternativesViewState,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            productModels = productModels,
            recyclerView = recyclerView,
            callbacks = callbacks,
            analyticsProductList = AnalyticsProductListImpl.Alternatives(
                ImpressionScreenName.FAVOURITES,
            ),
            itemPosition = { model -> adapter.getModelPosition(model) },
            quickAddClick = quickAddCallbacks,
            productUIConfigs = productUIConfigs,
        )

        return productModels
    }

    /**
     * Creates one product card through the factory and supplies its id. The id combines the
     * retailer reference, index, selected sort and favourite flag, so sorting or unfavouriting
     * replaces the card. For example, reference ABC at index 3 with no sort selected gets
     * "ABC-3-null-true", because a null interpolates as "null". Position lookups go through the
     * adapter at call time.
     */
    private fun createFopModels(
        index: Int,
        product: ProductItem,
        selectedSortOption: String?,
        oosaState: ProductAlternativesViewState?,
        isEligibleForQuickAdd: Boolean,
        productUIConfigs: ProductUIConfigs?,
    ): EpoxyModel<*> {
        return productCardFactory.createProductCardModel(
            product = product,
            entityIdModifier = { model ->
                model.id(
                    "${product.retailerProductReference}-$index-$selectedSortOption-${product.isFavourite}",
                )
            },
            itemPosition = { model -> adapter.getModelPosition(model) },
            index = index,
            callbacks = callbacks,
            spanSizeOverrideCallback = spanSizeCallback(Fop),
            alternativesViewState = oosaState,
            sortByOptionId = selectedSortOption,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            quickAddCallbacks = quickAddCallbacks,
            analyticsProductList = AnalyticsProductListImpl.Sectioned(
                ImpressionScreenName.FAVOURITES,
                ImpressionScreenSection.OTHER,
            ),
            productUIConfigs = productUIConfigs,
        )
    }

    /**
     * Screen-level listener. It extends the product and horizontal-banner callback interfaces, so
     * the same object is passed to product cards, carousels and the horizontal banner, and
     * receives ad-banner impressions and clicks. onErrorRetry serves the inline error under a
     * list, and onFullScreenErrorRetry serves the error that replaces the list. onLoadMore can
     * fire on each bind of a load-more model while more pages exist.
     */
    interface Callbacks :
        ProductCallbacks,
        HorizontalBannerCallbacks {
        fun onErrorRetry()

        fun onFullScreenErrorRetry()

        fun onLoadMore()

        fun onClearFilters()

        fun onOffersToggled(isChecked: Boolean)

        fun onFiltersChanged(filters: List<FilterGroup>)

        fun onEmptyStateAction()

        fun onSortOptionsChanged(sortOptions: List<SortOption>)
    }
}
