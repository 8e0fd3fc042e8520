/*
 * Builds an OrderSnapshot from a DeliveryDto by mapping its address, slot and optional extra
 * fields with the injected mappers and passing the results to OrderSnapshot.Factory. The class
 * implements (DeliveryDto) -> OrderSnapshot?, so callers can invoke it directly or pass it
 * wherever such a function is expected, and the nullable result is whatever the factory returns.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.order.history.data.model.DeliveryDto
import com.renmero.mobile.android.lib.order.history.domain.model.OrderSnapshot
import javax.inject.Inject

internal class OrderDtoMapper @Inject constructor(
    private val orderFactory: OrderSnapshot.Factory,
    private val addressMapper: AddressMapper,
    private val deliveryMapper: OrderHistoryItemMapper,
    private val slotMapper: SlotGroupMapper,
    private val notesMapper: SlotInfoMapper
) : (DeliveryDto) -> OrderSnapshot? {

    override fun invoke(delivery: DeliveryDto): OrderSnapshot? = toDomain(delivery)

    private fun toDomain(delivery: DeliveryDto): OrderSnapshot? {
        val address = addressMapper(delivery.address)
        val slotInfo = deliveryMapper(delivery.slot)
        // Without an explicit delivery method, derive it from the address's collection flag
        val deliveryMethod = delivery.deliveryMethod ?: when (delivery.address?.isCollection) {
            true -> DeliveryMethod.CUSTOMER_COLLECTION
            false -> DeliveryMethod.HOME_DELIVERY
            null -> null
        }

        // The last two arguments are mapped only when their DTO fields are non-null; otherwise
        // null is passed to the factory.
        return orderFactory.create(
            address,
            slotInfo,
            deliveryMethod,
            delivery.externalAddress?.let(slotMapper::toSlotGroup),
            delivery.carrierDetails?.let(notesMapper::toSlotInfo)
        )
    }
}
