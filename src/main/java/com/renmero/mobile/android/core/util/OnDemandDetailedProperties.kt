package com.renmero.mobile.android.core.util

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * What an on-demand slot was booked with: the delivery (and collection) time in minutes and the
 * approximate window, as the slot booking response gives them.
 */
@Parcelize
data class OnDemandDetailedProperties(
    val deliveryTimeInMinutes: Int,
    val collectionTimeInMinutes: Int?,
    val approximatedStartTime: ZonedDateTime,
    val approximatedEndTime: ZonedDateTime,
) : Parcelable
