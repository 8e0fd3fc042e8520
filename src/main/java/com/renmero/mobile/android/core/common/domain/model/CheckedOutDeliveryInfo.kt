/*
 * Carries the address texts, time window, delivery method, slot type, external address, carrier
 * and delivery details of a checked-out order. @Parcelize generates its parcelling, so each field
 * type must be one Parcelize can write.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress
import com.renmero.mobile.android.core.util.time.TimeWindow
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckedOutDeliveryInfo(
    val addressName: String,
    val addressInfo: String,
    val fullAddress: String,
    val collectionInstructions: CollectionResult?,
    val timeWindow: TimeWindow?,
    val deliveryMethod: DeliveryMethod?,
    val slotType: SlotType,
    val externalAddress: ExternalAddress?,
    val carrierInfo: CarrierInfo?,
    val deliveryDetails: DeliveryDetails?
) : Parcelable {

    /**
     * True only for home delivery in an on-demand slot with no carrier, so a null deliveryMethod
     * gives false.
     */
    fun isHomeDeliveryOnDemandWithoutCarrier(): Boolean {
        return deliveryMethod == DeliveryMethod.HOME_DELIVERY && slotType == SlotType.ON_DEMAND && carrierInfo == null
    }
}
