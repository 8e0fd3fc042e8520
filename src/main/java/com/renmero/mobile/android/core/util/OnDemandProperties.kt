package com.renmero.mobile.android.core.util

import android.os.Parcelable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/** What an on-demand slot offers: a collection with its collection and delivery times, or a delivery. */
sealed class OnDemandProperties : Parcelable {
    @Parcelize
    data class Collection(
        val collectionTime: OffsetDateTime,
        val deliveryTime: OffsetDateTime,
    ) : OnDemandProperties()

    @Parcelize
    data object Delivery : OnDemandProperties()
}
