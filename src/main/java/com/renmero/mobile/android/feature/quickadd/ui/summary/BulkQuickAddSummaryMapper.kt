/*
 * Builds the bulk quick-add screen states from the cart result, the available orders and the
 * basket's product details: the summary (Success and UpdateLoading), the failure and confirmation
 * views, and the billing-address and generic error states. Product rows join cart products to
 * basket details on productId, with a localized quantity label and an image URL sized from a
 * dimension resource. Order lists and slot date ranges come from SummaryOrderHelper, and
 * toUpdateLoadingState takes the data of an earlier Success and swaps only its order selection.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.BulkQuickAddConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.BulkQuickAddFailureViewState
import com.renmero.mobile.android.lib.common.network.NetworkUtils
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddProductUIDetails
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickCartUIModel
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import org.joda.money.Money
import java.util.Objects

class BulkQuickAddSummaryMapper @javax.inject.Inject internal constructor(
    private val resources: Resources,
    private val imageLoader: UrlBuilder,
    private val moneyFormatter: MoneyFormatter,
    private val summaryHelper: SummaryOrderHelper,
) {

    fun toSuccessState(
        cart: BulkQuickCartUIModel,
        orders: List<OrderUIModel>,
        basketDetails: List<BulkQuickAddBasketProductDetail>,
        showOrderCta: Boolean,
    ): SummaryViewState.Success {
        // Only products with an unsuccessfulChange end up here, one row per matching basket
        // detail.
        val unavailableProductsView = cart.bulkQuickAddCartUIDetails.products.buildUnavailableProducts(
            basketDetails = basketDetails,
        )
        // Example: one product failed and every cart product has quantity 0, so nothing can be
        // added; an empty product list gives false because no row is unavailable.
        val shouldShowNoProductsAvailableBanner =
            unavailableProductsView.unavailableProductViewContents.isNotEmpty() &&
                cart.bulkQuickAddCartUIDetails.products.sumOf { it.productQuantity } == 0
        // Never true together with the no-products banner, so at most one of the two banners
        // shows.
        val shouldShowProductUnavailableBanner =
            unavailableProductsView.unavailableProductViewContents.isNotEmpty() &&
                shouldShowNoProductsAvailableBanner.not()
        // Empty text when the cart has no order.
        val selectedOrderText = formatTimeRange(cart.order)
        // An ordersNumber of 0 also counts as a single order.
        val isSingleOrder = cart.ordersNumber <= 1
        // Hidden when the cart has no products or the subtitle resource is blank.
        val shouldShowPricesAndAvailabilityText = run {
            val productDetails = cart.bulkQuickAddCartUIDetails.products
            productDetails.isNotEmpty() && resources.getString(R.string.BASKET_QUICK_ADD_BULK_SUMMARY_SUBTITLE).isNotBlank()
        }
        // Without the order CTA the orders stay null, and toUpdateLoadingState then keeps them
        // null.
        val ordersData = if (showOrderCta) {
            summaryHelper.buildOrderSummary(cart.order, orders)
        } else {
            null
        }
        return SummaryViewState.Success(
            BulkQuickAddSummaryViewData(
                selectedOrderText = selectedOrderText,
                isSingleOrder = isSingleOrder,
                shouldShowProductUnavailableBanner = shouldShowProductUnavailableBanner,
                shouldShowNoProductsAvailableBanner = shouldShowNoProductsAvailableBanner,
                shouldShowPricesAndAvailabilityText = shouldShowPricesAndAvailabilityText,
                unavailableProductItems = unavailableProductsView.unavailableProductViewContents,
                unavailableProductItemsQuantity = unavailableProductsView.unavailableProductQuantity,
                orders = ordersData,
                orderButtonState = if (shouldShowNoProductsAvailableBanner) {
                    // The button is blocked exactly when the no-products banner shows.
                    OrderAction.UNABLE_TO_ADD
                } else {
                    OrderAction.ADD_TO_ORDER
                },
            ),
        )
    }

    /**
     * Copies every other field; when there are no orders or selectingOrderId matches none,
     * selectOrder yields null or the same data, so the orders stay as they were.
     */
    fun toUpdateLoadingState(
        data: BulkQuickAddSummaryViewData,
        selectingOrderId: String,
    ) = SummaryViewState.UpdateLoading(
        data = data.copy(
            orders = summaryHelper.selectOrder(data.orders, selectingOrderId)
                ?: data.orders,
        ),
    )

    /**
     * Lists only cart products with a quantity above 0 that also have a basket detail.
     */
    fun toFailureState(
        detailedError: BulkQuickCartUIModel,
        basketDetails: List<BulkQuickAddBasketProductDetail>,
    ): BulkQuickAddFailureViewState {
        return BulkQuickAddFailureViewState(
            products = basketDetails.buildProductViews(
                quickAddProductUIDetails = detailedError.bulkQuickAddCartUIDetails.products,
            ),
        )
    }

    /**
     * Price text is empty when the cart has no total price; slot text is the order's slot range.
     */
    fun toConfirmationState(
        response: BulkQuickCartUIModel,
        basketDetails: List<BulkQuickAddBasketProductDetail>,
        deliveryMethod: DeliveryMethod?
    ): BulkQuickAddConfirmationViewState {
        return BulkQuickAddConfirmationViewState(
            products = basketDetails.buildProductViews(
                quickAddProductUIDetails = response.bulkQuickAddCartUIDetails.products,
            ),
            slotText = summaryHelper.formatDateRange(
                slotStartTime = response.order.slotStartTime,
                slotEndTime = response.order.slotEndTime,
            ),
            priceText = response.bulkQuickAddCartUIDetails.cartTotalPrice?.let { formatPrice(price = it) }.orEmpty(),
            deliveryMethod = deliveryMethod,
        )
    }

    /**
     * isLoading defaults to false; both texts are fixed resource strings.
     */
    fun billingAddressMissing(isLoading: Boolean = false): SummaryViewState.BillingAddressMissing {
        return SummaryViewState.BillingAddressMissing(
            errorMessage = Objects.requireNonNull(resources.getString(R.string.BASKET_QUICK_ADD_MISSING_BILLING_ADDRESS_TITLE)),
            errorDescription = Objects.requireNonNull(resources.getString(R.string.BASKET_QUICK_ADD_MISSING_BILLING_ADDRESS_DESCRIPTION)),
            isLoading = isLoading
        )
    }

    /**
     * Returns the generic title and message for any throwable, with retryEnabled left at its
     * default of false.
     */
    fun toErrorState(
        e: Throwable
    ): SummaryViewState.Error {
        return SummaryViewState.Error(
            errorMessage = Objects.requireNonNull(
                resources.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_TITLE)
            ),
            errorDescription = resources.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_MESSAGE)
        )
    }

    private fun List<BulkQuickAddProductUIDetails>.buildUnavailableProducts(
        basketDetails: List<BulkQuickAddBasketProductDetail>,
    ): UnavailableProductViewContentsWithQuantity {
        // Each row is labelled with the quantity of the unsuccessful change but counted with the
        // basket detail's itemQuantity. Example: a change of 2 against a detail with itemQuantity
        // 3 gives a label built from 2 and adds 3 to the total; a product with no matching detail
        // gives no row.
        val unavailableProductViewContents = this
            .mapNotNull { product -> product.unsuccessfulChange?.let { product to it.quantity } }
            .flatMap { (product, productUpdateCount) ->
                basketDetails.filter { it.productId == product.productId }.map { details ->
                    ProductItem(
                        title = formatQuantityLabel(productUpdateCount, details.description),
                        imageUrl = getImageUrl(details.imageIds),
                    ) to details.itemQuantity
                }
            }
        // Rows and total come from the same pairs, so the total covers exactly the listed rows.
        return UnavailableProductViewContentsWithQuantity(
            unavailableProductViewContents = unavailableProductViewContents.map { (productViewContent, _) -> productViewContent },
            unavailableProductQuantity = unavailableProductViewContents.sumOf { (_, itemQuantity) -> itemQuantity }
        )
    }

    private fun formatPrice(price: Money) = moneyFormatter.formatMoneyAsDecimal(price)

    /**
     * Empty string when mapFirst returns null.
     */
    private fun getImageUrl(imageIds: List<String?>) = NetworkUtils.mapFirst(
        imageIds,
        imageLoader,
        resources.getDimensionPixelSize(R.dimen.product_view_image_size),
    ).orEmpty()

    private fun List<BulkQuickAddBasketProductDetail>.buildProductViews(
        quickAddProductUIDetails: List<BulkQuickAddProductUIDetails>
    ): List<ProductItem> {
        // If several details share a productId, the last one in the list wins.
        val productsByProductId = associateBy { it.productId }
        // Rows follow the order of the cart products, not of the basket details.
        return quickAddProductUIDetails
            .filter { it.productQuantity > 0 }
            .mapNotNull { productUpdate ->
                productsByProductId[productUpdate.productId]
                    ?.let { basketDetails ->
                        val quantity =
                            formatQuantityLabel(productUpdate.productQuantity, basketDetails.description)
                        ProductItem(
                            title = quantity,
                            imageUrl = getImageUrl(basketDetails.imageIds),
                        )
                    }
            }
    }

    private fun formatTimeRange(order: OrderUIModel?) = order?.let {
        summaryHelper.formatDateRange(
            slotStartTime = order.slotStartTime,
            slotEndTime = order.slotEndTime,
        )
    }.orEmpty()

    /**
     * The format string receives the quantity first and the name second.
     */
    private fun formatQuantityLabel(
        quantity: Int,
        name: String,
    ) = resources.getString(R.string.BASKET_QUICK_ADD_BULK_SUMMARY_PRODUCT_QUANTITY_LABEL, quantity, name)
}
