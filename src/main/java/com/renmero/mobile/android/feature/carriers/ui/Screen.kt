package com.renmero.mobile.android.feature.carriers.ui

/**
 * Which message screen a slots-advising reason shows: slots could not be fetched (online or
 * offline), or the generic one.
 */
internal enum class Screen {
    FetchingSlots,
    FetchingSlotsOffline,
    Generic,
}
