package com.renmero.mobile.android.lib.slot.domain.model

/**
 * The slot's delivery details: the delivery options the slot calls return (SlotDetailsMapper maps
 * them, SlotDetailsLoader and DeliveryOptionsUseCase read them).
 */
typealias SlotDetails = DeliveryOptions
