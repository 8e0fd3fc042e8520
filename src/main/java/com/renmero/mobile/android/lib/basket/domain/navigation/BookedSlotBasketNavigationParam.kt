package com.renmero.mobile.android.lib.basket.domain.navigation

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * What the basket screens are told about a slot booked just before opening them: the slot's
 * minimum order, when the booking expires, and whether the minimum spend threshold changed.
 */
@Parcelize
data class BookedSlotBasketNavigationParam(
    val bookedSlotMinimumOrder: TaxationMoney? = null,
    val bookedSlotExpiryTime: ZonedDateTime? = null,
    val minimumSpendThresholdChanged: Boolean = false,
) : Parcelable
