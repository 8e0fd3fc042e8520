package com.renmero.mobile.android.lib.slot.domain

/**
 * How the slots of a day are offered: the standard slots alone, or with saver slots (plain, with
 * medium slots, or as variant B).
 */
sealed interface SlotStrategy {
    data object Standard : SlotStrategy

    data object Saver : SlotStrategy

    data object Medium : SlotStrategy

    data object SaverVariantB : SlotStrategy
}
