/*
 * Converts the cart's checkout groups and unassigned products into basket split-group UI models.
 * buildSplitGroups turns each checkout group into a Regular group. Each group gets order-item
 * rows, product cards, a formatted total, summary rows, a slot status and checkout data. The
 * result is combined with an out-of-stock group built from the unassigned products.
 * partitionProducts decides whether a group has anything to show, and a group without products is
 * dropped. mapSimpleGroups is a lighter path that yields only names, item rows and quantities.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.partitionSummaryLines
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupUI
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.mapProductCard
import com.renmero.mobile.android.lib.summarywidget.R
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetTotalPrice
import com.renmero.mobile.android.lib.summarywidget.widget.LabelData
import com.renmero.mobile.android.lib.summarywidget.widget.compose.formatAmount
import com.renmero.mobile.core.basket.domain.model.Cart

@StabilityInferred(parameters = 0)
class CheckoutGroupsMapper(
    private val moneyFormatter: MoneyPresentationFormatter,
    private val productUiMapper: ProductUiMapper,
    private val productToOrderItemUiModelMapper: ProductToOrderItemUiModelMapper,
    private val slotPresentationMapper: SlotPresentationMapper,
    private val resources: Resources,
) {
    /**
     * The out-of-stock entry is null when there are no unassigned products, and filterNotNull
     * drops any null entry from the combined list.
     */
    fun buildSplitGroups(
        checkoutGroups: List<Cart.CheckoutGroup>,
        unassignedProducts: List<ProductItem>,
        productUIConfigs: ProductUIConfigs,
    ): List<BasketSplitGroupUI> =
        plusGroup(
            mapCheckoutGroups(checkoutGroups, productUIConfigs),
            mapOutOfStockGroup(unassignedProducts, productUIConfigs),
        ).filterNotNull()

    private fun mapCheckoutGroups(
        checkoutGroups: List<Cart.CheckoutGroup>,
        productUIConfigs: ProductUIConfigs,
    ): List<BasketSplitGroupUI> =
        checkoutGroups.mapNotNull { checkoutGroup ->
            val (items, products) = partitionProducts(checkoutGroup.products, productUIConfigs = productUIConfigs) ?: return@mapNotNull null
            // Only the first part of the pair returned by partitionSummaryLines becomes summary
            // rows.
            val summaryRows = checkoutGroup.orderSummaryLines.partitionSummaryLines(true).first
            val label = checkoutGroup.name
            // The total is formatted from its raw amount. It pairs with a total label that has
            // separate written and pronounced strings.
            val total2 = moneyFormatter.formatPrice(checkoutGroup.total.amount).toString()
            // The slot is null when fulfillment or its slot is missing. It is still passed to
            // formatGroupStatus together with slotStatus.
            val slotModel = checkoutGroup
                .checkoutInfo
                .fulfillment
                ?.slot

            val uiTotal = SummaryWidgetTotalPrice(
                priceText = total2,
                labelText =
                    AlternatePronunciationString(
                        resources.getString(R.string.summary_widget_total),
                        resources.getString(R.string.summary_widget_total_pronounced),
                    ),
                hasPrefix = true,
            )

            // Each summary row pairs label data, never struck through, with the amount that
            // formatAmount gives.
            val summaryItems = summaryRows.map { row ->
                LabelData(
                    mainText = row.title,
                    labelText = row.subtitle,
                    isStriked = false,
                ) to row.formatAmount(moneyFormatter)
            }

            BasketSplitGroupUI.Regular(
                name = label,
                items = items,
                products = products,
                groupAmount = checkoutGroup.products.sumOf { it.quantity.count },
                total = uiTotal,
                summaryItems = summaryItems,
                groupStatus = slotPresentationMapper.formatGroupStatus(slotModel, checkoutGroup.slotStatus),
                checkoutData =
                    CheckoutUiData(
                        orderId = checkoutGroup.orderReference,
                        allowedCheckout = checkoutGroup.checkoutInfo.allowedCheckout,
                        minimumCheckoutThreshold = checkoutGroup.checkoutInfo.minimumCheckoutThreshold,
                        remainingAmountToThreshold = checkoutGroup.checkoutInfo.remainingAmountToThreshold,
                        type = checkoutGroup.type,
                        isCheckingOut = checkoutGroup.isCheckingOut,
                        shippingGroupName = checkoutGroup.name,
                        checkoutProductsIds = checkoutGroup.products.map { it.productId },
                        fulfillment = checkoutGroup.checkoutInfo.fulfillment,
                    ),
            )
        }.toList()

    private fun mapOutOfStockGroup(
        unassignedProducts: List<ProductItem>,
        productUIConfigs: ProductUIConfigs,
    ): BasketSplitGroupUI.OuOfStock? {
        // Returns null exactly when unassignedProducts is empty, since both mapped lists then come
        // out empty.
        val (items, products) = partitionProducts(unassignedProducts, outOfStockItems = true, productUIConfigs) ?: return null
        return BasketSplitGroupUI.OuOfStock(
            name = resources.getString(com.renmero.mobile.feature.basket.R.string.basket_out_of_stock_group_name),
            items = items,
            products = products,
            groupAmount = unassignedProducts.sumOf { it.quantity.count },
        )
    }

    /**
     * Unlike buildSplitGroups, keeps groups with no products and builds no product cards, totals
     * or checkout data.
     */
    fun mapSimpleGroups(checkoutGroups: List<Cart.CheckoutGroup>) =
        checkoutGroups.map { checkoutGroup ->
            BasketSplitGroupSimpleUI(
                name = checkoutGroup.name,
                items = checkoutGroup.products.map { item -> productToOrderItemUiModelMapper.map(item) },
                groupAmount = checkoutGroup.products.sumOf { it.quantity.count },
            )
        }

    // Returns null when either list ends up empty, so the group is not shown.
    private fun partitionProducts(
        products: List<ProductItem>,
        outOfStockItems: Boolean = false,
        productUIConfigs: ProductUIConfigs,
    ) = run {
        val items = products.map { item -> productToOrderItemUiModelMapper.map(item) }
        // In out-of-stock mode the cards are built from asOutOfStock copies, while the order-item
        // rows above use the products unchanged.
        val mappedProducts = (if (outOfStockItems) products.map { p -> p.asOutOfStock() } else products).map { item ->
            productUiMapper.mapProductCard(item, productUIConfigs = productUIConfigs)
        }
        // Both lists map the same products one to one, so they are empty together. takeIf on the
        // run receiver only gates whether the pair is returned.
        takeIf { items.isNotEmpty() && mappedProducts.isNotEmpty() }?.let { items to mappedProducts }
    }
}
