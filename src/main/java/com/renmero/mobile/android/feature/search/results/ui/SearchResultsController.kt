/*
 * Turns a successful search state into the Epoxy models of a grid of product cards, headers,
 * banners and status views. buildModels picks one of three paths by the state's subtype. On the
 * products path it emits, from top to bottom, the above-grid banners, the sort and filter
 * controls, the product rows, the load-more or error view, and the legal footer.
 * mapClustersToProductWithClusterName flattens clusters into one indexed list of products and
 * in-grid banners, createProductRows makes a model for each entry, and fillProductModelRows cuts
 * them into rows. The column count, span callbacks and adapter come from the grid base class, and
 * the click handlers come from the Callbacks set on the controller.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.Filter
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
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.MarginValues
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.common.ui.epoxy.PharmacyBadgeEpoxyViewModel_
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.common.ui.mapper.ErrorStatePresentationMapper
import com.renmero.mobile.android.core.common.ui.paging.LoadMoreViewModel_
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.composeEpoxyModel
import com.renmero.mobile.android.core.ui.salt.divider.SaltDividerViewModel_
import com.renmero.mobile.android.core.ui.salt.legacy.badge.BadgeVariant
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateViewModel_
import com.renmero.mobile.android.core.util.epoxy.Fop
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.util.epoxy.HorizontalBannerAboveGrid
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.core.util.epoxy.SearchResultsAboveGrid
import com.renmero.mobile.android.core.util.epoxy.TotalSpanOverride
import com.renmero.mobile.android.core.util.epoxy.TypedEpoxyControllerWithGrid
import com.renmero.mobile.android.feature.search.R
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import com.renmero.mobile.android.feature.search.suggestions.ui.SuggestionCallbacks
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy.AdBannerEpoxyViewModel_
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.HorizontalBannerEpoxyViewModelModel_
import com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy.BannerXViewModel_
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ProductsAdBannerMapper
import com.renmero.mobile.android.lib.advertisement.ui.mapper.ResponsiveAdBannerMapper
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageData
import com.renmero.mobile.android.lib.advertisement.util.horizontalBanners
import com.renmero.mobile.android.lib.advertisement.util.isWithinGrid
import com.renmero.mobile.android.lib.advertisement.util.productsAdBanners
import com.renmero.mobile.android.lib.advertisement.util.responsiveBanners
import com.renmero.mobile.android.lib.advertisement.util.firstBanner
import com.renmero.mobile.android.lib.advertisement.util.sortedWithinGridBanners
import com.renmero.mobile.android.lib.advertisement.util.withinGridAdBanners
import com.renmero.mobile.android.lib.advertisement.util.mapToBannerViewStates
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposeModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterViewModel_
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.AlternativeProductsCarouselModel_
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.android.lib.search.ui.view.DummyEmptyViewModel_
import com.renmero.mobile.android.lib.search.ui.view.SearchCatalogueClusterHeaderViewModel_
import com.renmero.mobile.android.lib.search.ui.view.SearchClusterHeaderViewModel_
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/**
 * Methods that are not defined in this class, such as getOosaStateForProduct,
 * setAlternativesProductCallbacks, createComposableFopEpoxyModel and the carousel builders, come
 * from the two interfaces implemented with `by`. numPerRow, spanCount, spanSizeCallback,
 * spacingsHolder and adapter come from TypedEpoxyControllerWithGrid.
 */
class SearchResultsController @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val errorStatePresentationMapper: ErrorStatePresentationMapper,
    private val bannerImagePresentationMapper: BannerImagePresentationMapper,
    private val productsAdBannerMapper: ProductsAdBannerMapper,
    private val resourceMapper: ResourceMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    @Named private val gridCalculator: GridCalculator,
    spacingsHolder: RecyclerViewSpacingsHolder,
    private val productCardFactory: ProductCardFactory,
    private val responsiveAdBannerMapper: ResponsiveAdBannerMapper,
    private val alternativesControllerDelegate: AlternativesControllerDelegate,
    composableFopControllerDelegate: ComposableFopControllerDelegate,
) : TypedEpoxyControllerWithGrid<SearchState.State.SuccessfulResult>(context, gridCalculator, spacingsHolder),
    ComposableFopControllerDelegate by composableFopControllerDelegate,
    IAlternativesControllerDelegate by alternativesControllerDelegate {

    /**
     * Nullable, and every use goes through a safe call. Clicks, bind actions and string formatting
     * therefore do nothing, or fall back to an empty subtitle, until setCallbacks has been called.
     */
    private var callbacks: Callbacks? = null

    /**
     * Passed into every product card and carousel factory call, so it has to be set before the
     * build that should use it.
     */
    private var quickAddCallbacks: QuickAddCallbacks? = null
    /**
     * Only held while the controller is attached. addAlternativesCarousel receives it, and it is
     * null between a detach and the next attach.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Public read access to the quick-add callbacks for code outside the controller that builds
     * product content.
     */
    fun getQuickAddCallbacks(): QuickAddCallbacks? = quickAddCallbacks
    private lateinit var suggestionCallbacks: SuggestionCallbacks

    /**
     * Remembers the attached RecyclerView so the non-Compose alternatives carousel can receive it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Drops the reference on detach so the controller does not hold a RecyclerView that is no
     * longer used.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The same Callbacks object also serves as the product callbacks of the alternatives delegate,
     * so one call wires both.
     */
    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
        setAlternativesProductCallbacks(callbacks)
    }

    /**
     * A null value is allowed, and product models built afterwards then get no quick-add handler.
     */
    fun setQuickAddCallbacks(quickAddCallbacks: QuickAddCallbacks?) {
        this.quickAddCallbacks = quickAddCallbacks
    }

    /**
     * lateinit, so this must be called before anything reads suggestionCallbacks, or that read
     * throws UninitializedPropertyAccessException.
     */
    fun setSuggestionClickListener(suggestionClickListener: SuggestionCallbacks) {
        this.suggestionCallbacks = suggestionClickListener
    }

    /**
     * Dispatches on the state's subtype. A SuccessfulResult that matches none of the three checks
     * builds no models at all.
     */
    override fun buildModels(state: SearchState.State.SuccessfulResult) {
        // Falls back to one column when the base class has no per-row count for Fop.
        val numItemsPerRow = numPerRow(Fop) ?: 1
        if (state is SearchState.State.SuccessfulResult.SearchResultWithProducts) {
            buildSuccessModels(numItemsPerRow, state)
        } else if (state is SearchState.State.SuccessfulResult.EmptyFilteredResult) {
            buildEmptyFilteredModel(numItemsPerRow, state)
        } else if (state is SearchState.State.SuccessfulResult.EmptyResult) {
            buildEmptyViewModel(state)
        }
    }

    /**
     * Above-grid banners are chosen by priority. If any products ad is HORIZONTAL, only the
     * horizontal carousel is built. Otherwise, if there are responsive banners, only those are
     * built. Otherwise each products ad placed ABOVE_GRID gets its own banner model.
     */
    private fun buildAboveGridBanner(banners: List<Banner>, horizontalBannerState: HorizontalBannerState) {
        // The carousel receives the whole productsAdBanners list. buildHorizontalBannersModel then
        // narrows it with horizontalBanners.
        if (banners.productsAdBanners.any { it.format == BannerFormat.HORIZONTAL }) {
            buildHorizontalBannersModel(banners.productsAdBanners, horizontalBannerState)
        } else if (banners.responsiveBanners.isNotEmpty()) {
            val responsiveAdBanners = banners.responsiveBanners
            for (bannerResponse in responsiveAdBanners) {
                buildResponsiveAdBanner(bannerResponse)
            }
        } else {
            val bannersToRender = banners.productsAdBanners
                .filter { it.placement == BannerPlacement.ABOVE_GRID }
            for (ad in bannersToRender) {
                buildAdBanner(ad)
            }
        }
    }

    /**
     * Builds nothing when the image mapper returns null for the banner. The click and display
     * callbacks get the mapped image URL, not the banner's raw imageUrl.
     */
    private fun buildAdBanner(banner: ProductsAdBanner) {
        val imageItem = bannerImagePresentationMapper.toBannerImageItem(banner.imageUrl, banner.placement, BannerLocation.SEARCH)
        if (imageItem != null) {
            AdBannerEpoxyViewModel_()
                .id(banner.toString())
                .link(banner.link)
                .clickListener { _ ->
                    callbacks?.onBannerClicked(banner, imageItem.url)
                }
                .action {
                    // Runs through the model's action hook, so the display event depends on when
                    // that view invokes it.
                    callbacks?.onBannerDisplayed(banner, imageItem.url)
                }
                .spanSizeOverride(spanSizeCallback(SearchResultsAboveGrid))
                .margins(MarginValues(R.dimen.g))
                .bannerImageData(BannerImageData(imageItem))
                .addTo(this)
        }
    }

    /**
     * Joins the tag names with a separator taken from the string resources. For tags "A" and "B"
     * and separator S the result is "A" + S + "B", and an empty tag list gives "".
     */
    private fun buildClusterNameForImpression(tags: List<SearchResult.Cluster.Tag>): String {
        val separator = context.getString(R.string.k)
        return tags.joinToString(separator) { it.name }
    }

    /**
     * Used when filters leave no results. The sort and filter controls stay visible so the user
     * can change them, and the error view offers to clear the filters.
     */
    private fun buildEmptyFilteredModel(
        numItemsPerRow: Int,
        emptyFilteredResult: SearchState.State.SuccessfulResult.EmptyFilteredResult,
    ) {
        buildSortAndFilterItems(numItemsPerRow, emptyFilteredResult.searchResult)
        // Goes after the sort and filter row, so any banner appears between the controls and the
        // empty-state view.
        buildEmptyScreenBanner(emptyFilteredResult.banners)

        EmptyOrErrorStateViewModel_()
            .id("empty_filtered_state_view")
            .subtitle(R.string.m)
            .icon(R.drawable.b)
            .buttonText(R.string.e)
            .title(R.string.f)
            .onButtonClick { _ ->
                callbacks?.onClearFiltersClicked()
            }
            .topMargin(R.dimen.g)
            .spacing(spacingsHolder.errorStateSpacing)
            .addTo(this)
    }

    /**
     * Follows the same priority as buildAboveGridBanner. A single ABOVE_GRID ad, the first one
     * found, is shown only when there are no responsive and no horizontal banners, because empty
     * screens render neither of those kinds.
     */
    private fun buildEmptyScreenBanner(banners: List<Banner>) {
        if (banners.responsiveBanners.isEmpty() && banners.productsAdBanners.none { it.format == BannerFormat.HORIZONTAL }) {
            banners.productsAdBanners.firstOrNull { it.placement == BannerPlacement.ABOVE_GRID }?.let { buildAdBanner(it) }
        }
    }

    private fun buildEmptyView(id: String) {
        DummyEmptyViewModel_()
            .id(id)
            .spanSizeOverride(spanSizeCallback(Fop))
            .addTo(this)
    }

    /**
     * subtitleText is a var because the corrected-term sentence may be appended to it. Without
     * callbacks it starts as "", so only a leading space plus "null" could be appended.
     */
    private fun buildEmptyViewModel(state: SearchState.State.SuccessfulResult.EmptyResult) {
        var subtitleText = callbacks?.getFormattedString(R.string.r, state.searchResult.query.term) ?: ""
        buildEmptyScreenBanner(state.banners)

        // The corrected term is mentioned only if the query carries one and the result has no
        // clusters.
        state.searchResult.query.correctedTerm?.let { correctedSearchTerm ->
            if (isCorrectedSearchTermReturnedWithNoResults(state.searchResult)) {
                // Both strings come from getFormattedString, with a resource id and the term to
                // insert.
                subtitleText += " ${callbacks?.getFormattedString(R.string.s, correctedSearchTerm)}"
            }
        }
        // With suggestions, a Compose model renders them and subtitleText goes unused. Without
        // suggestions, the classic empty view uses it and offers a retry.
        if (state.hasSuggestionItems) {
            // Receives the suggestions as well as the model id, and the content lambda gets this
            // controller so the composable can reach its callbacks.
            composeEpoxyModel(
                "compose_empty_state_view_with_refined_search_suggestions",
                *state.suggestions.toTypedArray(),
                spanSizeOverride = TotalSpanOverride,
                content = {
                    EmptyStateSuggestionsContent(
                        state = state,
                        controller = this@SearchResultsController,
                    )
                },
            ).addTo(this)
        } else {
            EmptyOrErrorStateViewModel_()
                .id("empty_state_view")
                .subtitle(subtitleText)
                .icon(R.drawable.d)
                .buttonText(R.string.q)
                .title(R.string.l)
                .onButtonClick { _ ->
                    callbacks?.onEmptyStateRetry()
                }
                .topMargin(R.dimen.g)
                .spacing(spacingsHolder.emptyStateSpacing)
                .addTo(this)
            // Called during buildModels, so it fires on every build of this state, not only the
            // first time the view appears.
            callbacks?.onEmptyStateShown()
        }
    }

    /**
     * With at least one tag, the header is titled with the last tag and clicking it reports that
     * tag. With no tags, a plain header shows the cluster name and has no click handler.
     */
    private fun buildHeaderModel(id: String, cluster: SearchResult.Cluster) {
        cluster.tags.lastOrNull()?.let { tag ->
            SearchCatalogueClusterHeaderViewModel_()
                .id(id)
                .title(tag.name)
                .spanSizeOverride(spanSizeCallback(Fop))
                .clickListener {
                    callbacks?.onHeaderTagClicked(tag)
                }
                .addTo(this)
        } ?: SearchClusterHeaderViewModel_()
            .id(id)
            .title(cluster.name)
            .spanSizeOverride(spanSizeCallback(Fop))
            .addTo(this)
    }

    /**
     * A row that has a header gets a full row of header cells, one per column. Each column uses
     * its item's headerBuilder or a dummy view. For example, with three columns and a header only
     * on the first item, the ids header-R-0, header-R-1 and header-R-2 become one header and two
     * empty views.
     */
    private fun buildHeaders(rows: List<RowItem>, rowId: String, numPerRow: Int) {
        repeat(numPerRow) {
            val headerId = "header-$rowId-$it"
            // Columns beyond the row's length, as in a short last row, or items without a header
            // also fall back to the empty view.
            val header = rows.getOrNull(it)
                ?.headerBuilder
                ?: { id: String -> buildEmptyView(id) }
            header.invoke(headerId)
        }
    }

    /**
     * Builds nothing if none of the banners produce a view state after horizontalBanners filtering
     * and mapping.
     */
    private fun buildHorizontalBannersModel(
        banners: List<ProductsAdBanner>,
        horizontalBannerState: HorizontalBannerState,
    ) {
        val horizontalBannersViewState = banners
            .horizontalBanners
            .mapToBannerViewStates(BannerLocation.SEARCH, bannerImagePresentationMapper)
        // A missing Callbacks object is replaced with HorizontalBannerCallbacks.DEFAULT, because
        // this model takes a non-null callbacks object.
        if (horizontalBannersViewState.isNotEmpty()) {
            // The fixed id means there is at most one horizontal carousel per build.
            HorizontalBannerEpoxyViewModelModel_()
                .id("horizontal_banner")
                .spanSizeOverride(spanSizeCallback(HorizontalBannerAboveGrid))
                .setBannerViewState(horizontalBannersViewState)
                .setHorizontalBannerState(horizontalBannerState)
                .setHorizontalBannerCallbacks(callbacks ?: HorizontalBannerCallbacks.DEFAULT)
                .addTo(this)
        }
    }

    /**
     * Runs the deferred itemBuilder lambdas, which add the already created product or banner
     * models in row order.
     */
    private fun buildItems(rows: List<RowItem>) {
        rows.forEach { it.itemBuilder() }
    }

    /**
     * The footer appears only at the end of the list: no more pages, no error, and the footer
     * enabled by the resource mapper.
     */
    private fun buildLegalFooterModels(state: SearchState.State.SuccessfulResult.SearchResultWithProducts) {
        if (!state.searchResult.paging.hasMore && state.error == null && resourceMapper.isLegalFooterEnabled()) {
            SaltDividerViewModel_()
                .id("legalSeparator")
                .margins(Margins(R.dimen.g, R.dimen.h))
                .addTo(this)

            PharmacyBadgeEpoxyViewModel_()
                .id("pharmacyBadgeEpoxyView")
                .clickListener { _ ->
                    callbacks?.onRetryClicked()
                }
                .addTo(this)
        }
    }

    /**
     * The load-more cell is added only while more pages exist and no error is present, and its
     * binding triggers onLoadMore. The page number in its id gives each page a new id, so the
     * adapter treats it as a new model and binds it again after the next page loads.
     */
    private fun buildLoadMoreModel(
        uniqueId: String,
        state: SearchState.State.SuccessfulResult.SearchResultWithProducts,
    ) {
        // Captured into a local so the onBind lambda uses the value of this build.
        val hasMore = state.searchResult.paging.hasMore
        LoadMoreViewModel_()
            .id("load_more_view_-$uniqueId-${state.searchResult.page}")
            .spanSizeOverride(TotalSpanOverride)
            .onBind { _, _, _ ->
                if (hasMore) {
                    callbacks?.onLoadMore()
                }
            }
            .addIf(hasMore && state.error == null, this)

        val error = state.error
        // An error replaces the load-more cell, and its button asks the callbacks to retry loading
        // more.
        if (error != null) {
            EmptyOrErrorStateViewModel_()
                .id("error_state_view")
                .subtitle(errorStatePresentationMapper.getSubtitle(error))
                .icon(errorStatePresentationMapper.getIcon(error))
                .buttonText(errorStatePresentationMapper.getButtonText(error))
                .title(errorStatePresentationMapper.getTitle())
                .spacing(spacingsHolder.errorStateSpacing)
                .onButtonClick { _ ->
                    callbacks?.onLoadMoreRetry()
                }
                .topMargin(R.dimen.g)
                .addTo(this)
        }
    }

    /**
     * Colours come from the mapper, and URLs and alignments from the banner. Nullable image URLs
     * are passed through as null. Both click and action report the main image URL, through
     * different Callbacks methods.
     */
    private fun buildResponsiveAdBanner(banner: ResponsiveBanner) {
        BannerXViewModel_()
            .id(banner.id)
            .spanSizeOverride(spanSizeCallback(SearchResultsAboveGrid))
            .setSubtitleColor(responsiveAdBannerMapper.getSubtitleColor())
            .setPrimaryTextColor(responsiveAdBannerMapper.getPrimaryTextColor())
            .setButtonColor(responsiveAdBannerMapper.getButtonColor())
            .setSecondaryTextColor(responsiveAdBannerMapper.getSecondaryTextColor())
            .setTitleColor(responsiveAdBannerMapper.getTitleColor())
            .setBackgroundColor(responsiveAdBannerMapper.getBackgroundColor())
            .setPrimaryBackgroundImageAlignment(banner.primaryBackgroundImageAlignment)
            .setSecondaryBackgroundImageAlignment(banner.secondaryBackgroundImageAlignment)
            .setSecondaryImageUrl(banner.secondaryImageUrl)
            .setImageUrl(banner.roundel?.url)
            .setBackgroundImageUrl(banner.backgroundImageUrl)
            .setLogoUrl(banner.logoImage?.url)
            .setLink(banner.mainImage?.url)
            .setTitle(banner.titleImage?.url)
            .setSubtitle(responsiveAdBannerMapper.getSubtitleImage(banner)?.url)
            .setAltText(responsiveAdBannerMapper.getAltText(banner))
            .setButtonText(responsiveAdBannerMapper.getButtonText(banner))
            .setText(responsiveAdBannerMapper.getText(banner))
            .setClickListener { _, _, _, _ ->
                callbacks?.let {
                    it.onResponsiveBannerClicked(banner, banner.mainImage?.url)
                }
            }
            .action {
                callbacks?.let {
                    it.onResponsiveBannerImageClicked(banner, banner.mainImage?.url)
                }
            }
            .addTo(this)
    }

    /**
     * Headers must be added before the row's items, because Epoxy places models in the order they
     * are added.
     */
    private fun buildRow(
        row: List<RowItem>,
        rowId: String,
        numPerRow: Int,
    ) {
        if (containsHeader(row)) {
            buildHeaders(row, rowId, numPerRow)
        }
        buildItems(row)
    }

    /**
     * Compose version of the sort and filter controls. It shows how many filters are selected in
     * total, with a badge variant chosen by a feature flag.
     */
    private fun buildSortAndFilterComposeView(
        searchResult: SearchResult,
        showSortOptions: Boolean,
        showFilters: Boolean,
        smallerButtons: Boolean,
    ) {
        // Sums selected filters across all groups. For example, groups with 2 and 1 selected give
        // 3, and an empty filter list gives 0.
        val activeFiltersCount = searchResult.filters.sumOf { group -> group.filters.count { it.isSelected } }
        val activeFiltersBadgeStyle = if (isFeatureEnabled(FeatureFlag.FILTERS_UX_UPDATES)) {
            BadgeVariant.SecondaryFilled
        } else {
            BadgeVariant.ActionFilled
        }
        val state = SortAndFilterState(
            showSortOptions,
            showFilters,
            smallerButtons,
            activeFiltersBadgeStyle,
            activeFiltersCount,
        )
        // These handlers report the sortOptions and filters of the searchResult passed to this
        // build, not values read back from the model.
        val callback = object : SortAndFilterCallbacks {
            override fun onSortClick() {
                callbacks?.onSortOptionsChanged(searchResult.sortOptions)
            }

            override fun onFilterClick() {
                callbacks?.onFiltersChanged(searchResult.filters)
            }
        }
        // Uses the same id as the XML version. Only one of the two is built per pass, so the ids
        // do not clash.
        val model = SortAndFilterComposeModel(
            state,
            callback,
            R.dimen.b,
        ).apply {
            id("sort_and_filter")
            spanSizeOverride(spanSizeCallback(Fop))
        }
        add(model)
    }

    /**
     * Builds nothing when the result has neither sort options nor filters, and then no filler
     * views are added either.
     */
    private fun buildSortAndFilterItems(numItemsPerRow: Int, searchResult: SearchResult) {
        val showSortOptions = searchResult.sortOptions.isNotEmpty()
        val showFilters = searchResult.filters.isNotEmpty()
        if (showSortOptions || showFilters) {
            if (isFeatureEnabled(FeatureFlag.COMPOSE_SORT_AND_FILTERS)) {
                buildSortAndFilterComposeView(
                    searchResult,
                    showSortOptions,
                    showFilters,
                    showSmallerButtons(),
                )
            } else {
                buildSortAndFilterView(
                    searchResult,
                    showSortOptions,
                    showFilters,
                    showSmallerButtons(),
                )
            }

            // Fills the rest of the first row so products start on a new row
            repeat(numItemsPerRow - 1) {
                // With 3 items per row this adds ids 1 and 2. With one item per row, repeat(0)
                // adds nothing.
                buildEmptyView("empty-sort-and-filter-view-${it + 1}")
            }
        }
    }

    /**
     * XML version of the sort and filter controls. Its click handlers read sortOptions() and
     * filters() back from the bound model, which were set from the same searchResult.
     */
    private fun buildSortAndFilterView(
        searchResult: SearchResult,
        showSortOptions: Boolean,
        showFilters: Boolean,
        showSmallerButtons: Boolean,
    ) {
        // Same selected-filter total as the Compose path, for example 2 + 1 = 3.
        val activeFiltersCount = searchResult.filters.sumOf { group ->
            group.filters.count { it.isSelected }
        }
        SortAndFilterViewModel_()
            .id("sort_and_filter")
            .showSortButton(showSortOptions)
            .showFilterButton(showFilters)
            .spanSizeOverride(spanSizeCallback(Fop))
            .activeFiltersCounter(activeFiltersCount)
            .bottomMargin(R.dimen.b)
            .sortOptions(searchResult.sortOptions)
            .filters(searchResult.filters)
            .smallButtonSize(showSmallerButtons)
            .sortClickListener { model, _, _, _ ->
                callbacks?.let {
                    it.onSortOptionsChanged(model.sortOptions())
                }
            }
            .filterClickListener { model, _, _, _ ->
                callbacks?.let {
                    it.onFiltersChanged(model.filters())
                }
            }
            .addTo(this)
    }

    /**
     * The order of these calls is the top-to-bottom order of the screen. Changing it moves
     * sections on the page.
     */
    private fun buildSuccessModels(numItemsPerRow: Int, state: SearchState.State.SuccessfulResult.SearchResultWithProducts) {
        val singleColumn = numItemsPerRow == 1
        buildAboveGridBanner(state.banners, state.horizontalBannerState)
        // In a single column this adds the within-grid banners right away, above sort and filter,
        // and returns an empty list. In several columns it returns them for createProductRows to
        // place before the products.
        val withinGridBanners = buildWithinGridBannersIfNeeded(state.banners, singleColumn)
        // A different selection from the one above. These banners are spread among the products by
        // position in mapClustersToProductWithClusterName.
        val withinGridOnlyBanners = state.banners.productsAdBanners.withinGridAdBanners()
        buildSortAndFilterItems(numItemsPerRow, state.searchResult)
        // Used as a string id prefix for rows and load-more, so model ids change when the sort and
        // filter selection changes.
        val collectionRowsMap = state.sortFilterOptions
        createProductRows(
            collectionRowsMap,
            state.searchResult.clusters,
            state.productIds,
            withinGridBanners,
            withinGridOnlyBanners,
            state.isQuickAddEnabled,
            state.alternativesViewState,
            state.productUIConfigs,
        ).forEachIndexed { index, rowItems ->
            buildRow(rowItems, "$collectionRowsMap-$index", numItemsPerRow)
        }
        buildLoadMoreModel(collectionRowsMap, state)
        buildLegalFooterModels(state)
    }

    /**
     * Each banner is added or returned, never both, depending on singleColumn.
     */
    private fun buildWithinGridBannersIfNeeded(allBanners: List<Banner>, singleColumn: Boolean): List<ProductsAdBanner> {
        val withinGridBanners = allBanners.productsAdBanners.filter { it.isWithinGrid }
        if (singleColumn) {
            withinGridBanners.forEachIndexed { index, banner ->
                createWithinGridBanner(banner, index).addTo(this)
            }
        }
        return if (singleColumn) emptyList() else withinGridBanners
    }

    /**
     * True if at least one item in the row starts a cluster.
     */
    private fun containsHeader(rows: List<RowItem>): Boolean = rows.any { it.headerBuilder != null }

    /**
     * The oosaState passed to createFopModel is not used here. The alternatives state is looked up
     * again from productId and alternativesViewState.
     */
    private fun createComposableEpoxyModel(
        index: Int,
        productId: ProductId,
        product: ProductItem,
        uniqueId: String,
        clusterNameForImpression: String,
        quickAddEnabled: Boolean,
        analyticsProductList: AnalyticsProductList? = null,
        productUIConfigs: ProductUIConfigs,
        alternativesViewState: AlternativesViewState,
    ): EpoxyModel<*> = createComposableFopEpoxyModel(
        index,
        product,
        getOosaStateForProduct(productId, alternativesViewState),
        quickAddEnabled,
        quickAddCallbacks,
        productUIConfigs,
        productId,
        callbacks,
        analyticsProductList,
        clusterNameForImpression,
        uniqueId,
        spanSizeCallback(Fop),
    )

    /**
     * The COMPOSE_FOP flag picks between a Compose card and a card from ProductCardFactory, both
     * with the Fop span size.
     */
    private fun createFopModel(
        index: Int,
        productId: ProductId,
        product: ProductItem,
        uniqueId: String,
        clusterNameForImpression: String,
        oosaState: ProductAlternativesViewState,
        quickAddEnabled: Boolean,
        analyticsProductList: AnalyticsProductList? = null,
        productUIConfigs: ProductUIConfigs,
        alternativesViewState: AlternativesViewState,
    ): EpoxyModel<*> = if (isFeatureEnabled(FeatureFlag.COMPOSE_FOP)) {
        createComposableEpoxyModel(
            index,
            productId,
            product,
            uniqueId,
            clusterNameForImpression,
            quickAddEnabled,
            analyticsProductList,
            productUIConfigs,
            alternativesViewState,
        )
    } else {
        createXmlEpoxyModel(
            index,
            productId,
            product,
            uniqueId,
            clusterNameForImpression,
            oosaState,
            quickAddEnabled,
            analyticsProductList,
            productUIConfigs,
        )
    }

    /**
     * Returns null when the mapper yields no image, and createProductRows then drops that grid
     * slot. The safe area is cleared, and the size comes from the column mode and the banner
     * format. The index is passed to both callbacks.
     */
    private fun createProductAdsBanner(
        banner: ProductsAdBanner,
        i: Int,
        isSingleColumn: Boolean,
    ): AdBannerEpoxyViewModel_? = bannerImagePresentationMapper.toBannerImageItem(banner.imageUrl, banner.placement, BannerLocation.SEARCH)?.let { imageItem ->
        AdBannerEpoxyViewModel_()
            .id("within_grid_banner-${banner.id}-$i")
            .link(banner.link)
            .clickListener { _ ->
                callbacks?.onBannerClicked(banner, imageItem.url, i)
            }
            .action {
                callbacks?.onBannerDisplayed(banner, imageItem.url, i)
            }
            .spanSizeOverride(spanSizeCallback(Fop))
            .bannerImageData(
                BannerImageData(
                    imageItem.copy(safeArea = null),
                    productsAdBannerMapper.mapBannerSize(isSingleColumn, banner.format),
                ),
            )
            .margins(MarginValues(R.dimen.g))
    }

    /**
     * Returns the grid as rows of RowItem. An empty list comes back, and no alternatives are
     * built, when the clusters contain no products.
     */
    private fun createProductRows(
        uniqueId: String,
        clusters: List<SearchResult.Cluster>,
        productIds: List<ProductId>,
        banners: List<ProductsAdBanner>,
        withinGridAdBanners: List<ProductsAdBanner>,
        quickAddEnabled: Boolean,
        alternativesViewState: AlternativesViewState,
        productUIConfigs: ProductUIConfigs,
    ): List<List<RowItem>> {
        // Compares the raw numPerRow result, so a null count counts as not single column here.
        val isSingleColumn = numPerRow(Fop) == 1
        val (productsWithCluster, headersPositionToBuilderSet) = mapClustersToProductWithClusterName(
            clusters,
            productIds,
            withinGridAdBanners,
        )
        if (productsWithCluster.isEmpty()) {
            return emptyList()
        }
        // Banners passed in `banners` are placed before every product model and are not in the
        // position map, so they never carry a header.
        val adModelsList = mutableListOf<EpoxyModel<*>>()
        banners.forEachIndexed { index, banner ->
            adModelsList.add(createWithinGridBanner(banner, index))
        }

        // Model id -> position in the grid, used to find the header builder for a model
        val epoxyModelsToGridPositions = mutableMapOf<Long, Int>()

        // Each entry's index equals its key in headersPositionToBuilderSet, which is how headers
        // are later matched to models.
        val productModels = productsWithCluster.mapIndexed { index, product ->
            if (product.product != null && product.productId != null) {
                createFopModel(
                    index,
                    product.productId,
                    product.product,
                    uniqueId,
                    product.clusterName,
                    getOosaStateForProduct(product.productId, alternativesViewState),
                    quickAddEnabled,
                    AnalyticsProductListImpl.Sectioned(ImpressionScreenName.SEARCH_RESULTS, product.impressionScreenSection),
                    productUIConfigs,
                    alternativesViewState,
                ).also {
                    // Keyed by model id. Two models with the same id would share one entry, and
                    // the later one wins.
                    epoxyModelsToGridPositions[it.id()] = index
                }
            } else {
                // Entries without a product or productId are treated as banners. A null banner, or
                // a banner image that fails to map, gives null, and filterNotNull removes it.
                product.banner?.let { banner ->
                    createProductAdsBanner(banner, index, isSingleColumn)?.also {
                        epoxyModelsToGridPositions[it.id()] = index
                    }
                }
            }
        }.let { (adModelsList + it.filterNotNull()).toMutableList() }

        if (alternativesViewState.showAlternatives) {
            // Only real product entries go to the carousel. The !! calls rely on the filter just
            // above.
            val alternativesPro = productsWithCluster
                .filter { it.product != null && it.productId != null }
                .map { ProductItemWithId(it.productId!!, it.product!!) }
            val analyticsProductList = AnalyticsProductListImpl.Alternatives(ImpressionScreenName.SEARCH_RESULTS)
            // The delegate receives the mutable productModels list together with the number of
            // leading ad models. Carousel models it puts there are split into rows below.
            if (isFeatureEnabled(FeatureFlag.COMPOSE_FOP)) {
                addComposableAlternativesCarouselEpoxyModel(
                    spanCount = spanCount,
                    bannersSize = adModelsList.size,
                    items = alternativesPro,
                    productModels = productModels,
                    alternativesViewState = alternativesViewState,
                    productCallbacks = callbacks,
                    quickAddClickCallbacks = quickAddCallbacks,
                    productUIConfigs = productUIConfigs,
                    isEligibleForQuickAdd = quickAddEnabled,
                    analyticsProductList = analyticsProductList,
                )
            } else {
                addAlternativesCarousel(
                    spanCount = spanCount,
                    bannersSize = adModelsList.size,
                    items = alternativesPro,
                    alternativesViewState = alternativesViewState,
                    isEligibleForQuickAdd = quickAddEnabled,
                    productModels = productModels,
                    recyclerView = recyclerView,
                    callbacks = callbacks,
                    analyticsProductList = analyticsProductList,
                    itemPosition = { item -> adapter.getModelPosition(item) },
                    quickAddClick = quickAddCallbacks,
                    productUIConfigs = productUIConfigs,
                )
            }
        }

        // Each row becomes RowItems whose itemBuilder adds the model when buildRow runs, so the
        // header cells can be added first.
        return fillProductModelRows(productModels).mapNotNull { productRows ->
            val mappedRows = productRows.mapNotNull { productEpoxyModel ->
                val position = epoxyModelsToGridPositions[productEpoxyModel.id()]
                // A model only gets a header when its grid index is one at which a cluster
                // started.
                val headerBuilder = position?.let { headersPositionToBuilderSet[it] }
                RowItem(headerBuilder = headerBuilder, itemBuilder = { productEpoxyModel.addTo(this) })
            }
            mappedRows
        }
    }

    /**
     * Unlike createProductAdsBanner, this always returns a model. A failed mapping gives an empty
     * URL and a fixed default SafeArea.
     */
    private fun createWithinGridBanner(
        banner: ProductsAdBanner,
        index: Int,
    ): EpoxyModel<*> = bannerImagePresentationMapper.toBannerImageItem(banner.imageUrl, banner.placement, BannerLocation.SEARCH).let {
        val imageUrl = it?.url.orEmpty()
        val area = it?.safeArea ?: SafeArea(960, 480)
        AdBannerEpoxyViewModel_()
            .id("$banner-$index")
            .link(banner.link)
            .clickListener { _ ->
                callbacks?.onBannerClicked(banner, imageUrl)
            }
            .action {
                callbacks?.onBannerDisplayed(banner, imageUrl)
            }
            .margins(MarginValues(R.dimen.g))
            .spanSizeOverride(spanSizeCallback(Fop))
            .bannerImageData(BannerImageData(imageUrl, area))
    }

    /**
     * Builds an XML product card through ProductCardFactory. The position lambda asks the adapter
     * for a model's position when it is called, not at build time.
     */
    private fun createXmlEpoxyModel(
        index: Int,
        productId: ProductId,
        product: ProductItem,
        uniqueId: String,
        clusterNameForImpression: String,
        oosaState: ProductAlternativesViewState,
        quickAddEnabled: Boolean,
        analyticsProductList: AnalyticsProductList? = null,
        productUIConfigs: ProductUIConfigs,
    ): EpoxyModel<*> {
        return productCardFactory.create(
            product,
            productId,
            ModelKeyApplier(product, index, uniqueId),
            { model: EpoxyModel<*> -> adapter.getModelPosition(model) },
            index,
            callbacks,
            spanSizeCallback(Fop),
            clusterNameForImpression = clusterNameForImpression,
            productAlternativesViewState = oosaState,
            sortId = uniqueId,
            quickAddEnabled = quickAddEnabled,
            quickAddCallbacks = quickAddCallbacks,
            analyticsProductList = analyticsProductList,
            productUIConfigs = productUIConfigs,
        )
    }

    // Groups models into rows of spanCount; an alternatives carousel always takes a row of its own
    private fun fillProductModelRows(list: List<EpoxyModel<*>>): List<List<EpoxyModel<*>>> {
        // Example with spanCount 2 and input [a, b, c, carousel, d]: the rows are [a, b], [c],
        // [carousel], [d].
        val rows = mutableListOf<List<EpoxyModel<*>>>()
        // With one column every model, including a carousel, gets its own row.
        if (spanCount == 1) {
            list.forEach { rows.add(listOf(it)) }
        } else {
            var actualProductRow = mutableListOf<EpoxyModel<*>>()
            list.forEach { item ->
                when (item) {
                    is AlternativeProductsCarouselModel_ -> {
                        // Closes a partly filled row before the carousel, so products before and
                        // after it never share a row.
                        if (actualProductRow.isNotEmpty()) {
                            rows.add(actualProductRow)
                            actualProductRow = mutableListOf()
                        }
                        rows.add(listOf(item))
                    }

                    else -> {
                        actualProductRow.add(item)
                        // Uses >= so a row is closed as soon as it holds spanCount models.
                        if (actualProductRow.size >= spanCount) {
                            rows.add(actualProductRow)
                            actualProductRow = mutableListOf()
                        }
                    }
                }
            }
            // Keeps a short last row. Without this its models would never be built.
            if (actualProductRow.isNotEmpty()) {
                rows.add(actualProductRow)
            }
        }
        return rows
    }

    /**
     * Looks only at the head of the list, which is sorted by position. An empty list gives false.
     */
    private fun hasNextBanner(banners: List<ProductsAdBanner>, nextBannerIndex: Int): Boolean =
        banners.firstOrNull()?.position == nextBannerIndex

    /**
     * True when there are no clusters. It does not look at the corrected term itself.
     */
    private fun isCorrectedSearchTermReturnedWithNoResults(result: SearchResult): Boolean {
        return result.clusters.isEmpty()
    }

    // Flattens the clusters into grid items, inserting within-grid banners at their positions
    private fun mapClustersToProductWithClusterName(
        clusters: List<SearchResult.Cluster>,
        productIds: List<ProductId>,
        banners: List<ProductsAdBanner>,
    ): Pair<List<ProductWithClusterName>, Map<Int, (String) -> Unit>> {
        // Maps a flattened index to the header builder of the cluster that starts there.
        val headersPositionToBuilderSet = mutableMapOf<Int, (String) -> Unit>()
        val singleBanner = banners.firstBanner
        // Sorted by position so the next banner to insert is always at the head.
        val bannersListToRender = banners.sortedWithinGridBanners.sortedBy { it.position }.toMutableList()
        // overallPosition counts every emitted entry, banners and products alike, so it always
        // equals the entry's index in the returned list. productsPosition counts only products and
        // indexes productIds.
        var overallPosition = 0
        var productsPosition = 0

        return clusters.flatMap { cluster ->
            val clusterNameForImpression = buildClusterNameForImpression(cluster.tags)
            cluster.products.mapIndexed { index, item ->
                if (index == 0) {
                    // Recorded before any banner is inserted in this step, so the header is keyed
                    // to the first entry emitted for the cluster's first product, even if that
                    // entry is a banner.
                    headersPositionToBuilderSet[overallPosition] = { id: String -> buildHeaderModel(id, cluster) }
                }

                val itemsToRender = mutableListOf<ProductWithClusterName>()

                // The single banner always takes index 0, in front of the first product of the
                // first cluster.
                if (overallPosition == 0 && singleBanner != null) {
                    itemsToRender.add(
                        ProductWithClusterName(
                            clusterName = clusterNameForImpression,
                            banner = singleBanner,
                            impressionScreenSection = cluster.section,
                            product = null,
                            productId = null,
                        ),
                    )
                    overallPosition++
                }
                // Without a single banner, positions are compared with overallPosition + 1. For
                // example, a banner with position 2 is inserted before the second product, at
                // index 1. With a single banner there is no offset, because it already fills index
                // 0.
                if (bannersListToRender.isNotEmpty() && hasNextBanner(bannersListToRender, overallPosition + (if (singleBanner != null) 0 else 1))) {
                    // Inserts consecutive banners in one go while each next position follows on.
                    // Banners whose position is not reached before the last product are not
                    // emitted.
                    while (true) {
                        itemsToRender.add(
                            ProductWithClusterName(
                                clusterName = clusterNameForImpression,
                                banner = bannersListToRender.removeFirst(),
                                impressionScreenSection = cluster.section,
                                product = null,
                                productId = null,
                            ),
                        )
                        overallPosition++
                        if (!hasNextBanner(bannersListToRender, overallPosition + (if (singleBanner != null) 0 else 1))) break
                    }
                }
                // productIds must hold at least as many ids as there are products across all
                // clusters, in the same order. Otherwise the indexing throws.
                itemsToRender.add(
                    ProductWithClusterName(
                        product = item,
                        clusterName = clusterNameForImpression,
                        impressionScreenSection = cluster.section,
                        productId = productIds[productsPosition++],
                        banner = null,
                    ),
                )
                overallPosition++
                itemsToRender
            }
        }.flatten() to headersPositionToBuilderSet
    }

    /**
     * True when the SMP_REDUCE_SORT_FILTER flag is on, or when isFeatureEnabled is true for the
     * two smart-search-suggestion flags.
     */
    private fun showSmallerButtons() = isFeatureEnabled(FeatureFlag.SMP_REDUCE_SORT_FILTER) ||
        isFeatureEnabled(
            FeatureFlag.SMART_SEARCH_SUGGESTIONS,
            FeatureFlag.SMART_SEARCH_SUGGESTIONS_RESULTS,
        )

    /**
     * Combines the product and horizontal-banner callbacks with the events of the search grid
     * itself.
     */
    interface Callbacks : ProductCallbacks, HorizontalBannerCallbacks {
        fun onEmptyStateShown()
        fun onFiltersChanged(filters: List<FilterGroup>)
        fun onLoadMoreRetry()
        fun onLoadMore()
        fun onClearFiltersClicked()
        fun onSortOptionsChanged(sortOptions: List<Filter>)
        fun onHeaderTagClicked(tag: SearchResult.Cluster.Tag)
        fun onEmptyStateRetry()

        // Takes a string resource id and the term to insert. It is called with the no-results and
        // corrected-term strings.
        fun getFormattedString(titleEmptyStateSearchNoResults: Int, searchTerm: String): String

        // The URL passed to both responsive banner callbacks is the banner's mainImage URL, which
        // may be null.
        fun onResponsiveBannerClicked(banner: ResponsiveBanner, bannerImageUrl: String?)
        fun onResponsiveBannerImageClicked(banner: ResponsiveBanner, bannerImageUrl: String?)
    }

    /**
     * Holds one grid entry: either a product with its productId and no banner, or a banner with no
     * product. createProductRows branches on which fields are set.
     */
    data class ProductWithClusterName(
        val product: ProductItem?,
        val clusterName: String,
        val impressionScreenSection: ImpressionScreenSection,
        val productId: ProductId? = null,
        val banner: ProductsAdBanner? = null,
    )

    /**
     * headerBuilder is null for items that do not start a cluster and receives the header id when
     * called. itemBuilder adds the prebuilt model to the controller.
     */
    data class RowItem(
        val headerBuilder: ((String) -> Unit)?,
        val itemBuilder: () -> Unit,
    )
}
