/*
 * Parcelable order with its slot window as ZonedDateTime values, which Parcelize writes as
 * Serializable, and an optional billing address id.
 */
package com.renmero.mobile.android.lib.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class OrderUIModel(
    val id: String,
    val slotStartTime: ZonedDateTime,
    val slotEndTime: ZonedDateTime,
    val billingAddressId: String?
) : Parcelable
