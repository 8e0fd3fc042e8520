package com.renmero.mobile.android.lib.slot.domain

/**
 * How the standard slots of a delivery method are laid out; chosen by GetSlotsDisplayVariantUseCase
 * and handed to the standard slots presentation mapper. Its variants are the SlotStrategy objects.
 */
interface DisplayVariant
