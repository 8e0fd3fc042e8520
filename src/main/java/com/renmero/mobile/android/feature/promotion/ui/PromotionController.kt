/*
 * Turns a successful promotion view state into the Epoxy model list for a product grid.
 * buildModels flattens the promotion's item groups into one product list and pairs each product
 * with an id from the state by position. Bundle pages then get a flat list of cards. Other pages
 * get a sort bar first, plus a header before the first product of each group unless the promotion
 * is a coupon. The COMPOSE_FOP flag chooses both the card type and the matching alternatives
 * carousel, so the two always agree. Shared state (callbacks, the attached RecyclerView and the
 * analytics list) is read during every build, and analyticsProductList is set at the start of each
 * buildModels, before any card is created.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.isCoupon
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.common.ui.epoxy.PharmacyBadgeEpoxyViewModel_
import com.renmero.mobile.android.core.common.ui.paging.EmptySpaceViewModel_
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.salt.divider.SaltDividerViewModel_
import com.renmero.mobile.android.core.ui.salt.legacy.badge.BadgeVariant
import com.renmero.mobile.android.core.util.epoxy.Fop
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.feature.promotion.R
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposeModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterViewModel_
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.IModelTypeResolver
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.epoxy.buildProductCard
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.lib.promotion.domain.PromotionPageType
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

class PromotionController @Inject constructor(
    private val comboPromotionPresentationMapper: ComboPromotionPresentationMapper,
    private val resourceMapper: ResourceMapper,
    @ApplicationContext private val context: Context,
    @Named private val gridCalculator: GridCalculator,
    private val productCardFactory: ProductCardFactory,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val alternativesControllerDelegate: AlternativesControllerDelegate,
    private val modelTypeResolver: IModelTypeResolver,
    composableFopControllerDelegate: ComposableFopControllerDelegate
) : TypedEpoxyController<PromotionViewState.State.Success>(),
    GridCalculator by gridCalculator,
    ComposableFopControllerDelegate by composableFopControllerDelegate,
    IAlternativesControllerDelegate by alternativesControllerDelegate {

    /**
     * Adds sort selection to the product and quick-add callbacks; an implementation reaches the
     * controller only through setCallbacks.
     */
    interface Callbacks : ProductCallbacks, QuickAddCallbacks {
        fun onSortOptionsSelected(sortOptions: List<SortOption>)
    }

    /**
     * Stays null until setCallbacks runs. Every use is null-safe, so clicks before then do
     * nothing.
     */
    private var callbacks: Callbacks? = null
    /**
     * Held only while attached and handed to the view-based alternatives carousel; it is null
     * between detach and the next attach.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Model count from the previous build, compared in onModelsBuilt so that onModelsCountChanged
     * fires only when the count changes, not after every build.
     */
    private var lastBuiltModelsCount = 0
    var onModelsCountChanged: (() -> Unit)? = null

    /**
     * lateinit: setAnalyticsProductList assigns it at the start of each buildModels; reading it
     * before the first build throws UninitializedPropertyAccessException.
     */
    private lateinit var analyticsProductList: AnalyticsProductList

    /**
     * The listener runs after every completed model build, so onModelsBuilt sees the final list.
     */
    init {
        addModelBuildListener { onModelsBuilt() }
    }

    /**
     * Bundle pages show neither a sort bar nor group headers: the cards go in flat, in the order
     * returned, with no product grouping passed to the carousel.
     */
    private fun buildBundle(
        productsWithIds: List<ProductItemWithId>,
        alternativesViewState: AlternativesViewState,
        selectedSortId: String,
        productUIConfigs: ProductUIConfigs,
        isQuickAddEnabled: Boolean
    ) {
        val models = buildIndexedProducts(
            products = productsWithIds,
            alternativesViewState = alternativesViewState,
            selectedSortId = selectedSortId,
            productUIConfigs = productUIConfigs,
            isQuickAddEnabled = isQuickAddEnabled
        )
        // buildIndexedProducts only creates the card models, and nothing is shown until they are
        // added here in list order.
        models.forEach { it.addTo(this) }
    }

    private fun buildGroupHeader(index: Int, promotionGroup: Promotion.ItemGroup) {
        // The id combines the group's position with its product count, so two headers in one build
        // never share an id even if they render the same title.
        PromotionGroupTitleViewModel_()
            .id("promotion-title-$index-${promotionGroup.products.size}")
            .comboPromotionTitle(
                comboPromotionPresentationMapper.buildTitleForGroup(promotionGroup)
            )
            .addTo(this)
    }

    /**
     * Builds one card model per product without adding it, passes those models to the alternatives
     * delegate together with the optional id grouping, and returns them so the caller decides
     * where they go and what goes between them. bannersSize is 0 because this screen puts no
     * banners before the products.
     */
    private fun buildIndexedProducts(
        products: List<ProductItemWithId>,
        productGroups: List<List<ProductId>>? = null,
        alternativesViewState: AlternativesViewState,
        selectedSortId: String,
        productUIConfigs: ProductUIConfigs,
        isQuickAddEnabled: Boolean
    ): List<EpoxyModel<*>> {
        // With no products the delegate is never called, so no carousel work happens for an empty
        // promotion.
        if (products.isEmpty()) return emptyList()

        val productModels = buildProductModels(
            products = products,
            selectedSortId = selectedSortId,
            alternativesViewState = alternativesViewState,
            productUIConfigs = productUIConfigs,
            isQuickAddEnabled = isQuickAddEnabled
        )

        // Same flag that createFopView checks, so Compose cards are always paired with the Compose
        // carousel and view-based cards with the view-based one.
        if (isFeatureEnabled(FeatureFlag.COMPOSE_FOP)) {
            addComposableAlternativesCarouselEpoxyModel(
                spanCount = spanCount,
                bannersSize = 0,
                items = products,
                itemGroups = productGroups,
                productModels = productModels,
                alternativesViewState = alternativesViewState,
                productCallbacks = callbacks,
                quickAddClickCallbacks = callbacks,
                productUIConfigs = productUIConfigs,
                isEligibleForQuickAdd = isQuickAddEnabled,
                analyticsProductList = analyticsProductList
            )
        } else {
            addAlternativesCarousel(
                spanCount = spanCount,
                bannersSize = 0,
                items = products,
                itemGroups = productGroups,
                alternativesViewState = alternativesViewState,
                isEligibleForQuickAdd = isQuickAddEnabled,
                productModels = productModels,
                recyclerView = recyclerView,
                callbacks = callbacks,
                analyticsProductList = AnalyticsProductListImpl.Alternatives(ImpressionScreenName.OFFERS),
                itemPosition = { model -> getAdapter().getModelPosition(model) },
                quickAddClick = callbacks,
                productUIConfigs = productUIConfigs
            )
        }

        return productModels
    }

    /**
     * Non-bundle pages: a sort bar, then each card, with a group header inserted before the card
     * that starts each non-empty group.
     */
    private fun buildMultiGroup(
        promotion: Promotion,
        productsWithIds: List<ProductItemWithId>,
        alternativesViewState: AlternativesViewState,
        selectedSortId: String,
        productUIConfigs: ProductUIConfigs,
        isQuickAddEnabled: Boolean
    ) {
        // The flag chooses between the Compose sort bar and the view-based one; both take the same
        // options and button size.
        if (isFeatureEnabled(FeatureFlag.COMPOSE_SORT_AND_FILTERS)) {
            buildSortComposeView(promotion.sortOptions, showSmallerButtons())
        } else {
            buildSortView(promotion.sortOptions, showSmallerButtons())
        }

        val models = buildIndexedProducts(
            productsWithIds,
            getProductGroups(promotion.itemGroups, productsWithIds),
            alternativesViewState,
            selectedSortId,
            productUIConfigs,
            isQuickAddEnabled
        )
        val groupsMap = getGroupsMap(promotion.itemGroups, productsWithIds)

        models.forEach { model ->
            val id = modelTypeResolver.resolveProductId(model)
            // Coupon promotions never show group headers, whatever groupsMap holds.
            if (promotion.type.isCoupon.not()) {
                groupsMap[id]?.let { indexedGroup ->
                    buildGroupHeader(
                        index = indexedGroup.index,
                        promotionGroup = indexedGroup.value
                    )
                }
            }
            // Added after its header, so the header sits directly above the group's first card.
            model.addTo(this)
        }
    }

    private fun buildProductModels(
        products: List<ProductItemWithId>,
        selectedSortId: String,
        alternativesViewState: AlternativesViewState,
        productUIConfigs: ProductUIConfigs,
        isQuickAddEnabled: Boolean
    ): List<EpoxyModel<*>> {
        // Keeps the input order and uses each ProductId's own index as the card index, not the
        // card's position in this list.
        return products.map { productItem ->
            createFopView(
                product = productItem.product,
                productId = productItem.productId,
                index = productItem.productId.index,
                selectedSortOptionId = selectedSortId,
                productCardFactory = productCardFactory,
                oosaState = getOosaStateForProduct(productItem.productId, alternativesViewState),
                productUIConfigs = productUIConfigs,
                isQuickAddEnabled = isQuickAddEnabled
            )
        }.toList()
    }

    private fun buildSortComposeView(sortOptions: List<SortOption>, smallerButtons: Boolean) {
        // Sort is enabled only when the promotion has sort options; filtering is always off with a
        // zero counter, since this screen has no filters.
        val state = SortAndFilterState(
            enableSort = sortOptions.isNotEmpty(),
            enableFilter = false,
            smallButtonSize = smallerButtons,
            buttonVariant = if (isFeatureEnabled(FeatureFlag.FILTERS_UX_UPDATES)) {
                BadgeVariant.SecondaryFilled
            } else {
                BadgeVariant.ActionFilled
            },
            activeFiltersCounter = 0
        )
        // The sort click sends the options captured at build time and reads the controller's
        // callbacks when clicked, so a later setCallbacks still takes effect; the filter click
        // does nothing.
        val callbacks = object : SortAndFilterCallbacks {
            override fun onSortClick() {
                this@PromotionController.callbacks?.onSortOptionsSelected(sortOptions)
            }

            override fun onFilterClick() = Unit
        }
        val model = SortAndFilterComposeModel(
            state = state,
            callbacks = callbacks,
            horizontalMargin = R.dimen.promotion_sort_and_filter_horizontal_margin
        )
        model.id("sort_and_filter")
        add(model)
        // Pads the sort bar's row with spanCount − 1 empty cells; with spanCount 3 they get the
        // ids space_1 and space_2, and with spanCount 1 none are added. Only one of the two sort
        // builders runs per build, so these ids never clash with those in buildSortView.
        repeat(spanCount - 1) { count ->
            EmptySpaceViewModel_()
                .id("space_${count + 1}")
                .addTo(this)
        }
    }

    private fun buildSortView(sortOptions: List<SortOption>, showSmallerButtons: Boolean) {
        // The sort click reads the options back from the clicked model rather than from this
        // call's argument.
        SortAndFilterViewModel_()
            .id("sort-and-filter")
            .showSortButton(sortOptions.isNotEmpty())
            .showFilterButton(false)
            .filters(emptyList())
            .activeFiltersCounter(0)
            .filterClickListener(null)
            .sortOptions(sortOptions)
            .smallButtonSize(showSmallerButtons)
            .sortClickListener { model, _, _, _ -> callbacks?.onSortOptionsSelected(model.sortOptions()) }
            .addTo(this)
        // Same row padding as the Compose path, with the same id scheme.
        repeat(spanCount - 1) { count ->
            EmptySpaceViewModel_()
                .id("space_${count + 1}")
                .addTo(this)
        }
    }

    private fun createFopView(
        product: ProductItem,
        productId: ProductId,
        index: Int,
        selectedSortOptionId: String,
        productCardFactory: ProductCardFactory,
        oosaState: ProductAlternativesViewState,
        productUIConfigs: ProductUIConfigs,
        isQuickAddEnabled: Boolean
    ): EpoxyModel<*> {
        // Compose cards get their id and analytics from the delegate; the view-based card sets its
        // id below.
        return if (isFeatureEnabled(FeatureFlag.COMPOSE_FOP)) {
            createComposableFopEpoxyModel(
                index = index,
                product = product,
                alternativesViewState = oosaState,
                isEligibleForQuickAdd = isQuickAddEnabled,
                quickAddClickCallbacks = callbacks,
                productUIConfigs = productUIConfigs,
                productId = productId,
                callbacks = callbacks,
                analyticsProductList = analyticsProductList,
                selectedSortId = selectedSortOptionId,
                spanSizeOverrideCallback = spanSizeCallback(Fop)
            )
        } else {
            productCardFactory.buildProductCard(
                product = product,
                productId = productId,
                modifyModel = {
                    id(
                        "product-id-${product.reference}-$index" +
                            "-$selectedSortOptionId-${product.isQuickAddAllowed}"
                    )
                },
                itemPosition = { model -> getAdapter().getModelPosition(model) },
                index = index,
                callbacks = callbacks,
                spanSizeOverrideCallback = spanSizeCallback(Fop),
                oosaState = oosaState,
                clusterNameForImpression = selectedSortOptionId,
                quickAddClickCallbacks = callbacks,
                analyticsProductList = analyticsProductList,
                productUIConfigs = productUIConfigs
            )
        }
    }

    // Keys each non-empty group by the id of its first product, so its header goes right before that product.
    private fun getGroupsMap(
        itemGroups: List<Promotion.ItemGroup>,
        productsWithIds: List<ProductItemWithId>
    ): Map<ProductId, IndexedValue<Promotion.ItemGroup>> =
        itemGroups.filter { group -> group.items.isNotEmpty() }
            .withIndex()
            .fold(
                initial = Pair(
                    mutableMapOf<ProductId, IndexedValue<Promotion.ItemGroup>>(),
                    0
                ),
                operation = { (groupsMap, itemIndex), group ->
                    groupsMap[productsWithIds[itemIndex].productId] = group
                    val newItemIndex = itemIndex + group.value.products.size
                    Pair(groupsMap, newItemIndex)
                }
            ).first

    /**
     * Cuts productsWithIds into consecutive slices whose lengths are each group's products.size,
     * empty groups included: sizes 2, 0 and 3 give [id0, id1], [], [id2, id3, id4]. If the sizes
     * add up to more than productsWithIds holds, the lookup throws IndexOutOfBoundsException.
     */
    private fun getProductGroups(
        itemGroups: List<Promotion.ItemGroup>,
        productsWithIds: List<ProductItemWithId>
    ) =
        itemGroups.foldIndexed(
            initial = mutableListOf<MutableList<ProductId>>(),
            operation = { index, groups: MutableList<MutableList<ProductId>>, currentGroup ->
                if (index == 0) {
                    // The first group starts at the front of the list, so a counter from 0 is
                    // enough.
                    var itemIndex = 0
                    groups.add(MutableList(size = currentGroup.products.size) {
                        productsWithIds[itemIndex++].productId
                    })
                    return@foldIndexed groups
                }

                val visitedItemsCount = groups.sumOf { it.size }
                groups.add(MutableList(size = currentGroup.products.size) {
                    // Later groups start after every id already taken: with earlier slices of
                    // sizes 2 and 0, the third group begins at productsWithIds[2].
                    productsWithIds[visitedItemsCount + it].productId
                })

                groups
            }
        )

    private fun onModelsBuilt() {
        // Compares the size of the adapter's D() with the previous count; the first build with
        // zero models fires nothing, because the count starts at 0.
        val currentCount = getAdapter().D().size
        if (lastBuiltModelsCount != currentCount) {
            lastBuiltModelsCount = currentCount
            onModelsCountChanged?.invoke()
        }
    }

    private fun setAnalyticsProductList(promotionType: PromotionType) {
        // Coupons report impressions under COUPON_DETAILS and everything else under OFFERS, both
        // in the OTHER section.
        analyticsProductList = when {
            promotionType.isCoupon -> {
                AnalyticsProductListImpl.Sectioned(
                    ImpressionScreenName.COUPON_DETAILS,
                    ImpressionScreenSection.OTHER
                )
            }
            else -> {
                AnalyticsProductListImpl.Sectioned(
                    ImpressionScreenName.OFFERS,
                    ImpressionScreenSection.OTHER
                )
            }
        }
    }

    private fun showSmallerButtons(): Boolean {
        // When SMP_REDUCE_SORT_FILTER is on, both sort bar variants use the smaller button size.
        return isFeatureEnabled(FeatureFlag.SMP_REDUCE_SORT_FILTER)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // spanCount is set before the layout manager is created, so the grid and the empty-cell
        // padding in both sort builders use the same column count.
        spanCount = columnCount
        recyclerView.layoutManager = FixedForAppBarLayoutManager(context, spanCount)
        super.onAttachedToRecyclerView(recyclerView)
        // Stored after super returns and kept only until detach.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so the carousel is never given a detached RecyclerView.
        this.recyclerView = null
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
        // The alternatives delegate gets the same callbacks, so carousel clicks reach the same
        // screen as card clicks.
        setAlternativesProductCallbacks(callbacks)
    }

    override fun buildModels(state: PromotionViewState.State.Success) {
        val promotion = state.promotion
        // Runs first on every build because the card builders read analyticsProductList.
        setAnalyticsProductList(promotionType = promotion.type)

        // Flattens the groups' items in group order; empty groups add nothing here.
        val products = mutableListOf<ProductItem>()
        promotion.itemGroups.forEach { productGroup ->
            products.addAll(productGroup.items)
        }

        // Pairs products with state.productIds by position, so productIds needs at least one entry
        // per item, or this throws IndexOutOfBoundsException.
        val productsWithIds = products.mapIndexed(transform = { index, product ->
            ProductItemWithId(
                productId = state.productIds[index],
                product = product
            )
        })

        // Only Bundle pages skip the sort bar and headers; every other page type takes the
        // multi-group path.
        when (promotion.pageType) {
            PromotionPageType.Bundle -> buildBundle(
                productsWithIds = productsWithIds,
                alternativesViewState = state.alternativesViewState,
                selectedSortId = state.sortOptionId,
                productUIConfigs = state.productUIConfigs,
                isQuickAddEnabled = state.quickAddEnabled
            )
            else -> buildMultiGroup(
                promotion = promotion,
                productsWithIds = productsWithIds,
                alternativesViewState = state.alternativesViewState,
                selectedSortId = state.sortOptionId,
                productUIConfigs = state.productUIConfigs,
                isQuickAddEnabled = state.quickAddEnabled
            )
        }

        // True when at least one group has items; the divider and badge below are skipped when no
        // group has items or when the resource mapper turns the pharmacy badge off.
        val isNotFullyCategorizedPromotion = promotion.itemGroups.any { group ->
            group.items.isNotEmpty()
        }
        if (!isNotFullyCategorizedPromotion || !resourceMapper.isPharmacyBadgeEnabled()) return

        // A divider followed by the pharmacy badge, always as the last two models in the list.
        SaltDividerViewModel_()
            .id("legalSeparator")
            .margins(
                Margins(
                    top = R.dimen.promotion_legal_separator_margin_top,
                    bottom = R.dimen.promotion_legal_separator_margin_bottom
                )
            )
            .addTo(this)

        PharmacyBadgeEpoxyViewModel_()
            .id("pharmacyBadgeEpoxyView")
            .clickListener { callbacks?.onRetryClicked() }
            .addTo(this)
    }
}
