package com.renmero.mobile.android.feature.carriers.domain.usecase

/**
 * The bands that time slots are grouped into; SaverSlots is the band of the saver slots.
 */
enum class TimeOfDay {
    Morning,
    Afternoon,
    Evening,
    SaverSlots,
}
