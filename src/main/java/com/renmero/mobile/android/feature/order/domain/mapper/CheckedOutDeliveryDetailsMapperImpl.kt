/*
 * Builds CheckedOutDeliveryDetails from either a PlacedOrder or a checkout DeliveryDto. The two
 * strict paths return null when a time bound or a required address part is missing. The lenient
 * path always returns a value, filling gaps with empty strings or nulls. For the DTO, collection
 * instructions come from the injected CollectionPointDetailsDtoMapper; for a PlacedOrder they are
 * copied directly.
 */
package com.renmero.mobile.android.feature.order.domain.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.CheckoutCompleteDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsDtoMapper
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryDetails
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.order.domain.mapper.CheckedOutDeliveryDetailsMapper
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder

internal class CheckedOutDeliveryDetailsMapperImpl(private val collectionPointDetailsDtoMapper: CollectionPointDetailsDtoMapper) : CheckedOutDeliveryDetailsMapper {
    /**
     * Returns null unless both delivery bounds and the address are present. A missing slot falls
     * back to customer collection and the standard slot type. For example, an order with
     * deliveryFrom set but deliveryTo null maps to null.
     */
    override fun mapFromPlacedOrder(placedOrder: PlacedOrder): CheckedOutDeliveryDetails? {
        val proposedDeliveryFrom = placedOrder.deliveryFrom
        val proposedDeliveryTo = placedOrder.deliveryTo
        val deliveryAddress = placedOrder.deliveryAddress
        if (proposedDeliveryFrom == null || proposedDeliveryTo == null || deliveryAddress == null) return null
        val deliveryDate = TimeWindow(
            from = proposedDeliveryFrom,
            to = proposedDeliveryTo,
        )
        return CheckedOutDeliveryDetails(
            street = deliveryAddress.street,
            name = deliveryAddress.name.orEmpty(),
            town = deliveryAddress.town,
            instructions = placedOrder.collectionInstructions,
            deliveryTime = deliveryDate,
            deliveryMethod = placedOrder.deliverySlot?.deliveryMethod ?: DeliveryMethod.CUSTOMER_COLLECTION,
            slotType = placedOrder.deliverySlot?.slotType ?: SlotType.STANDARD,
        )
    }

    /**
     * Stricter than the placed-order path: the slot type, street and town must also be present.
     * The delivery method is copied without any default.
     */
    override fun mapFromCheckoutDelivery(delivery: CheckoutCompleteDto.DeliveryDto): CheckedOutDeliveryDetails? {
        val proposedDeliveryFrom = delivery.deliveryFrom
        val proposedDeliveryTo = delivery.deliveryTo
        val address = delivery.address
        val street = address?.street
        val town = address?.town
        val slotType = delivery.slotType
        // Street and town come from safe calls, so a null address also makes this path return
        // null.
        if (slotType == null || proposedDeliveryFrom == null || proposedDeliveryTo == null || street == null || town == null) return null
        val deliveryTime = TimeWindow(
            from = proposedDeliveryFrom,
            to = proposedDeliveryTo,
        )
        return CheckedOutDeliveryDetails(
            street = street,
            name = address?.name.orEmpty(),
            town = town,
            instructions = collectionPointDetailsDtoMapper.toCollectionInstructions(delivery.collectionPointDetails),
            deliveryTime = deliveryTime,
            deliveryMethod = delivery.deliveryMethod,
            slotType = slotType,
        )
    }

    /**
     * Never returns null. Missing address parts become empty strings and a missing slot leaves the
     * delivery method null, so callers must accept blank fields.
     */
    override fun mapFromPlacedOrderWithDefaults(placedOrder: PlacedOrder): CheckedOutDeliveryDetails {
        val proposedDeliveryFrom = placedOrder.deliveryFrom
        val proposedDeliveryTo = placedOrder.deliveryTo
        // The window is built only when both bounds exist; a single bound gives a null
        // deliveryTime.
        val deliveryTime = if (proposedDeliveryFrom != null && proposedDeliveryTo != null) {
            TimeWindow(
                from = proposedDeliveryFrom,
                to = proposedDeliveryTo,
            )
        } else {
            null
        }
        return CheckedOutDeliveryDetails(
            street = placedOrder.deliveryAddress?.street.orEmpty(),
            town = placedOrder.deliveryAddress?.town.orEmpty(),
            name = placedOrder.deliveryAddress?.name.orEmpty(),
            instructions = placedOrder.collectionInstructions,
            deliveryTime = deliveryTime,
            deliveryMethod = placedOrder.deliverySlot?.deliveryMethod,
            slotType = placedOrder.deliverySlot?.slotType ?: SlotType.STANDARD,
        )
    }
}
