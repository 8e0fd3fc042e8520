/*
 * Sealed set of one-shot events for the basket screen, each type naming one action such as opening
 * an order, showing a dialog or bottom sheet, or launching a URI. Subtypes that need data carry it
 * as fields, and the rest are data objects with no state. A receiver can match on the sealed type
 * exhaustively, so adding a subtype makes every exhaustive `when` over it fail to compile until it
 * handles the new case.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.net.Uri
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import java.util.UUID

sealed class BasketEvent {

    data class OrderDetailsEvent(
        val orderId: String
    ) : BasketEvent()

    data class ShowSmallOrderChargeBottomSheet(
        val state: SmallOrderChargeBottomSheetState
    ) : BasketEvent()

    /**
     * The extra parameters travel beside the URI as a separate string map rather than being
     * encoded into it.
     */
    data class LaunchUri(
        val uri: Uri,
        val extraParameters: Map<String, String>
    ) : BasketEvent()

    data class FailedPaymentsWarningEvent(val failedRef: List<String>) : BasketEvent()

    data object OrdersEvent : BasketEvent()

    data object ShowEmptyBasketDialog : BasketEvent()

    data object ShowInstantShopDialog : BasketEvent()

    data object ShowInvalidSlotDialog : BasketEvent()

    data class AgeVerificationRequired(val origin: AlertType) : BasketEvent()

    data class BookSlotEvent(val isCheckingOut: Boolean) : BasketEvent()

    data object ChangeSlotEvent : BasketEvent()

    data object BrowseEvent : BasketEvent()

    data object CancelOrderFailedEvent : BasketEvent()

    data object CheckoutSummaryEvent : BasketEvent()

    /**
     * A null sourceEventId is allowed, so the walk can start with a source but no linked event.
     */
    data class CheckoutWalkEvent(
        val source: PageViewEvent.Source,
        val sourceEventId: UUID?
    ) : BasketEvent()

    data class ShowBulkQuickAddBottomSheet(val productDetails: List<Any>) : BasketEvent()

    data object ShowViewModeDisabledDialog : BasketEvent()

    data class UpdateFailedPaymentEvent(val orderRef: String) : BasketEvent()

    data class ShowBannerActionResult(val bannerAction: BannerAction) : BasketEvent()

    data class LaunchWebUrl(val url: String) : BasketEvent()

    /**
     * A plain class rather than a data class, so two instances with equal values are not equal and
     * no copy or value-based toString exists; it carries the same three values as
     * UnavailableItemsDialogFragmentArgs, with items as a List instead of an Array.
     */
    class EditOrderStatusEvent(
        val editOrderStatus: EditOrderStatus,
        val mergedOrderId: String?,
        val items: List<CartUnavailableItem>
    ) : BasketEvent()
}
