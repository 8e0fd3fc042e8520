/*
 * Draws the order details screen as one vertically scrolling column: a row of tab labels, then the
 * body of the tab that screenTab names. On the details tab each section is drawn only when its
 * model is non-null, in a fixed order. Product groups go through ComposedItemRows, which walks the
 * item tree recursively and reports each product click with its position and the source type of
 * its group. Clicks go straight to the caller's listeners, and nothing is kept here but the scroll
 * position.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.feature.orderdetails.composedui.BannerUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.DetailsSourceType
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsHeader
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderAgainTabUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTabUiModel
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * The order details screen body in its plainest form: the tabs, the status header and banner, the delivery or
 * collection card, the order's items (name, quantity and price, by group), the refund card, the order reference and a
 * cancellable order's cancel button; the order-again tab lists the products to add again. The summary with the totals
 * is drawn around it by OrderDetailsSummaryView.
 */
@Suppress("LongParameterList", "UnusedParameter")
@Composable
internal fun orderDetailsTabsComposable(
    tabs: List<OrderDetailsTab>,
    screenTab: OrderDetailsTab,
    orderDetailsHeader: OrderDetailsHeader?,
    banner: BannerUiModel?,
    fragmentUuid: UUID?,
    contentBlockUiModel: ContentBlockUiModel?,
    onTabClickListener: (OrderDetailsTab) -> Unit,
    orderReferenceClickListener: () -> Unit,
    deliveryTabClickListener: (Any?, Boolean) -> Unit,
    clickAndCollectTabClickListener: (Any?, Boolean) -> Unit,
    qrButtonClickListener: () -> Unit,
    cancelOrderClickListener: () -> Unit,
    refundClickListener: () -> Unit,
    refundDetailsClickListener: (RefundDetails) -> Unit,
    onProductClickListener: (String, Int, AnalyticsProductListData, DetailsSourceType) -> Unit,
    deliveryTabExpandAnimationListener: (Any?, Boolean) -> Unit,
    orderDetailsTab: OrderDetailsTabUiModel?,
    orderAgainTabData: OrderAgainTabUiModel?,
    productCardEvents: ProductCardContract,
    productGridBuilder: ProductGridBuilder,
    onContentBlockClickedListener: () -> Unit,
    ingridModuleGridMapper: IngridModuleGridMapper,
    downloadVATReceipt: () -> Unit,
    manageSubstitutionsClickListener: (Any) -> Unit,
    manageSubstitutionsImpressionListener: () -> Unit,
    defaultPadding: Dp,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    choosePreferredSubstituteClickListener: (String) -> Unit,
    substitutionUiModel: SubstitutionCardUiModel,
    proposedSubstitutesViewedListener: () -> Unit,
) {
    // The remembered scroll state keeps its position across recompositions, and because padding
    // comes after verticalScroll it pads the scrolled content rather than the viewport.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(SaltTheme.spacing.m),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s),
    ) {
        // The tab row does not mark the selected tab; a click only reports its tab, and the caller
        // sends the chosen one back as screenTab.
        Row(horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.m)) {
            tabs.forEach { tab -> Text(text = tab.name, modifier = Modifier.clickable { onTabClickListener(tab) }) }
        }
        when (screenTab) {
            OrderDetailsTab.ORDER_DETAILS -> {
                // The header and the banner show only their text, and each one is skipped when
                // null.
                orderDetailsHeader?.let { Text(text = it.title) }
                banner?.let { Text(text = it.text) }
                // Without a details tab model nothing below the header and banner is drawn, not
                // even the order reference.
                orderDetailsTab?.let { tab ->
                    Text(text = tab.orderReference.text, modifier = Modifier.clickable(onClick = orderReferenceClickListener))
                    // The card gets a fixed true and a callback that forwards the delivery model
                    // together with the Boolean the card reports.
                    tab.delivery?.let { delivery ->
                        OrderDeliveryCardKt.OrderDeliveryCard(
                            delivery, true, { expanded: Boolean -> deliveryTabClickListener(delivery, expanded) },
                            androidx.compose.ui.r.of(Modifier), r.of(currentComposer), 0, 0,
                        )
                    }
                    // Click and collect follows the same shape as delivery, with an extra no-op
                    // callback and the QR button listener.
                    tab.clickAndCollect?.let { collection ->
                        OrderClickAndCollectCardKt.clickAndCollectCard(
                            collection, true, { expanded: Boolean -> clickAndCollectTabClickListener(collection, expanded) }, {},
                            qrButtonClickListener, androidx.compose.ui.r.of(Modifier), r.of(currentComposer), 0, 0,
                        )
                    }
                    // listOfNotNull drops absent groups before the at-risk products are appended,
                    // which fixes the order as missing, substituted, delivered, returned, then
                    // each product at risk. Substituted groups and at-risk products carry
                    // configurable source types, and the other three report DETAILED_BOP. With
                    // only delivered products and two at-risk items, for example, three groups are
                    // drawn: the delivered group, then the two at-risk items.
                    tab.groupedProducts?.let { grouped ->
                        // Each group opens its products as GroupedProductsKt does.
                        listOfNotNull(
                            grouped.missingProducts?.to(DetailsSourceType.DETAILED_BOP),
                            grouped.substitutedProducts?.to(DetailsSourceType.CONFIGURABLE_BOP),
                            grouped.deliveredProducts?.to(DetailsSourceType.DETAILED_BOP),
                            grouped.returnedProducts?.to(DetailsSourceType.DETAILED_BOP),
                        ).plus(grouped.productsAtRisk.map { it to DetailsSourceType.CONFIGURABLE_BOP_NO_ACTION })
                            .forEach { (item, source) -> ComposedItemRows(item, source, onProductClickListener) }
                    }
                    // The card gets the negation of isRefundLoading, so that value is false while
                    // the refund loads; a request whose details are null gets no clickable row.
                    tab.refundInfo?.let { refund ->
                        OrderRefundCardKt.orderRefundCard(
                            Modifier, refund, !tab.isRefundLoading, refundClickListener, r.of(currentComposer), 0, 0,
                        )
                        // The refund requests made, each opening its details (as the first commit's refund products grid does).
                        refund.refundRequests?.forEach { request ->
                            request.details?.let { Text(text = request.title, modifier = Modifier.clickable { refundDetailsClickListener(it) }) }
                        }
                    }
                    tab.loyaltyEarningsText?.let { Text(text = it) }
                    // The cancel button appears only for cancellable orders, and its click goes
                    // straight to cancelOrderClickListener with no confirmation step here.
                    if (tab.isOrderCancellable) {
                        OrderDetailsCancelOrderButtonKt.OrderDetailsCancelOrderButton(
                            cancelOrderClickListener, androidx.compose.ui.r.of(Modifier), r.of(currentComposer), 0, 0,
                        )
                    }
                }
            }

            // A null order-again model or product list leaves nothing under the tabs; otherwise
            // each product is plain, unclickable description text.
            OrderDetailsTab.ORDER_AGAIN -> orderAgainTabData?.products?.forEach { product ->
                Text(text = product.description)
            }
        }
    }
}

/** A group's name over its items, each a row of name, quantity and price; a click opens the product as [source]. */
@Composable
private fun ComposedItemRows(
    item: ComposedItem,
    source: DetailsSourceType,
    onProductClickListener: (String, Int, AnalyticsProductListData, DetailsSourceType) -> Unit,
) {
    // The recursion follows the ComposedItem tree, with groups descending and content items
    // becoming rows; the source type picked at the top reaches every level unchanged.
    when (item) {
        is ComposedItem.GroupItem -> {
            // Unnamed groups, such as one built with the default empty name, add no heading but
            // still draw their children.
            if (item.name.isNotEmpty()) Text(text = item.name)
            item.items.forEach { ComposedItemRows(it, source, onProductClickListener) }
        }

        is ComposedItem.ContentItem -> Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // The item's position goes out twice, as the position argument and inside
                // AnalyticsProductListData with a null first field; an item at position 4 reports
                // 4 in both places.
                onProductClickListener(item.product.productId, item.position, AnalyticsProductListData(null, item.position), source)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = item.product.name)
            // The quantity becomes text through a string template, with no unit or formatting.
            Text(text = "${item.product.quantity}")
            // The offered price is shown as the string it already is, with no formatting here.
            Text(text = item.product.price.offered)
        }
    }
}

/** A progress indicator over the screen while the order loads. */
@Composable
internal fun BlockingProgress() {
    // The indicator has no progress value, so it spins, centred in the whole space, for as long as
    // the caller keeps composing it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
