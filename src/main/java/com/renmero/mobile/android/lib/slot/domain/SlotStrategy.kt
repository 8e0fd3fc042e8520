package com.renmero.mobile.android.lib.slot.domain

/**
 * How the slots of a day are offered: the standard slots alone, or with saver slots (plain, with
 * medium slots, or as variant B). Each is also the standard grid's display variant.
 */
sealed interface SlotStrategy : DisplayVariant {
    data object Standard : SlotStrategy

    data object Saver : SlotStrategy

    data object Medium : SlotStrategy

    data object SaverVariantB : SlotStrategy
}
