/*
 * Turns order domain data into the text, icons and banner states that the orders screen shows,
 * reading strings from Android resources and deciding several branches by feature flags.
 * Past-order pages are flattened into a list of sub-headers and order groups, and upcoming orders
 * are mapped item by item. For a single order, the banner is chosen in priority order: an error
 * when payment failed or the order was scratched or cancelled, then a delay or problem alert, then
 * live tracking. Formatting of money, dates and time ranges is delegated to the injected
 * formatters, and tracking text to the tracking mapper.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner.Status
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.core.util.time.isOngoing
import com.renmero.mobile.android.feature.order.R
import com.renmero.mobile.android.feature.order.ui.mapper.OrderTrackingPresentationMapper
import com.renmero.mobile.android.feature.order.ui.model.BannerStatus
import com.renmero.mobile.android.feature.order.ui.orders.OrdersViewState.OrdersState
import com.renmero.mobile.android.lib.order.domain.model.PaginatedPastOrders
import com.renmero.mobile.android.lib.order.domain.model.PastOrder
import com.renmero.mobile.android.lib.order.domain.model.V2Orders
import com.renmero.mobile.android.lib.order.domain.model.toOrderItem
import com.renmero.mobile.android.lib.order.domain.model.toUpcomingOrderItem

internal class OrdersPresentationMapper(
    private val resources: Resources,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val moneyPresentationFormatter: MoneyPresentationFormatter,
    private val dateAndTimePresentationFormatter: DateTimeFormatter2,
    private val orderTrackingPresentationMapper: OrderTrackingPresentationMapper
) {

    /**
     * Returns the formatted total alone when there is no customer name; otherwise it embeds both
     * name and price in a status-dependent template.
     */
    fun getOrderSubtitle(orderItem: OrderItem): String {
        val price = orderItem.totalPrice.run { (moneyPresentationFormatter.format(this)) }
        // FUTURE and PICKED use the upcoming template, and every other status falls to the past
        // template.
        return when (orderItem.status) {
            OrderStatus.FUTURE,
            OrderStatus.PICKED -> if (orderItem.customerName.isNullOrEmpty()) {
                price
            } else {
                resources.getString(R.string.orders_subtitle_upcoming, orderItem.customerName, price)
            }
            else -> {
                if (orderItem.customerName.isNullOrEmpty()) {
                    price
                } else {
                    resources.getString(R.string.orders_subtitle_past, orderItem.customerName, price)
                }
            }
        }
    }

    /**
     * Returns null unless the order has both a slot start and a slot end.
     */
    fun getDisplayTimeRange(orderItem: OrderItem) = getTimeRangeText(orderItem)

    fun getRetentionPeriodText(retentionPeriod: String): String = resources.getString(R.string.orders_retention_period, retentionPeriod)

    /**
     * The first value is the raw order number and the second is the same number wrapped in its
     * localized label.
     */
    fun getOrderNumberPair(orderItem: OrderItem): Pair<String, String> {
        return orderItem.orderNumber to resources.getString(R.string.orders_order_number, orderItem.orderNumber)
    }

    fun formatSubHeaderDate(subHeaderDate: String): String = dateAndTimePresentationFormatter.formatDate(subHeaderDate)

    fun getTaxInfoLabel(): String = resources.getString(R.string.orders_tax_info)

    @DrawableRes
    fun getStatusIcon(orderItem: OrderItem) = when {
        isFailedPaymentsFlagEnabled() && orderItem.isPaymentFailed -> R.drawable.ic_payment_failed
        !orderItem.isScheduled -> 0
        // On-demand orders never check the slot window: collection shows the collect-now icon and
        // any other method shows delivery.
        orderItem.slotType == SlotType.ON_DEMAND -> if (orderItem.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            R.drawable.ic_collection_now
        } else {
            R.drawable.ic_delivery
        }
        orderItem.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION -> {
            val slotStart = orderItem.slotStart
            val slotEnd = orderItem.slotEnd
            // A scheduled collection shows collect-now only while its window is ongoing; a missing
            // start or end counts as not ongoing.
            if (slotStart != null && slotEnd != null && TimeWindow(slotStart, slotEnd).isOngoing()) {
                R.drawable.ic_collection_now
            } else {
                R.drawable.ic_collection
            }
        }
        else -> R.drawable.ic_delivery
    }

    /**
     * True only when both texts have visible content; a null subtitle counts as blank.
     */
    fun isSubtitleAndStatusPresent(subtitleText: String?, statusText: String) = !subtitleText.isNullOrBlank() && statusText.isNotBlank()

    fun mapPastOrder(pastOrderResponse: PaginatedPastOrders?): OrdersState.OrderStatus.PastOrder {
        if (pastOrderResponse != null) {
            return OrdersState.OrderStatus.PastOrder(
                orders = mapSubHeaders(pastOrderResponse.orders),
                pageToken = pastOrderResponse.pageToken,
                retentionPeriod = pastOrderResponse.retentionPeriod,
                taxation = pastOrderResponse.taxation
            )
        }
        // A null response maps to an empty default page rather than failing.
        return OrdersState.OrderStatus.PastOrder()
    }

    fun mapUpcomingOrders(upcomingOrders: List<V2Orders.Order>) = OrdersState.OrderStatus.UpcomingOrder(
        upcomingOrders.map { it.toUpcomingOrderItem() }
    )

    /**
     * Returns an empty string for statuses without an error message, so callers should test
     * isErrorOrder instead of the text.
     */
    fun getOrderStatusMessage(orderItem: OrderItem): String {
        if (isFailedPaymentsFlagEnabled() && orderItem.isPaymentFailed) return resources.getString(R.string.orders_payment_failed)

        return when (orderItem.status) {
            OrderStatus.SCRATCHED -> resources.getString(R.string.orders_status_scratched)
            OrderStatus.CANCELLED -> resources.getString(R.string.orders_status_cancelled)
            else -> ""
        }
    }

    fun isErrorOrder(orderItem: OrderItem): Boolean {
        if (isFailedPaymentsFlagEnabled() && orderItem.isPaymentFailed) return true

        return when (orderItem.status) {
            OrderStatus.SCRATCHED,
            OrderStatus.CANCELLED -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The first matching case decides. An alert order without a delay or date message returns null
     * and does not fall through to tracking.
     */
    fun getBannerStatus(orderItem: OrderItem): BannerStatus? {
        return when {
            isErrorOrder(orderItem) -> BannerStatus(
                title = getOrderStatusMessage(orderItem),
                status = Status.ERROR
            )
            isAlertOrder(orderItem) -> {
                getDeliveryDateMessage(orderItem)?.let {
                    BannerStatus(title = it, status = Status.ALERT, icon = R.drawable.ic_alert)
                }
            }
            shouldShowTracking(orderItem) -> {
                val statusMessage = getTrackingStatusMessage(orderItem)
                val status = getTrackingBannerStatus(orderItem)

                // Exits the whole function, so the banner is dropped unless the tracking mapper
                // supplies both a message and a status.
                if (statusMessage == null || status == null) return null

                BannerStatus(
                    title = statusMessage,
                    status = status
                )
            }
            else -> null
        }
    }

    fun getTrackingBannerStatus(orderItem: OrderItem): Status? {
        return orderTrackingPresentationMapper.mapBannerStatus(orderItem.tracking)
    }

    fun getTrackingStatusMessage(orderItem: OrderItem): String? {
        return orderTrackingPresentationMapper.mapStatusMessage(orderItem.tracking)
    }

    /**
     * Tracking needs the flag, a tracking object and a qualifying state; on the way counts only
     * when a time to delivery is known.
     */
    fun shouldShowTracking(orderItem: OrderItem): Boolean {
        if (!isOrderTrackingEnabled()) {
            return false
        }

        val tracking = orderItem.tracking

        if (tracking == null) {
            return false
        }

        // The when covers every State value without an else, so adding a state to the enum forces
        // a decision here.
        return when (tracking.state) {
            OrderTracking.State.WE_ARE_HERE,
            OrderTracking.State.YOU_ARE_NEXT -> {
                true
            }
            OrderTracking.State.WE_ARE_ON_THE_WAY -> tracking.timeToDelivery != null
            OrderTracking.State.NOT_APPLICABLE -> false
        }
    }

    fun isOrderTrackingEnabled() = isFeatureEnabled.execute(FeatureFlag.ORDER_TRACKING)

    /**
     * Delayed and problem orders both count as alerts, but only delays have their own message in
     * getDeliveryDateMessage.
     */
    fun isAlertOrder(orderItem: OrderItem): Boolean {
        return orderItem.isProblem || orderItem.isDelayed
    }

    /**
     * A delay takes precedence, so a delayed order shows the delayed text even if it has a
     * delivery date.
     */
    fun getDeliveryDateMessage(orderItem: OrderItem): String? {
        return when {
            orderItem.isDelayed -> resources.getString(R.string.orders_delayed)
            orderItem.deliveryDate != null -> {
                // The non-null assertion relies on the check in the branch condition just above,
                // which reads the same property.
                val formattedDeliveryDate = dateAndTimePresentationFormatter.formatDateTime(
                    orderItem.deliveryDate!!,
                    DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                    DateTimeFormatter2.TimeMode.RELATIVE,
                    DateTimeFormatter2.RelativeOption.DEVICE
                )

                resources.getString(R.string.orders_delivery_date, formattedDeliveryDate)
            }
            else -> null
        }
    }

    fun getTimeRangeText(orderItem: OrderItem): CharSequence? {
        val orderItemSlotStart = orderItem.slotStart
        val orderItemSlotEnd = orderItem.slotEnd

        if (orderItemSlotStart == null || orderItemSlotEnd == null) {
            return null
        }

        return dateAndTimePresentationFormatter.formatTimeRange(
            start = orderItemSlotStart,
            end = orderItemSlotEnd
        )
    }

    /**
     * Every map entry adds a SubHeader followed by an Orders block, in the map's iteration order.
     * For example, {d1: [a, b], d2: [c]} becomes [SubHeader(d1), Orders(a, b), SubHeader(d2),
     * Orders(c)]. An empty map gives an empty list, while a date with no orders still adds its
     * header and an empty block.
     */
    fun mapSubHeaders(orders: Map<String, List<PastOrder>>): List<OrdersState.OrderWithSubHeader> {
        val ordersWithSubHeaders = mutableListOf<OrdersState.OrderWithSubHeader>()
        orders.forEach { (date, orders) ->
            ordersWithSubHeaders.add(OrdersState.OrderWithSubHeader.SubHeader(date))
            ordersWithSubHeaders.add(
                OrdersState.OrderWithSubHeader.Orders(
                    orders.map { it.toOrderItem() }
                )
            )
        }

        return ordersWithSubHeaders
    }

    fun isFailedPaymentsFlagEnabled() = isFeatureEnabled.execute(FeatureFlag.FAILED_PAYMENTS_PREVENT_CHECKOUT)

    /**
     * Returns null while the tax notes flag is off or taxation is unknown, so callers can hide the
     * note.
     */
    fun getTaxNote(taxation: Taxation?): String? {
        if (!isFeatureEnabled.execute(FeatureFlag.TAX_NOTES)) {
            return null
        }

        return when (taxation) {
            Taxation.TAX_INCLUDED -> resources.getString(R.string.orders_tax_included)
            Taxation.TAX_EXCLUDED -> resources.getString(R.string.orders_tax_excluded)
            null -> null
        }
    }
}
