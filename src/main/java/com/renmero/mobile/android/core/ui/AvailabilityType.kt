package com.renmero.mobile.android.core.ui

/** Availability of a product as AvailabilityMapper maps it to a CounterState. */
enum class AvailabilityType {
    NOT_AVAILABLE,
    OUT_OF_STOCK,
    TIME_RESTRICTED,
    MAX_QUANTITY_REACHED,
    COUNTER,
}
