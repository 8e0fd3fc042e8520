/*
 * Groups four mapper and formatter dependencies into one immutable value that the logged-in home
 * card can be given as a single object.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper

/**
 * As a data class, equality and copy() use all four properties, so two instances are equal only
 * when each held mapper is equal.
 */
data class HomeLoggedInCardPresentation(
    val nextAvailableSlotPresentationMapper: SlotRestrictionMapper,
    val slotPresentationMapper: SlotTextMapper,
    val loyaltyAmountFormatter: LoyaltyStringFormatter,
    val homePresentationMapper: HomeCarouselMapper,
)
