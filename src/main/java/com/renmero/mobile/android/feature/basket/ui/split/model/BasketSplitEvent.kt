/*
 * Sealed hierarchy of events in which each subtype carries only the data its handler needs.
 * Payload-free cases are singleton objects and the rest are data classes, so a `when` over
 * BasketSplitEvent can be exhaustive without an else branch.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import java.util.UUID

sealed class BasketSplitEvent {
    /**
     * The index travels with the analytics data, unlike the bottom-sheet variant, which carries a
     * nullable page view id instead.
     */
    data class OpenProductDetails(
        val product: ProductItem,
        val analyticsData: AnalyticsProductListData,
        val index: Int,
    ) : BasketSplitEvent()

    data class OpenProductBottomSheet(
        val product: ProductItem,
        val pageViewId: UUID?,
        val analyticsData: AnalyticsProductListData,
    ) : BasketSplitEvent()

    data class OpenPharmacyLink(
        val pageViewId: UUID?,
    ) : BasketSplitEvent()

    data class OpenSmartShopBottomSheet(val pageViewId: UUID?) : BasketSplitEvent()

    /**
     * Object cases have no state and are compared by identity.
     */
    object OpenOrdersList : BasketSplitEvent()

    data class OpenCOW(
        val source: OldPageViewEvent.Source,
        val sourceEventId: UUID?,
    ) : BasketSplitEvent()

    /**
     * Only fulfillment may be null. The group id, group name, product ids and order reference are
     * always required.
     */
    data class BookSlotEvent(
        val shippingGroup: String,
        val shippingGroupName: String,
        val productIds: List<String>,
        val fulfillment: Fulfillment?,
        val orderId: OrderReference,
    ) : BasketSplitEvent()

    object PopBackStack : BasketSplitEvent()

    /**
     * Receives the full group list rather than a count.
     */
    data class OpenMultipleDeliveriesDialog(val deliveriesGroups: List<BasketSplitGroupUI>) : BasketSplitEvent()

    object OpenBrowseTab : BasketSplitEvent()

    object OpenCheckoutSummary : BasketSplitEvent()

    /**
     * Carries every failed reference at once. UpdateFailedPaymentEvent below carries a single
     * reference and no page view id.
     */
    data class FailedPaymentsWarning(val failedRefs: List<OrderReference>, val pageViewId: UUID?) : BasketSplitEvent()

    data class UpdateFailedPaymentEvent(val failedRef: OrderReference) : BasketSplitEvent()

    /**
     * Data-class equality means two events with the same reference, type and source id are equal.
     */
    data class OpenPromotionDetails(
        val promotionReference: PromotionReference,
        val promotionType: PromotionType,
        val sourceEventId: UUID?,
    ) : BasketSplitEvent()
}
