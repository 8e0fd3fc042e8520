/*
 * Builds the orders view state from recent-order data. It picks one summary card and formats
 * subtitles, prices and edit deadlines for both the visible text and a spoken variant. mapRecent
 * chooses the card by priority. A single upcoming order is handed to a SingleUpcomingOrderMapper,
 * which is built with references to this class's own subtitle and edit-until formatters, so all
 * cards share one formatting path. Subtitles combine an optional time range, an optional address
 * name and the price, with tax text added when requested. Each piece's pronunciation is carried
 * into an AlternatePronunciationString.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.content.Context
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.TaxPresentationFormatter
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.pronouncedOrSelf
import com.renmero.mobile.android.feature.order.R
import com.renmero.mobile.android.feature.order.ui.model.OrdersViewState
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.lib.order.domain.model.RecentOrders
import com.renmero.mobile.android.lib.slot.mapper.NextAvailableSlotPresentationMapper
import dagger.Reusable
import org.joda.time.DateTime

@Reusable
internal class OrdersViewStateMapper(
    private val context: Context,
    private val nextAvailableSlotPresentationMapper: NextAvailableSlotPresentationMapper,
    private val moneyPresentationFormatter: MoneyPresentationFormatter,
    private val taxPresentationFormatter: TaxPresentationFormatter,
    private val dateAndTimePresentationFormatter: DateTimeFormatter2,
    private val alternatePronunciationStringFactory: AlternatePronunciationString.Factory,
    singleUpcomingOrderMapperFactory: SingleUpcomingOrderMapper.Factory
) {
    /**
     * The edit state keeps the raw update time next to its formatted "edit until" label.
     */
    fun createBeingEdited(orderId: OrderReference, latestUpdateTime: DateTime) = OrdersViewState.BeingEdited(
        orderId = orderId,
        latestUpdateTime = latestUpdateTime,
        latestUpdateTimeFormatted = latestUpdateTime.formatEditUntil()
    )

    /**
     * Only a successful resource produces a card; Error gives the Error state, and any other
     * resource state gives null.
     */
    fun mapRecent(recentOrders: Resource<RecentOrders>, shouldDisplayTaxInfo: Boolean): OrdersViewState.Recent? =
        when (recentOrders) {
            is Resource.Success -> {
                val lastScratchedOrder = recentOrders.data.lastScratchedOrder
                val lastDeliveredOrder = recentOrders.data.lastDeliveredOrder
                val upcomingOrders = recentOrders.data.upcomingOrders
                // Upcoming orders win over a scratched order, which wins over a delivered one. For
                // example, no upcoming orders with both a scratched and a delivered order gives
                // Scratched; three upcoming orders give UpcomingMultiple with three creation times
                // and a count of 3.
                when {
                    upcomingOrders.size == 1 ->
                        upcomingSingleOrderMapper.map(upcomingOrders.first(), shouldDisplayTaxInfo)
                    upcomingOrders.size > 1 ->
                        OrdersViewState.Recent.UpcomingMultiple(upcomingOrders.map { it.creationTime }, upcomingOrders.size)
                    lastScratchedOrder != null ->
                        OrdersViewState.Recent.Scratched(
                            date = lastScratchedOrder.creationTime,
                            formattedSubtitle = getRecentOrderSubtitle(lastScratchedOrder, shouldDisplayTaxInfo)
                        )
                    lastDeliveredOrder != null ->
                        OrdersViewState.Recent.Delivered(
                            date = lastDeliveredOrder.creationTime,
                            formattedSubtitle = getRecentOrderSubtitle(lastDeliveredOrder, shouldDisplayTaxInfo)
                        )
                    else -> null
                }
            }
            is Resource.Error -> OrdersViewState.Recent.Error
            else -> null
        }

    /**
     * The single-order mapper receives function references bound to this instance, so its subtitle
     * and edit-until text match the other cards.
     */
    private val upcomingSingleOrderMapper = singleUpcomingOrderMapperFactory.create(
        this::getRecentOrderSubtitle,
        this::getUpcomingOrderEditUntil
    )

    /**
     * How the subtitle is chosen: with no time range it uses the address name and price, or the
     * price alone if the name is also null; with a range but no name it uses range and price;
     * otherwise it combines all three.
     */
    internal fun getRecentOrderSubtitle(order: PlacedOrder, shouldDisplayTaxInfo: Boolean): CharSequence {
        val nextSlot = nextAvailableSlotPresentationMapper.formatTimeRange(order.slot, order.timeZone)
        val slotHint = order.address?.name

        val price = moneyPresentationFormatter.format(order.total.amount)
        val priceWithTax = taxPresentationFormatter.formatTaxInfo(order.total.amount, order.total.currency)
        // Tax text is appended only when requested and non-empty; otherwise the subtitle shows the
        // bare formatted price.
        val alternatePriceWithTax = if (shouldDisplayTaxInfo && priceWithTax.isNotEmpty()) {
            // The spoken form uses the tax text's own pronunciation
            if (priceWithTax is AlternatePronunciationString) {
            alternatePronunciationStringFactory.create(
                "$price $priceWithTax",
                "$price ${priceWithTax.pronounced}"
                )
            } else {
                "$price $priceWithTax"
            }
        } else price

        return when {
            nextSlot == null -> composeNamedPriceSubtitle(slotHint, alternatePriceWithTax)
            slotHint == null -> composeTimeSlotSubtitle(nextSlot, alternatePriceWithTax)
            else -> composeNamedTimeSlotSubtitle(nextSlot, slotHint, alternatePriceWithTax)
        }
    }

    /**
     * A null name returns the price unchanged, keeping any pronunciation it already carries.
     */
    private fun composeNamedPriceSubtitle(name: String?, price: CharSequence): CharSequence =
        if (name == null) {
            price
        } else {
            // The name is used as-is in both forms; only the price is given a spoken variant.
            alternatePronunciationStringFactory.create(
                displayable = context.getString(R.string.lib_order_recentOrderSubtitleNamedSlot, name, price),
                spoken = context.getString(R.string.lib_order_recentOrderSubtitleNamedSlot, name, price.pronouncedOrSelf())
            )
        }

    /**
     * Both the time range and the price go through pronouncedOrSelf for the spoken form, so either
     * may carry its own pronunciation.
     */
    private fun composeTimeSlotSubtitle(timeInterval: CharSequence, price: CharSequence): CharSequence =
        alternatePronunciationStringFactory.create(
            displayable = context.getString(R.string.lib_order_recentOrderSubtitleTimeSlot, timeInterval, price),
            spoken = context.getString(
                R.string.lib_order_recentOrderSubtitleTimeSlot,
                timeInterval.pronouncedOrSelf(),
                price.pronouncedOrSelf()
            )
        )

    private fun composeNamedTimeSlotSubtitle(timeInterval: CharSequence, name: String, price: CharSequence): CharSequence =
        alternatePronunciationStringFactory.create(
            displayable = context.getString(R.string.lib_order_recentOrderSubtitleNamedTimeSlot, timeInterval, name, price),
            spoken = context.getString(
                R.string.lib_order_recentOrderSubtitleNamedTimeSlot,
                timeInterval.pronouncedOrSelf(),
                name,
                price.pronouncedOrSelf()
            )
        )

    /**
     * Returns null when there is no deadline or the order cannot be edited, even if a deadline
     * exists.
     */
    internal fun getUpcomingOrderEditUntil(order: PlacedOrder): String? =
        order.editUntil?.takeIf { order.canBeEdited }?.formatEditUntil()

    /**
     * Formats as a short future date relative to the device time, then inserts it into the "edit
     * until" string resource.
     */
    private fun DateTime.formatEditUntil(): String =
        dateAndTimePresentationFormatter.formatDate(
            this,
            DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
            DateTimeFormatter2.TimeMode.RELATIVE,
            DateTimeFormatter2.RelativeOption.DEVICE
        )
            .let {
                context.getString(R.string.lib_order_upcomingOrderEditUntil, it)
            }
}
