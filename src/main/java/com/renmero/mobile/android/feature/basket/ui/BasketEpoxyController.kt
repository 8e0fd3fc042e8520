/*
 * Turns a basket state that has items or is being edited into Epoxy models: headers, banners,
 * action buttons and the product cells. The class is abstract, so a subclass supplies the typed
 * buildModels and calls the public build helpers in the order the rows should appear.
 * buildProducts reads the state's itemViewType and hands off to list cards built by the shared
 * ProductCardFactory, or to grid cells built here, optionally split into seller groups. Span sizes
 * come from the mutable gridSpanAmount and listSpanAmount fields, and one shared analytics list
 * gives every product its list context.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.common.ui.epoxy.PharmacyBadgeEpoxyViewModel_
import com.renmero.mobile.android.core.common.ui.epoxy.TitleViewModel_
import com.renmero.mobile.android.core.ui.salt.divider.SaltDividerViewModel_
import com.renmero.mobile.android.feature.basket.domain.model.FailedPayments
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.ui.view.BasketButtonsViewModel_
import com.renmero.mobile.android.feature.basket.ui.view.BasketGridItemModel_
import com.renmero.mobile.android.feature.basket.ui.view.FailedPaymentsBannerViewModel_
import com.renmero.mobile.android.feature.basket.ui.view.TaxesWarningBannerViewModel_
import com.renmero.mobile.android.feature.basket.ui.view.epoxy.SellerLabelEpoxyViewModel_
import com.renmero.mobile.android.lib.basket.domain.model.ProductItemsPerGroup
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.instantshop.ui.view.RemoveInstantShopItemsButtonViewModel_
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.epoxy.buildProductCard
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper
import com.renmero.mobile.feature.basket.R

/**
 * Each helper adds models to this controller, so it only has effect while a build is running; the
 * controller's data type is the WithItemsOrEditing basket state.
 */
abstract class BasketEpoxyController(
    private val productCardFactory: ProductCardFactory,
    private val mapper: BasketItemMapper,
    private val fopMapper: ProductItemPresentationMapper,
    private val productItemEventMapper: ProductItemEventMapper
) :
    TypedEpoxyController<BasketViewState.Basket.WithItemsOrEditing>() {

    /**
     * Read lazily inside each grid cell's span callback, so the value at layout time wins over the
     * value at build time; null makes a cell take the whole row, and 1 on a two-span layout puts
     * two cells per row.
     */
    var gridSpanAmount: Int? = null
    /**
     * Unlike gridSpanAmount, this is read once when buildProducts runs and is passed on as a
     * value, so later changes need a rebuild; null makes list cards span the full row.
     */
    var listSpanAmount: Int? = null
    /**
     * One instance serves both list and grid builds, tagged with the basket screen and the OTHER
     * section; positions are supplied per product next to it, not stored in it.
     */
    val analyticsProductList = AnalyticsProductListImpl.Sectioned(
        screenName = ImpressionScreenName.BASKET,
        screenSection = ImpressionScreenSection.OTHER
    )

    /**
     * Builds full-size list cards through the factory and adds them to the given controller, with
     * impression events turned on for every card.
     */
    private fun buildProductList(
        productList: List<ProductItem>,
        productCallbacks: ProductCallbacks?,
        analyticsProductList: AnalyticsProductList,
        preferredSpanAmount: Int?,
        epoxyController: EpoxyController,
        productUIConfigs: ProductUIConfigs
    ) {
        // The id joins the product reference and its position around a literal " + ", so the same
        // reference twice stays distinct, for example "R1 + 0" and "R1 + 3"; repositioning asks
        // the adapter where the model now sits.
        productList.forEachIndexed { index, product ->
            productCardFactory.buildProductCard(
                productItem = product,
                id = { model -> model.id("${product.reference} + $index") },
                repositionCallback = { model -> adapter.getModelPosition(model) },
                adapterPosition = index,
                callbacks = productCallbacks,
                spanSpecFunction = { size, _, _ ->
                    preferredSpanAmount ?: size
                },
                isCompact = false,
                analyticsProductList = analyticsProductList,
                shouldSendImpressionEvent = true,
                productUIConfigs = productUIConfigs
            ).addTo(epoxyController)
        }
    }

    /**
     * Builds one grid cell per product, with click and impression wiring; group arguments are set
     * only for seller-separated grids.
     */
    private fun buildProductsForGrid(
        products: List<ProductItem>,
        analyticsProductList: AnalyticsProductList,
        onGridClick: (View, ProductItem, AnalyticsProductListData) -> Unit,
        onProductImpression: (ProductInfo) -> Unit,
        productUIConfigs: ProductUIConfigs,
        groupIndex: Int? = null,
        groupName: String? = null
    ) {
        // The id changes whenever reference, position, name, brand, regular availability or
        // productId changes; group index and name are added because positions restart at 0 in each
        // seller group, for example "R1 0 Soap Acme true 42 1 ShopB".
        products.forEachIndexed { index, product ->
            val modelTogglesString = "${product.reference}" +
                " $index" +
                " ${product.name}" +
                " ${product.brand}" +
                " ${product.regular?.isAvailable == true}" +
                " ${product.productId.value}" +
                (if (groupIndex != null) " $groupIndex" else "") +
                (if (groupName != null) " $groupName" else "")
            // Presentation comes from the product mapper and promotion and description text from
            // the basket mapper; the click passes the list together with this cell's position.
            BasketGridItemModel_()
                .id(modelTogglesString)
                .productPresentation(
                    fopMapper.map(
                        productItem = product,
                        productUIConfigs = productUIConfigs
                    )
                )
                .promotion(mapper.buildPromotionSpannable(product))
                .description(mapper.formatItemDescription(product))
                .productId(product.productId.value.toString())
                .spanSizeOverride { size, _, _ ->
                    this.gridSpanAmount ?: size
                }
                .clickListener { view ->
                    onGridClick(
                        view,
                        product,
                        AnalyticsProductListData(analyticsProductList, index)
                    )
                }
                .productImpression(
                    ProductImpressionEvent.createProductInfo(
                        productItemEventMapper.map(product, analyticsProductList.listContext()),
                        null,
                        index
                    )
                )
                .onVisibilityStateChanged { model, _, visibilityState ->
                    // 0 is the visible state
                    if (visibilityState == 0) {
                        // The impression is built at build time, so a product reports the data it
                        // had when the model was created.
                        onProductImpression(model.impression())
                    }
                }
                .addTo(this)
        }
    }

    /**
     * Only one of the two inputs is used, chosen by the flag: the seller groups when enabled,
     * otherwise the flat product list.
     */
    private fun buildProductsGrid(
        products: List<ProductItem>,
        productsPerGroup: List<ProductItemsPerGroup>,
        analyticsProductList: AnalyticsProductList,
        onGridClick: (View, ProductItem, AnalyticsProductListData) -> Unit,
        onProductImpression: (ProductInfo) -> Unit,
        productUIConfigs: ProductUIConfigs,
        separationBySellerEnabled: Boolean
    ) {
        // With separation on, products are taken only from productsPerGroup, so an item missing
        // from the groups is not shown even if it is in products.
        if (separationBySellerEnabled) {
            buildProductsGridPerSeller(
                productsPerGroup,
                analyticsProductList,
                onGridClick,
                onProductImpression,
                productUIConfigs
            )
        } else {
            buildRegularProductsGrid(
                products,
                analyticsProductList,
                onGridClick,
                onProductImpression,
                productUIConfigs
            )
        }
    }

    /**
     * For each seller, a label row is followed by that seller's cells, so the order of the groups
     * sets the order on screen.
     */
    private fun buildProductsGridPerSeller(
        productsPerGroup: List<ProductItemsPerGroup>,
        analyticsProductList: AnalyticsProductList,
        onGridClick: (View, ProductItem, AnalyticsProductListData) -> Unit,
        onProductImpression: (ProductInfo) -> Unit,
        productUIConfigs: ProductUIConfigs
    ) {
        // The label id joins the group index and seller name, and the "Sold by" text is built here
        // rather than from resources.
        productsPerGroup.forEachIndexed { index, productPerGroup ->
            SellerLabelEpoxyViewModel_()
                .id("$index${productPerGroup.sellerName}")
                .sellerLabel("Sold by ${productPerGroup.sellerName}")
                .addTo(this)
            // Passing the group index and name keeps cell ids unique across groups, since each
            // group counts its positions from 0.
            buildProductsForGrid(
                products = productPerGroup.products,
                analyticsProductList,
                onGridClick,
                onProductImpression,
                productUIConfigs,
                groupIndex = index,
                groupName = productPerGroup.sellerName
            )
        }
    }

    /**
     * No group arguments are passed, so cell ids carry no group suffix.
     */
    private fun buildRegularProductsGrid(
        products: List<ProductItem>,
        analyticsProductList: AnalyticsProductList,
        onGridClick: (View, ProductItem, AnalyticsProductListData) -> Unit,
        onProductImpression: (ProductInfo) -> Unit,
        productUIConfigs: ProductUIConfigs
    ) {
        buildProductsForGrid(
            products,
            analyticsProductList,
            onGridClick,
            onProductImpression,
            productUIConfigs
        )
    }

    /**
     * Adds the single row holding the empty-basket and switch-layout buttons; the lambdas are
     * wrapped so the view receives plain click listeners.
     */
    fun buildButtonsView(
        itemViewType: BasketViewType,
        switchLayoutEnabled: Boolean,
        emptyButtonResource: Int,
        onEmptyBasketClick: () -> Unit,
        onSwitchLayoutClick: () -> Unit
    ) {
        BasketButtonsViewModel_()
            .id("basket_empty_and_switch_layout_buttons_view")
            .emptyBasketClickListener(
                View.OnClickListener { onEmptyBasketClick() }
            )
            .switchLayoutClickListener(
                View.OnClickListener { onSwitchLayoutClick() }
            )
            .itemViewType(itemViewType)
            .switchLayoutEnabled(switchLayoutEnabled)
            .emptyButtonResource(emptyButtonResource)
            .addTo(this)
    }

    /**
     * Shows the message carried by the failed-payments state, and a tap on the banner calls
     * onClick.
     */
    fun buildFailedPaymentsBanner(failedPayments: FailedPayments, onClick: () -> Unit) {
        FailedPaymentsBannerViewModel_()
            .withId("failed_payments_banner")
            .setFailedPaymentMessage(failedPayments.message)
            .setBannerOnClickListener { onClick() }
            .addTo(this)
    }

    /**
     * The divider is added before the badge so it sits directly above it, with l and m dimension
     * margins.
     */
    fun buildPharmacyBadge(onClick: () -> Unit) {
        SaltDividerViewModel_()
            .id("legalSeparator")
            .margins(Margins(top = R.dimen.l, bottom = R.dimen.m))
            .addTo(this)

        PharmacyBadgeEpoxyViewModel_()
            .id("pharmacyBadgeEpoxyView")
            .clickListener { onClick() }
            .addTo(this)
    }

    /**
     * Adds the product models for the current view type; grid clicks go to onGridClick, and list
     * clicks go through productCallbacks.
     */
    fun buildProducts(
        basketState: BasketViewState.Basket.WithItemsOrEditing,
        productCallbacks: ProductCallbacks?,
        onGridClick: (View, ProductItem, AnalyticsProductListData) -> Unit
    ) {
        // Any view type other than LIST or GRID adds no product models.
        when (basketState.itemViewType) {
            BasketViewType.LIST -> {
                // listSpanAmount is captured here, and the cards go into this controller.
                buildProductList(
                    productList = basketState.allItems,
                    productCallbacks = productCallbacks,
                    analyticsProductList = analyticsProductList,
                    preferredSpanAmount = this.listSpanAmount,
                    this,
                    productUIConfigs = basketState.productUIConfigs
                )
            }
            BasketViewType.GRID -> {
                // Grid impressions are forwarded to productCallbacks, so when it is null the
                // impressions are dropped; the seller flag comes from the state.
                buildProductsGrid(
                    products = basketState.allItems,
                    productsPerGroup = basketState.itemsPerGroup,
                    analyticsProductList,
                    onGridClick,
                    { productInfo ->
                        productCallbacks?.reportProductImpression(productInfo)
                    },
                    productUIConfigs = basketState.productUIConfigs,
                    separationBySellerEnabled = basketState.separationBySellerEnabled
                )
            }
            else -> Unit
        }
    }

    /**
     * The message is passed through unchanged, including null.
     */
    fun buildTaxesNotIncludedWarning(taxesNotIncludedMessage: String?) {
        TaxesWarningBannerViewModel_()
            .id("taxes_at_checkout_warning")
            .message(taxesNotIncludedMessage)
            .addTo(this)
    }

    /**
     * Adds one title row with a fixed id.
     */
    fun buildTitle(title: String) {
        TitleViewModel_()
            .id("title-Text-View")
            .title(title)
            .addTo(this)
    }

    /**
     * The list is captured when the model is built, so a click hands back the instant-shop items
     * as they were at that build.
     */
    fun removeInstantShopItems(
        instantShopItems: List<InstantShopItem>,
        onClick: (List<InstantShopItem>) -> Unit
    ) {
        RemoveInstantShopItemsButtonViewModel_()
            .id("remove_instant_shop_items_button")
            .onClickListener { onClick(instantShopItems) }
            .addTo(this)
    }

    /**
     * onGridItemClick has the same parameters as the onGridClick lambdas above, so an
     * implementation's method reference can be passed to buildProducts.
     */
    interface BasketCallbacks {

        fun onRemoveInstantShopItems(instantShopItems: List<InstantShopItem>)

        fun onRemoveRegularItems(regularItems: List<ProductItem>)

        fun onGridItemClick(
            view: View,
            item: ProductItem,
            analyticsData: AnalyticsProductListData
        )

        fun onEmptyBasketClick()

        fun onSwitchLayoutClick()
    }
}
