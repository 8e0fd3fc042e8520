/*
 * Models a reserved delivery slot as a sealed, parcelable type with two variants that share
 * expiry, address, minimum order, region, slot id and delivery method. A Standard slot adds a time
 * window and an OnDemand slot adds its on-demand properties, so a when over the two subclasses is
 * exhaustive.
 */
package com.renmero.mobile.android.core.util

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.util.time.TimeWindow
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
sealed class BookedSlot(
    open val expiryTime: DateTime?,
    open val address: DeliveryAddress,
    open val minimumOrder: TaxationMoney,
    open val region: Region?,
    open val slotId: String,
    open val deliveryMethod: DeliveryMethod,
) : Parcelable {

    /**
     * The shared fields are overridden as constructor properties so that the generated equals,
     * hashCode and copy cover them, not only timeWindow.
     */
    data class Standard(
        override val expiryTime: DateTime?,
        override val address: DeliveryAddress,
        override val minimumOrder: TaxationMoney,
        override val region: Region?,
        override val slotId: String,
        override val deliveryMethod: DeliveryMethod,
        val timeWindow: TimeWindow,
    ) : BookedSlot(expiryTime, address, minimumOrder, region, slotId, deliveryMethod)

    data class OnDemand(
        override val expiryTime: DateTime?,
        override val address: DeliveryAddress,
        override val minimumOrder: TaxationMoney,
        override val region: Region?,
        override val slotId: String,
        override val deliveryMethod: DeliveryMethod,
        val onDemandProperties: OnDemandDetailedProperties,
    ) : BookedSlot(expiryTime, address, minimumOrder, region, slotId, deliveryMethod)
}
