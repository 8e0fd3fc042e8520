/*
 * Turns a ShopInShopState.State into Epoxy models: a loading view, one of three full-screen error
 * views, or the page's components, a separator and a grid of product cards with an alternatives
 * carousel. A successful build goes from buildModels(state) to the private five-argument
 * buildModels, then to buildComponents, then to buildProductCards and buildIndexedProducts. The
 * interface overrides at the end pass every alternatives call to the injected delegate. Product
 * cards and carousels take callbacks and quickAddCallback as they are when models are built, so
 * the host should set both before building.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.ui.LoadingEpoxyViewModel_
import com.renmero.mobile.android.core.ui.SpaceModel_
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateViewModel_
import com.renmero.mobile.android.core.util.epoxy.Fop
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.core.util.epoxy.TypedEpoxyControllerWithGrid
import com.renmero.mobile.android.core.util.epoxy.shopinshop.ComponentPresentationMapper
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.NotFoundException
import com.renmero.mobile.android.feature.shopinshop.R
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.epoxy.createProductCard
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.android.lib.shopinshop.util.ComponentCallbacks
import com.renmero.mobile.android.lib.shopinshop.util.buildComponents
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/**
 * The constructor parameters context and spacingsHolder also go to the grid base class, which
 * supplies spanCount, spanSizeCallback and spacingsHolder used below.
 */
class ShopInShopController @Inject constructor(
    @Named private val gridCalculator: GridCalculator,
    spacingsHolder: RecyclerViewSpacingsHolder,
    @ApplicationContext val context: Context,
    private val productCardFactory: ProductCardFactory,
    private val presentationMapper: ComponentPresentationMapper,
    private val alternativesControllerDelegate: AlternativesControllerDelegate
) : TypedEpoxyControllerWithGrid<ShopInShopState.State>(context, gridCalculator, spacingsHolder), IAlternativesControllerDelegate {

    /**
     * The host screen implements this: product and component events, plus onRetry and onNotFound
     * from the error views.
     */
    interface Callbacks : ProductCallbacks, ComponentCallbacks {
        fun onRetry()
        fun onNotFound()
    }

    /**
     * Null until setCallbacks runs; every use is a safe call or a nullable argument, so events
     * raised before then are dropped.
     */
    private var callbacks: Callbacks? = null

    var quickAddCallback: QuickAddCallbacks? = null

    /**
     * Set in onAttachedToRecyclerView and passed to the alternatives carousel; it stays null if a
     * build happens before attachment.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Adds one empty/error view with the given resources; the default click listener does nothing.
     */
    private fun buildEmptyOrErrorStateView(
        @StringRes title: Int,
        @StringRes content: Int,
        @DrawableRes icon: Int,
        @StringRes buttonText: Int,
        btnClickListener: () -> Unit = {}
    ) {
        // A fixed id is enough, since buildModels adds at most one error view per build.
        EmptyOrErrorStateViewModel_()
            .id("error_state_view-shop-in-shop")
            .iconRes(icon)
            .titleRes(title)
            .contentRes(content)
            .buttonTextRes(buttonText)
            .clickListener { _ -> btnClickListener() }
            .paddingRes(R.dimen.shop_in_shop_error_state_padding)
            .spacing(spacingsHolder.defaultSpacing)
            .addTo(this)
    }

    private fun buildErrorModel(state: ShopInShopState.State.FullScreenError) {
        // Offline errors and unknown errors both offer retry, while NotFoundException calls
        // onNotFound instead, so only offline is told apart from the generic message.
        when (state.error) {
            is OfflineException -> buildEmptyOrErrorStateView(
                R.string.shop_in_shop_offline_title,
                R.string.shop_in_shop_offline_message,
                R.drawable.ic_shop_in_shop_offline,
                R.string.shop_in_shop_error_retry
            ) {
                // The lambda reads the callbacks field when clicked, so a handler set after this
                // build is still reached.
                callbacks?.onRetry()
            }
            is NotFoundException ->
                buildEmptyOrErrorStateView(
                    R.string.shop_in_shop_not_found_title,
                    R.string.shop_in_shop_not_found_message,
                    R.drawable.ic_shop_in_shop_not_found,
                    R.string.shop_in_shop_not_found_button
                ) {
                    callbacks?.onNotFound()
                }
            else ->
                buildEmptyOrErrorStateView(
                    R.string.shop_in_shop_error_title,
                    R.string.shop_in_shop_error_message,
                    R.drawable.ic_shop_in_shop_error,
                    R.string.shop_in_shop_error_retry
                ) {
                    callbacks?.onRetry()
                }
        }
    }

    /**
     * Maps each ProductItemWithId to a card and lets the alternatives delegate add its carousel
     * among those cards; empty input returns an empty list without calling the delegate.
     */
    private fun buildIndexedProducts(
        products: List<ProductItemWithId>,
        isEligibleForQuickAdd: Boolean,
        alternativesViewState: AlternativesViewState,
        productUIConfigs: ProductUIConfigs?
    ): List<EpoxyModel<*>> {
        if (products.isEmpty()) return emptyList()
        // Reads the grid's current span count once into a local for the carousel call.
        val spanCount = spanCount
        // Each card uses the index stored in its ProductId as both its position and its
        // lastListPosition, not its place in this list.
        val modelsList: List<EpoxyModel<*>> =
            products.map { pair ->
                createFopModel(
                    pair.productId.index,
                    pair.productItem,
                    pair.productId,
                    productCardFactory,
                    isEligibleForQuickAdd,
                    getOosaStateForProduct(pair.productId, alternativesViewState),
                    productUIConfigs = productUIConfigs
                )
            }
        // The carousel helper takes a MutableList, so it works on this copy and the caller gets
        // whatever it put in.
        val models = modelsList.toMutableList()
        // itemGroups, onMaxQuantity and onTimeRestricted are left out here, so they take the
        // defaults declared on IAlternativesControllerDelegate. bannersSize is 0 because this list
        // holds only product cards.
        addAlternativesCarousel(
            spanCount = spanCount,
            bannersSize = 0,
            items = products,
            alternativesViewState = alternativesViewState,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            productModels = models,
            recyclerView = recyclerView,
            callbacks = callbacks,
            analyticsProductList = AnalyticsProductListImpl.Alternatives(ImpressionScreenName.SHOP_IN_SHOP),
            itemPosition = { model -> adapter.getModelPosition(model) },
            quickAddClick = quickAddCallback,
            productUIConfigs = productUIConfigs
        )
        return models
    }

    /**
     * Full-screen spinner for FullScreenLoading; like the error view, it is the only model in that
     * build.
     */
    private fun buildLoadingView() {
        LoadingEpoxyViewModel_()
            .id("loading_state_view")
            .addTo(this)
    }

    /**
     * Pairs products with their ids through the delegate, then adds the resulting models in order.
     */
    private fun buildProductCards(
        products: List<ProductItem>,
        isEligibleForQuickAdd: Boolean,
        alternativesViewState: AlternativesViewState,
        productIds: List<ProductId>,
        productUIConfigs: ProductUIConfigs?
    ) {
        val indexedProducts = createProductPairs(products, productIds)
        buildIndexedProducts(indexedProducts, isEligibleForQuickAdd, alternativesViewState, productUIConfigs).forEach {
            it.addTo(this)
        }
    }

    /**
     * Unpacks the success state into the private buildModels overload.
     */
    private fun buildSuccessModel(state: ShopInShopState.State.SuccessfulResult) {
        buildModels(state.shopInShopPage, state.isEligibleForQuickAdd, state.alternativesViewState, state.productIds, state.productUIConfigs)
    }

    /**
     * Entry point called by the base typed controller. The when covers three State subtypes and
     * adds exactly one of the model sets above.
     */
    override fun buildModels(state: ShopInShopState.State) {
        when (state) {
            is ShopInShopState.State.FullScreenLoading -> buildLoadingView()
            is ShopInShopState.State.FullScreenError -> buildErrorModel(state)
            is ShopInShopState.State.SuccessfulResult -> buildSuccessModel(state)
        }
    }

    /**
     * For a product with retailerProductReference "A1" at index 3 that is available, the id is
     * "A1-3-true". When availability changes, the id changes, so the card is treated as a new
     * model. oosaCallbacks is always null here.
     */
    private fun createFopModel(
        index: Int,
        product: ProductItem,
        productId: ProductId,
        productCardFactory: ProductCardFactory,
        isEligibleForQuickAdd: Boolean,
        oosaState: ProductAlternativesViewState,
        productUIConfigs: ProductUIConfigs?
    ) = productCardFactory.createProductCard(
        productItem = product,
        productId = productId,
        idSetter = { model -> model.id("${product.retailerProductReference}-$index-${product.isAvailable}") },
        addLastViewedListener = { model -> adapter.getModelPosition(model) },
        lastListPosition = index,
        callback = callbacks,
        spanSizeOverride = spanSizeCallback(Fop),
        quickAddCallbacks = quickAddCallback,
        isEligibleForQuickAdd = isEligibleForQuickAdd,
        oosaState = oosaState,
        oosaCallbacks = null,
        analyticsProductList = AnalyticsProductListImpl.Sectioned(
            ImpressionScreenName.SHOP_IN_SHOP,
            ImpressionScreenSection.OTHER
        ),
        productUIConfigs = productUIConfigs
    )

    /**
     * Calls super first, then keeps the view for carousel building.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Also hands the same object to the delegate, so events from carousel products reach the same
     * handler as grid cards.
     */
    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
        setAlternativesProductCallbacks(callbacks)
    }

    /**
     * Models are added in this order, which is their display order: page components, the optional
     * separator, then product cards.
     */
    private fun buildModels(
        categoryProducts: ShopInShopPage,
        isEligibleForQuickAdd: Boolean,
        alternativesViewState: AlternativesViewState,
        productIds: List<ProductId>,
        productUIConfigs: ProductUIConfigs?
    ) {
        // Builds the page's components into this controller, keyed by the page id and passing the
        // component callbacks.
        buildComponents(
            gridCalculator,
            context,
            categoryProducts.components,
            categoryProducts.id,
            presentationMapper,
            callbacks
        )
        // The gap appears only when there are components, so a page with just products starts
        // directly with the grid.
        if (categoryProducts.components.isNotEmpty()) {
            SpaceModel_()
                .id("sis-section-seperator")
                .height(0 to context.resources.getDimension(R.dimen.shop_in_shop_section_separator_height))
                .addTo(this)
        }
        buildProductCards(
            categoryProducts.products,
            isEligibleForQuickAdd,
            alternativesViewState,
            productIds,
            productUIConfigs
        )
    }

    /**
     * Pure pass-through. This and the overrides below keep the interface while leaving all
     * alternatives logic to the delegate.
     */
    override fun addAlternativesCarousel(spanCount: Int, bannersSize: Int, items: List<ProductItemWithId>, itemGroups: List<List<ProductId>>?, alternativesViewState: AlternativesViewState, isEligibleForQuickAdd: Boolean, productModels: MutableList<EpoxyModel<*>>, recyclerView: RecyclerView?, callbacks: ProductCallbacks?, analyticsProductList: AnalyticsProductList?, itemPosition: (EpoxyModel<*>) -> Int, quickAddClick: QuickAddCallbacks?, productUIConfigs: ProductUIConfigs?, onMaxQuantity: () -> Unit, onTimeRestricted: (String) -> Unit) {
        alternativesControllerDelegate.addAlternativesCarousel(spanCount, bannersSize, items, itemGroups, alternativesViewState, isEligibleForQuickAdd, productModels, recyclerView, callbacks, analyticsProductList, itemPosition, quickAddClick, productUIConfigs, onMaxQuantity, onTimeRestricted)
    }

    /**
     * Pass-through; nothing in this controller calls it directly.
     */
    override fun addComposableAlternativesCarouselEpoxyModel(spanCount: Int, bannersSize: Int, items: List<ProductItemWithId>, itemGroups: List<List<ProductId>>?, productModels: MutableList<EpoxyModel<*>>, alternativesViewState: AlternativesViewState, productCallbacks: ProductCallbacks?, quickAddClickCallbacks: QuickAddCallbacks?, productUIConfigs: ProductUIConfigs?, isEligibleForQuickAdd: Boolean, analyticsProductList: AnalyticsProductList?): List<EpoxyModel<*>> {
        return alternativesControllerDelegate.addComposableAlternativesCarouselEpoxyModel(spanCount, bannersSize, items, itemGroups, productModels, alternativesViewState, productCallbacks, quickAddClickCallbacks, productUIConfigs, isEligibleForQuickAdd, analyticsProductList)
    }

    /**
     * How unmatched lists of products and ids are paired is decided by the delegate.
     */
    override fun createProductPairs(products: List<ProductItem>, productIds: List<ProductId>): List<ProductItemWithId> {
        return alternativesControllerDelegate.createProductPairs(products, productIds)
    }

    /**
     * Gives the per-product out-of-stock alternatives state used when building each card.
     */
    override fun getOosaStateForProduct(productId: ProductId, alternativesViewState: AlternativesViewState): ProductAlternativesViewState {
        return alternativesControllerDelegate.getOosaStateForProduct(productId, alternativesViewState)
    }

    /**
     * Called from setCallbacks; it can also be called on its own to change only the carousel
     * callbacks.
     */
    override fun setAlternativesProductCallbacks(callbacks: ProductCallbacks?) {
        alternativesControllerDelegate.setAlternativesProductCallbacks(callbacks)
    }
}
