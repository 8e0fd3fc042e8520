package com.renmero.mobile.android.lib.slot.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.voucher.InvalidVoucher
import kotlinx.parcelize.Parcelize

/**
 * Result of booking a slot, as BookSlotResponseMapper builds it: the booked slot, the items and
 * vouchers the booking made unavailable, the change flags and the minimum spend thresholds.
 * Passed to the slot confirmation screen in its arguments bundle.
 */
@Parcelize
data class BookSlotResponse(
    val bookedSlot: BookedSlot,
    val unavailableItems: List<UnavailableItem>,
    val draftBasketId: String?,
    val originCartPropositionId: String?,
    val invalidVouchers: List<InvalidVoucher>,
    val hasTotalChanged: Boolean = false,
    val itemsTotalAfterPromo: TaxationMoney?,
    val hasRegionChanged: Boolean = false,
    val isOtherCheckoutGroupChanged: Boolean?,
    val previousSlot: BookedSlot? = null,
    val minThreshold: BookSlotMinThreshold,
) : Parcelable
