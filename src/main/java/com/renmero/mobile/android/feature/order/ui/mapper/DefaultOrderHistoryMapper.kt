/*
 * Turns order-history results into order card UI states and builds the localized delivery label
 * that each card shows. Results arrive through mapToLoadingState, mapToContentState,
 * mapToOrderCard and mapToOrderSection. Upcoming orders go to an item mapper that receives
 * buildLabel and getOrderEditUntil as callbacks, while delivered and scratched orders are labelled
 * here through resolveOrderLabel. buildDeliveryLabel formats the time window and price, then picks
 * one string-resource template. Most templates are filled twice, once with prefixed text and once
 * with the prefix stripped, and the factory pairs the two results.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.content.Context
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.DeliveryChecks
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.unwrap as withoutPrefix
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistory
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryUiMapper
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingMode
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode
import com.renmero.mobile.android.lib.slot.datetime.DisplayTypeMapper
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import javax.inject.Inject

internal class DefaultOrderHistoryMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val priceFormatter: PriceFormatter,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val slotTimeFormatter: SlotTimeFormatter,
    private val charSequenceFactory: PrefixedCharSequence.CharSequenceFactory,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val orderTrackingConfigFactory: OrderTrackingConfigFactory,
    private val deliveryTimeDisplayResolver: DeliveryTimeDisplayResolver,
    orderItemMapperFactory: OrderItemMapper.Factory,
) : OrderHistoryUiMapper {

    /**
     * The item mapper is built once, at construction, with this class's buildLabel and
     * getOrderEditUntil as function references. Upcoming-order cards therefore share the label
     * formatting defined below.
     */
    private val orderItemMapper = orderItemMapperFactory.create(::buildLabel, ::getOrderEditUntil)

    /**
     * Produces a state only for a success that carries an OrderHistory with at least two upcoming
     * orders. A failure, other data, or zero or one upcoming order yields null. For example, three
     * upcoming orders give their three ids and upcomingOrdersCount = 3.
     */
    override fun mapToLoadingState(result: Result<*, *>): OrderCardState.UpcomingMultiple? {
        return ((result as? Result.Success)
            ?.data as? OrderHistory)
            ?.upcomingOrders
            ?.takeIf { it.size > 1 }
            ?.map { it.orderId }
            ?.let { OrderCardState.UpcomingMultiple(it, upcomingOrdersCount = it.size) }
    }

    override fun mapToContentState(result: Result<*, *>, includeTax: Boolean): OrderCardState.OrderCardStatus? {
        // A failure always maps to Error. Any Result that is neither Failure nor Success maps to
        // null.
        return when (result) {
            is Result.Failure -> OrderCardState.OrderCardStatus.Error
            is Result.Success -> {
                // This cast assumes the success data is an OrderHistory, whereas mapToLoadingState
                // checks the type first.
                val data = (result as Result.Success).data as OrderHistory
                val scratchedOrder = data.scratchedOrder
                val deliveredOrder = data.deliveredOrder
                val upcomingOrder = data.upcomingOrders.firstOrNull()
                // Priority order: the first upcoming order wins, then a delivered order, then a
                // scratched one. Null is returned when all three are absent. Only delivered orders
                // are labelled with isPast = true.
                when {
                    upcomingOrder != null -> orderItemMapper.mapDetails(upcomingOrder, includeTax)
                    deliveredOrder != null -> OrderCardState.OrderCardStatus.Delivered(
                        orderReference = deliveredOrder.orderId,
                        description = resolveOrderLabel(deliveredOrder, includeTax, isPast = true),
                        externalCollectionPointId = deliveredOrder.deliverySlot?.externalAddress?.externalCollectionPointId,
                    )
                    scratchedOrder != null -> OrderCardState.OrderCardStatus.Scratched(
                        orderReference = scratchedOrder.orderId,
                        description = resolveOrderLabel(scratchedOrder, includeTax, isPast = false),
                        externalCollectionPointId = scratchedOrder.deliverySlot?.externalAddress?.externalCollectionPointId,
                    )
                    else -> null
                }
            }
            else -> null
        }
    }

    override fun mapToOrderCard(
        orderId: String,
        date: ZonedDateTime,
        externalCollectionPointId: String?,
    ): OrderCardState.BeingEdited {
        // The card description is the same relative "edit until" text that getOrderEditUntil
        // produces, formatted from the given date.
        val formattedValue = formatRelativeTime(date)
        return OrderCardState.BeingEdited(
            orderReference = orderId,
            latestUpdateTime = date,
            cardDescription = formattedValue,
            externalCollectionPointId = externalCollectionPointId,
        )
    }

    /**
     * Adapter handed to the item mapper, so labels for upcoming orders always use non-past date
     * formatting.
     */
    private fun buildLabel(price: TaxationMoney, includeTax: Boolean, deliverySlot: DeliverySlot?, trackingMode: TrackingMode): CharSequence =
        buildDeliveryLabel(price, includeTax, deliverySlot, trackingMode, isPast = false)

    override fun mapToOrderSection(details: OrderDetails, includeTax: Boolean): OrderCardState.OrderCardStatus.UpcomingSingle {
        return orderItemMapper.mapSummary(details, includeTax)
    }

    private fun buildDeliveryLabel(
        price: TaxationMoney,
        includeTax: Boolean,
        deliverySlot: DeliverySlot?,
        trackingMode: TrackingMode,
        isPast: Boolean,
    ): CharSequence {
        val address = deliverySlot?.address?.addressName
        val timeWindow = deliverySlot?.timeWindow

        // When the generic delivery card flag is on, times are always shown as exact, whatever the
        // carrier.
        val isGenericDeliveryCardEnabled = isFeatureEnabledUseCase.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)
        val carrierInfo = deliverySlot?.carrierInfo
        // The time is estimated only when the flag is off and SlotUtils reports the carrier as not
        // grid. A null carrierInfo is passed through as is.
        val isApproximateGridTime = !isGenericDeliveryCardEnabled && SlotUtils.isNotGrid(carrierInfo)

        // deliveryTime stays null when there is no slot or the slot has no time window. That null
        // steers the label choice further down.
        val deliveryTime = if (timeWindow != null) {
            val type = if (isApproximateGridTime) {
                SlotDisplayType.Estimated(
                    DisplayTypeMapper.toSlotDisplayType(carrierInfo?.slotTimesDisplayType),
                )
            } else {
                // Exact times use the Past format mode only for delivered orders.
                SlotDisplayType.Exact(if (isPast) DateFormatMode.Past else DateFormatMode.None)
            }
            slotTimeFormatter.formatSlotDisplay(
                SlotDateTimeOption.Standard(
                    timeWindow = timeWindow,
                    presentation = type,
                ),
            )
        } else {
            null
        }

        // May be empty. Emptiness decides whether anything is appended to the plain price.
        val prefixedPrice = priceFormatter.formatIfDiscounted(price.money, price.taxation)

        val priceString = moneyFormatter.formatMoneyAsDecimal(price.money)
        // The extra text is appended only when tax is included and the formatter returned
        // something. A PrefixedCharSequence yields a pair: the full text with the prefix, and the
        // price followed by only its suffix. Any other non-empty result is appended as plain text.
        val priceWithSuffix =
            if (includeTax && prefixedPrice.isNotEmpty()) {
                when (prefixedPrice) {
                    is PrefixedCharSequence -> {
                        charSequenceFactory.create(
                            "$priceString ${prefixedPrice}",
                            "$priceString ${prefixedPrice.suffix}",
                        )
                    }
                    else -> "$priceString $prefixedPrice"
                }
            } else {
                priceString
            }

        // The branches are checked in order. An on-demand home delivery in TIMELESS mode is
        // handled first and ignores deliveryTime. Otherwise: no time gives the address or price
        // label; a time without an address gives time plus price; an on-demand delivery with an
        // address shows its end time; anything else gets the three-part label.
        return if (deliverySlot != null && DeliveryChecks.isHomeDeliveryOnDemand(deliverySlot) && trackingMode == TrackingMode.TIMELESS) {
            if (address == null) {
                buildTwoPartLabel(
                    first = context.getString(ResourceIds.deliveryTimePlaceholder),
                    priceString = priceWithSuffix,
                )
            } else {
                buildAddressLabel(
                    address,
                    priceWithSuffix,
                )
            }
        } else if (deliveryTime == null) {
            buildDefaultLabel(address, priceWithSuffix)
        } else if (address == null) {
            buildTwoPartLabel(deliveryTime, priceWithSuffix)
        } else if (deliverySlot != null && DeliveryChecks.isHomeDeliveryOnDemand(deliverySlot)) {
            // deliveryTime is non-null here, so the time window exists. If its endTimeAlias is
            // null, requireNotNull throws IllegalArgumentException.
            val endTime = requireNotNull(deliverySlot.timeWindow?.endTimeAlias)
            buildTimeLabel(endTime, address, priceWithSuffix)
        } else {
            buildThreePartLabel(deliveryTime, address, priceWithSuffix)
        }
    }

    /**
     * Without an address the price is returned unchanged, keeping any pair built above. With an
     * address, both template variants are produced.
     */
    private fun buildDefaultLabel(
        address: String?,
        priceString: CharSequence,
    ): CharSequence {
        return if (address == null) {
            priceString
        } else {
            val labelWithTax = context.getString(ResourceIds.addressPriceLabel, address, priceString)
            // The second variant passes the price with its prefix stripped, so the paired label
            // has a prefix-free form.
            val labelWithoutTax = context.getString(ResourceIds.addressPriceLabel, address, priceString.withoutPrefix())
            charSequenceFactory.create(labelWithTax, labelWithoutTax)
        }
    }

    private fun buildTwoPartLabel(
        first: CharSequence,
        priceString: CharSequence,
    ): CharSequence {
        // Both the time and the price are stripped for the second variant, because either one may
        // carry a prefix.
        val labelWithTax = context.getString(ResourceIds.timePriceLabel, first, priceString)
        val labelWithoutTax = context.getString(ResourceIds.timePriceLabel, first.withoutPrefix(), priceString.withoutPrefix())
        return charSequenceFactory.create(labelWithTax, labelWithoutTax)
    }

    private fun buildAddressLabel(
        address: String,
        priceString: CharSequence,
    ): CharSequence {
        val labelWithTax = context.getString(ResourceIds.onDemandAddressLabel, address, priceString)
        val labelWithoutTax = context.getString(ResourceIds.onDemandAddressLabel, address, priceString.withoutPrefix())
        // If either filled template is blank, the label falls back to the three-part template with
        // the placeholder time. The unstripped price is passed, and it is stripped inside that
        // call.
        val shouldUseTest = labelWithTax.isBlank() || labelWithoutTax.isBlank()

        return if (shouldUseTest) {
            buildThreePartLabel(context.getString(ResourceIds.deliveryTimePlaceholder), address, priceString)
        } else {
            charSequenceFactory.create(labelWithTax, labelWithoutTax)
        }
    }

    /**
     * Unlike the other builders, this returns a single String with no prefix-free variant. The
     * time is shown with formatDate rather than the slot formatter.
     */
    private fun buildTimeLabel(time: ZonedDateTime, address: String, priceString: CharSequence): String {
        return context.getString(
            ResourceIds.onDemandTimeAddressLabel,
            dateTimeFormatter.formatDate(time),
            address,
            priceString,
        )
    }

    private fun buildThreePartLabel(
        deliveryTime: CharSequence,
        address: String,
        priceString: CharSequence,
    ): CharSequence {
        // The address is never stripped; only the time and price differ between the two variants.
        val labelWithTax = context.getString(
            ResourceIds.timeAddressPriceLabel,
            deliveryTime,
            address,
            priceString,
        )
        val labelWithoutTax = context.getString(
            ResourceIds.timeAddressPriceLabel,
            deliveryTime.withoutPrefix(),
            address,
            priceString.withoutPrefix(),
        )
        return charSequenceFactory.create(labelWithTax, labelWithoutTax)
    }

    /**
     * Returns text only when includeTax is exactly true and a time is given. A null includeTax
     * counts as false.
     */
    internal fun getOrderEditUntil(orderEditUntil: ZonedDateTime?, includeTax: Boolean?): String? {
        return if (includeTax == true && orderEditUntil != null) {
            formatRelativeTime(orderEditUntil)
        } else {
            null
        }
    }

    private fun formatRelativeTime(orderEditUntil: ZonedDateTime): String {
        // The result is a short, future-relative time that follows the device's relative-time
        // setting. It is then inserted into the edit-until template.
        val editUntilFormatted = dateTimeFormatter.formatDateTime(
            orderEditUntil,
            DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
            DateTimeFormatter2.TimeMode.RELATIVE,
            DateTimeFormatter2.RelativeOption.DEVICE,
        )
        return context.getString(ResourceIds.editUntilLabel, editUntilFormatted)
    }

    /**
     * Delivered and scratched orders take their price from the order's total value and their slot
     * from the order itself.
     */
    private fun buildOrderLabel(order: PlacedOrder, includeTax: Boolean, trackingMode: TrackingMode, isPast: Boolean): CharSequence {
        return buildDeliveryLabel(
            price = order.totalValue,
            includeTax = includeTax,
            deliverySlot = order.deliverySlot,
            trackingMode = trackingMode,
            isPast = isPast,
        )
    }

    private fun resolveOrderLabel(order: PlacedOrder, includeTax: Boolean, isPast: Boolean): CharSequence {
        // The tracking config is created anew on every call and combined with the order's delivery
        // and order tracking. The resulting mode decides whether the timeless on-demand branch
        // applies.
        val config = orderTrackingConfigFactory.createConfig()
        val trackingMode = deliveryTimeDisplayResolver.resolveTimeDisplay(
            order.deliveryTracking,
            order.orderTracking,
            config,
        )
        return buildOrderLabel(order, includeTax, trackingMode, isPast)
    }
}
