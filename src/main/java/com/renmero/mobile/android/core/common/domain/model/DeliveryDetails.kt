/*
 * Holds a delivery address, method and optional collection instructions as a Parcelable sealed
 * type with two variants: Standard adds an optional time window, and OnDemand adds required
 * on-demand properties. Each variant overrides the base's open fields from its own constructor,
 * and @Parcelize parcels those constructor values.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.core.util.OnDemandProperties
import com.renmero.mobile.android.core.util.time.TimeWindow
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over DeliveryDetails can list Standard and OnDemand without
 * an else branch.
 */
sealed class DeliveryDetails(
    open val addressName: String,
    open val addressInfo: String,
    open val fullAddress: String,
    open val deliveryMethod: DeliveryMethod,
    open val collectionInstructions: CollectionInstructions?,
) : Parcelable {

    @Parcelize
    data class Standard(
        override val addressName: String,
        override val addressInfo: String,
        override val fullAddress: String,
        override val deliveryMethod: DeliveryMethod,
        override val collectionInstructions: CollectionInstructions?,
        val timeWindow: TimeWindow?,
    ) : DeliveryDetails(
        addressName = addressName,
        addressInfo = addressInfo,
        fullAddress = fullAddress,
        deliveryMethod = deliveryMethod,
        collectionInstructions = collectionInstructions,
    )

    /**
     * The constructor takes collectionInstructions before deliveryMethod, unlike Standard, so
     * positional arguments cannot be swapped between the two variants.
     */
    @Parcelize
    data class OnDemand(
        override val addressName: String,
        override val addressInfo: String,
        override val fullAddress: String,
        override val collectionInstructions: CollectionInstructions?,
        override val deliveryMethod: DeliveryMethod,
        val onDemandProperties: OnDemandProperties,
    ) : DeliveryDetails(
        addressName = addressName,
        addressInfo = addressInfo,
        fullAddress = fullAddress,
        deliveryMethod = deliveryMethod,
        collectionInstructions = collectionInstructions,
    )
}
