/*
 * Turns a completed checkout result and feature flags into display strings and UI models for order
 * confirmation. The methods share no mutable state beyond the injected resources and formatters,
 * so they can be called in any order. Most return null when their flag is off or the needed data
 * is absent. Delivery details are delegated to the shared delivery-details mapper, and loyalty
 * amounts to the WAON points factory through a formatter reference.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import android.content.res.Resources
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryDetails
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsPresentationMapper
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter
import com.renmero.mobile.android.core.util.time.isValid
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.order.ui.model.WaonPoints

class OrderConfirmationPresentationMapper(
    private val resources: Resources,
    private val dateAndTimeFormatter: DateAndTimePresentationFormatter,
    private val loyaltyFormatter: LoyaltyAmountFormatter,
    private val deliveryDetailsPresentationMapper: DeliveryDetailsPresentationMapper,
) {

    /**
     * Returns null when the flag is off or no item has a positive quantity; otherwise formats the
     * largest single-item quantity, e.g. quantities 1, 4, 2 give 4.
     */
    fun getItemsLeftText(
        items: List<ProductItem>,
        isItemsLeftEnabled: Boolean,
    ): String? = when {
        isItemsLeftEnabled -> {
            val maxQuantity = getMaxProductQuantity(items)
            if (maxQuantity > 0) resources.getString(R.string.b, maxQuantity) else null
        }
        else -> null
    }

    /**
     * An empty list falls back to 0 through the elvis operator, which getItemsLeftText turns into
     * null.
     */
    fun getMaxProductQuantity(items: List<ProductItem>): Int = items.maxOfOrNull { it.quantity } ?: 0

    fun getCustomerCollectionText(
        isEditable: Boolean,
        deliveryDetails: CheckedOutDeliveryDetails?,
    ): String? = when {
        // Applies only to non-editable orders that have delivery details; the early returns below
        // exit the whole function with null.
        !isEditable && deliveryDetails != null -> {
            val slotType = deliveryDetails.slotType
            val deliveryMethod = deliveryDetails.deliveryMethod

            // Only on-demand slots and standard slots with a valid time window qualify
            when (slotType) {
                SlotType.ON_DEMAND -> Unit
                SlotType.STANDARD -> {
                    val timeWindow = deliveryDetails.timeWindow
                    // A standard slot qualifies only if its time window is present and passes
                    // isValid.
                    if (timeWindow == null || !timeWindow.isValid) {
                        return null
                    }
                    Unit
                }
                else -> return null
            }

            // Once the slot checks pass, only customer collection yields text, so an on-demand
            // slot with any other method still gives null.
            when (deliveryMethod) {
                DeliveryMethod.CUSTOMER_COLLECTION -> resources.getString(R.string.q)
                else -> null
            }
        }

        else -> null
    }

    fun mapDeliveryDetails(
        checkoutResult: CheckoutResult.Complete,
        deliveryDetailsEnabled: Boolean,
    ): DeliveryDetailsUiModel? = when {
        // Null when the flag is off or the result carries no delivery details.
        deliveryDetailsEnabled -> {
            val deliveryDetails = checkoutResult.deliveryDetails
            deliveryDetails?.let { deliveryDetailsPresentationMapper.toCheckedOutUiModel(it) }
        }
        else -> null
    }

    fun formatFutureTime(checkoutResult: CheckoutResult.Complete): String? {
        val dateTime = checkoutResult.dateTime
        return when {
            // Formats only for editable orders with a date, as a short relative future date in the
            // device time zone.
            checkoutResult.isEditable && dateTime != null -> {
                dateAndTimeFormatter.format(
                    dateTime = dateTime,
                    dateFormat = DateAndTimePresentationFormatter.DateFormat.FUTURE_SHORT,
                    humanDisplay = DateAndTimePresentationFormatter.HumanDisplay.RELATIVE,
                    timezone = DateAndTimePresentationFormatter.UseTimezone.DEVICE
                )
            }
            else -> null
        }
    }

    /**
     * The flag is passed into the factory as visibility rather than skipping the call, so a
     * WaonPoints value is built whether the flag is on or off.
     */
    fun mapWaonPoints(
        checkoutResult: CheckoutResult.Complete,
        isWaonPointsEnabled: Boolean,
    ) = WaonPoints.create(
        waonPointsAmount = checkoutResult.waonPointsInfo.amount,
        waonPoints = checkoutResult.waonPoints,
        formatRedeemedLoyalty = loyaltyFormatter::formatRedeemedLoyalty,
        isWaonPointsVisible = isWaonPointsEnabled
    )

    fun isOrderEditable(checkoutResult: CheckoutResult.Complete) = checkoutResult.isEditable
}
